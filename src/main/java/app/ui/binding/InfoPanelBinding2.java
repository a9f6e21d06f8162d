/*
 * Data-binding holder for the info panel layout that keeps final references to the layout's text
 * views, container, group, divider and loading element, all set once by the constructor. The class
 * is abstract, so the static factories here never construct it directly. Each one delegates to
 * ViewDataBinding, either inflating AppResources.LayoutIds.infoPanel or binding a view that is
 * already inflated, and casts the result to this type. The non-deprecated inflate and bind methods
 * use the default binding component, while the deprecated variants let the caller pass one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public abstract class InfoPanelBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutContent;

    @androidx.annotation.NonNull
    public final Group groupMovieDesc;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final BindingUtils layoutLoading;

    @androidx.annotation.NonNull
    public final TextView txtDescriptionTv;

    @androidx.annotation.NonNull
    public final TextView txtTypeTv;

    @androidx.annotation.NonNull
    public final TextView txtReleaseYearTv;

    @androidx.annotation.NonNull
    public final TextView txtDurationTv;

    @androidx.annotation.NonNull
    public final TextView txtMovieName;

    @androidx.annotation.NonNull
    public final TextView urlText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    /**
     * Parameters arrive in a different order from the field declarations and under other names, so
     * each is mapped explicitly, for example container to layoutContent and controlView to
     * layoutLoading. Swapping two TextView arguments would still compile but would put text in the
     * wrong view.
     */
    public InfoPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, ConstraintLayout container, Group detailsGroup, View divider,
            BindingUtils controlView, TextView infoText, TextView statusText, TextView timeText,
            TextView durationText, TextView nameText, TextView urlText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.layoutContent = container;
        this.groupMovieDesc = detailsGroup;
        this.divider = divider;
        this.layoutLoading = controlView;
        this.txtDescriptionTv = infoText;
        this.txtTypeTv = statusText;
        this.txtReleaseYearTv = timeText;
        this.txtDurationTv = durationText;
        this.txtMovieName = nameText;
        this.urlText = urlText;
    }

    @androidx.annotation.NonNull
    public static InfoPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflateWithoutGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static InfoPanelBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean bindView) {
        // The bindView flag is forwarded unchanged and ends up in the attach-to-parent position of
        // inflateInternal, so passing true attaches the inflated view to root.
        return inflateWithComponent(inflater, root, bindView, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static InfoPanelBinding2 inflateWithoutGroup(@androidx.annotation.NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable Object bindComponent) {
		// The cast is needed because inflateInternal returns a general ViewDataBinding. It holds
		// only if the binding created for the info panel layout extends this class.
		return (InfoPanelBinding2)ViewDataBinding.inflateInternal(inflater, 
                AppResources.LayoutIds.infoPanel, null, 
                false, bindComponent);
	}

    @androidx.annotation.NonNull
    @Deprecated
    public static InfoPanelBinding2 inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                            boolean bindView, @androidx.annotation.Nullable Object bindComponent) {
        // Same inflation path as above, but with the caller's parent and attach flag instead of
        // null and false.
        return (InfoPanelBinding2)ViewDataBinding.inflateInternal(inflater, 
                AppResources.LayoutIds.infoPanel, root, bindView, bindComponent);
    }

    public static InfoPanelBinding2 bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoPanelBinding2 bindWithComponent(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindComponent) {
        // Binds a view that was inflated elsewhere instead of creating a new one. The view must
        // come from the info panel layout for the cast to succeed.
        return (InfoPanelBinding2)ViewDataBinding.bind(bindComponent, view, 
        AppResources.LayoutIds.infoPanel);
    }

}
