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

/**
 * Abstract, so instances come from inflateInternal or bind, which return a concrete subclass for
 * the infoPanel layout.
 */
public abstract class InfoPanelBinding2 extends ViewDataBinding {
    @u.O_2
    public final ConstraintLayout layoutContent;

    @u.O_2
    public final Group groupMovieDesc;

    @u.O_2
    public final View divider;

    @u.O_2
    public final BindingUtils layoutLoading;

    @u.O_2
    public final TextView txtDescriptionTv;

    @u.O_2
    public final TextView txtTypeTv;

    @u.O_2
    public final TextView txtReleaseYearTv;

    @u.O_2
    public final TextView txtDurationTv;

    @u.O_2
    public final TextView txtMovieName;

    @u.O_2
    public final TextView urlText;

    @u.O_2
    public final TextView titleText;

    @u.O_2
    public final TextView subtitleText;

    /**
     * Parameter order differs from field order: title and subtitle come first. Callers must match
     * this order.
     */
    public InfoPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, ConstraintLayout container, Group detailsGroup, View divider,
            BindingUtils controlView, TextView infoText, TextView statusText, TextView timeText,
            TextView durationText, TextView nameText, TextView urlText) {
        // The local field count sizes the observable slots that ViewDataBinding tracks.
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

    @u.O_2
    public static InfoPanelBinding2 inflate(@u.O_2 LayoutInflater inflater) {
        // No parent is given, so the inflated panel is never attached.
        return inflateWithoutGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @u.O_2
    public static InfoPanelBinding2 inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup root, boolean bindView) {
        // bindView is passed on as the attach-to-parent flag of inflateInternal.
        return inflateWithComponent(inflater, root, bindView, DataBindingUtil.getDefaultComponent());
    }

    @u.O_2
    @Deprecated
    public static InfoPanelBinding2 inflateWithoutGroup(@u.O_2 LayoutInflater inflater,
			@u.Q_2 Object bindComponent) {
		// The cast holds only while the infoPanel layout maps to this binding type.
		return (InfoPanelBinding2)ViewDataBinding.inflateInternal(inflater, 
                AppResources.LayoutIds.infoPanel, null, 
                false, bindComponent);
	}

    @u.O_2
    @Deprecated
    public static InfoPanelBinding2 inflateWithComponent(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup root,
                                            boolean bindView, @u.Q_2 Object bindComponent) {
        return (InfoPanelBinding2)ViewDataBinding.inflateInternal(inflater, 
                AppResources.LayoutIds.infoPanel, root, bindView, bindComponent);
    }

    public static InfoPanelBinding2 bind(@u.O_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoPanelBinding2 bindWithComponent(@u.O_2 View view,
            @u.Q_2 Object bindComponent) {
        // The view must be the root of an inflated infoPanel layout for the cast to succeed.
        return (InfoPanelBinding2)ViewDataBinding.bind(bindComponent, view, 
        AppResources.LayoutIds.infoPanel);
    }

}
