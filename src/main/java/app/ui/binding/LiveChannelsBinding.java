/*
 * Declares typed, final view references for a screen layout, plus the static entry points that
 * inflate or bind that layout through data binding. Because the class is abstract, the object
 * returned by inflate or bind is a subclass instance that hands its views to the constructor.
 * Callers use an inflate overload for a fresh view tree or bind for one that already exists. The
 * overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.LiveVerticalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LiveChannelsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgCategories;
    @NonNull
    public final LinearLayout baseNavlayout;
    @NonNull
    public final FrameLayout frameList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout infoPanel;
    @NonNull
    public final AppCompatImageView swap;
    @NonNull
    public final LinearLayout actionPanel;
    @NonNull
    public final LiveVerticalGridView channelGrid;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final AppCompatImageView refresh;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final AppCompatImageView sortIcon;
    @NonNull
    public final AppCompatImageView search;
    @NonNull
    public final LinearLayout txtNoDataFound;
    @NonNull
    public final AppCompatImageView main;
    @NonNull
    public final LinearLayout extraPanel;
    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * Fields are filled by position, and several parameter names differ from their fields, so a
     * subclass's argument order decides what each field holds. The 1st argument becomes
     * imgCategories, the 2nd baseNavlayout, the 3rd frameList, the 6th swap, the 10th refresh, the
     * 13th sortIcon, the 14th search, the 15th txtNoDataFound and the 16th main. _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    public LiveChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , LinearLayout leftPanel
        , FrameLayout frameContainer
        , AppCompatTextView titleText
        , LinearLayout infoPanel
        , AppCompatImageView badgeIcon
        , LinearLayout actionPanel
        , LiveVerticalGridView channelGrid
        , RecyclerView categoryList
        , AppCompatImageView logoIcon
        , ConstraintLayout rootLayout
        , LinearLayout footerPanel
        , AppCompatImageView playIcon
        , AppCompatImageView favoriteIcon
        , LinearLayout statusPanel
        , AppCompatImageView lockIcon
        , LinearLayout extraPanel
        , AppCompatImageView moreIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCategories = icon;
        this.baseNavlayout = leftPanel;
        this.frameList = frameContainer;
        this.titleText = titleText;
        this.infoPanel = infoPanel;
        this.swap = badgeIcon;
        this.actionPanel = actionPanel;
        this.channelGrid = channelGrid;
        this.categoryList = categoryList;
        this.refresh = logoIcon;
        this.rootLayout = rootLayout;
        this.footerPanel = footerPanel;
        this.sortIcon = playIcon;
        this.search = favoriteIcon;
        this.txtNoDataFound = statusPanel;
        this.main = lockIcon;
        this.extraPanel = extraPanel;
        this.moreIcon = moreIcon;
    }

    @NonNull
    public static LiveChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and is not
        // attached anywhere until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, the inflated view takes layout params from it, and attachToRoot
        // true also adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates AppResources.LayoutIds.o and returns the binding created for
        // it. component is handed on unchanged and may be null.
        return ViewDataBinding.<LiveChannelsBinding>inflateInternal(inflater, AppResources.LayoutIds.o, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiveChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with a null parent and no attaching.
        return ViewDataBinding.<LiveChannelsBinding>inflateInternal(inflater, AppResources.LayoutIds.o, null, false, component);
    }

    public static LiveChannelsBinding bind(@NonNull android.view.View view) {
        // Uses the default component, like the non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveChannelsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast, so the binding produced for this view with LayoutIds.o must be a
        // LiveChannelsBinding, or a ClassCastException follows.
        return (LiveChannelsBinding)bind(component, view, AppResources.LayoutIds.o);
    }
}
