/*
 * Declares the data-binding type for the main screen layout. It holds public final references to
 * the layout's views plus two nested bindings for included layouts. A concrete subclass locates
 * the views and passes them to the constructor, which only stores them. Static methods without a
 * component argument forward to the component-taking ones with DataBindingUtil's default
 * component. Those hand the main screen layout id to ViewDataBinding, whose result is cast to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final View bgHeader;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LottieAnimationView progressLoadCatchup;

    @NonNull
    public final EditText edtSearch;

    /**
     * Nested binding for an included layout; MainScreenBindingImpl builds it from the included
     * root view instead of passing a plain view.
     */
    @NonNull
    public final ToolbarBinding emptyState;

    @NonNull
    public final ContentCardBinding errorState;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ProgressBar catchUpProgress;

    @NonNull
    public final TextView txtCategoryType;

    @NonNull
    public final TextView txtNoDataForCatchUpDesc;

    @NonNull
    public final TextView txtNoDataforChannelVgv;

    @NonNull
    public final VerticalGridView vgvChannelList;

    @NonNull
    public final VerticalGridView vgvCatchupDate;

    @NonNull
    public final VerticalGridView vgvCatchupDesc;

    /**
     * Arguments are assigned by position, and several have names unlike the fields they fill:
     * searchInput becomes edtSearch, buttonBar becomes layoutTop, loadingAnimation becomes
     * progressLoadCatchup and progressBar becomes catchUpProgress. When reordering, follow the
     * assignments below rather than the names.
     */
    public MainScreenBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View headerView,
            ImageView logoImage,
            ImageView searchIcon,
            ImageView closeIcon,
            LottieAnimationView loadingAnimation,
            EditText searchInput,
            ToolbarBinding emptyState,
            ContentCardBinding errorState,
            View divider,
            LinearLayout buttonBar,
            ConstraintLayout contentLayout,
            View overlayView,
            ProgressBar progressBar,
            TextView titleText,
            TextView subtitleText,
            TextView footerText,
            VerticalGridView channelGrid,
            VerticalGridView categoryGrid,
            VerticalGridView movieGrid
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
        this.bgHeader = headerView;
        this.logoImage = logoImage;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.progressLoadCatchup = loadingAnimation;
        this.edtSearch = searchInput;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.divider = divider;
        this.layoutTop = buttonBar;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.catchUpProgress = progressBar;
        // The three texts map as titleText to txtCategoryType, subtitleText to
        // txtNoDataForCatchUpDesc and footerText to txtNoDataforChannelVgv.
        this.txtCategoryType = titleText;
        this.txtNoDataForCatchUpDesc = subtitleText;
        this.txtNoDataforChannelVgv = footerText;
        // The grids map as channelGrid to vgvChannelList, categoryGrid to vgvCatchupDate and
        // movieGrid to vgvCatchupDesc.
        this.vgvChannelList = channelGrid;
        this.vgvCatchupDate = categoryGrid;
        this.vgvCatchupDesc = movieGrid;
    }

    public static MainScreenBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainScreenBinding bindWithComponent(
            @NonNull View view,
            @Nullable Object bindingComponent
    ) {
        // Wraps an existing view tree from the main screen layout instead of inflating a new one.
        return (MainScreenBinding) ViewDataBinding.bind(
                bindingComponent,
                view,
                AppResources.LayoutIds.mainScreen
        );
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainScreenBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflateWithParentAndComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static MainScreenBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // root must be non-null when attachToRoot is true; with false it only supplies layout
        // params for the top view.
        return (MainScreenBinding) ViewDataBinding.inflateInternal(
                inflater,
                AppResources.LayoutIds.mainScreen,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static MainScreenBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        // Inflates detached, with no parent supplying layout params.
        return (MainScreenBinding) ViewDataBinding.inflateInternal(
                inflater,
                AppResources.LayoutIds.mainScreen,
                null,
                false,
                bindingComponent
        );
    }
}
