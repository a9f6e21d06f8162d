/*
 * Holds the views of the listScreen layout: a leanback VerticalGridView, a RecyclerView, a frame
 * container, a title, an image, two LinearLayout panels and the root ConstraintLayout. Static bind
 * and inflate overloads supply DataBindingUtil's default component when none is given. They reach
 * the ViewDataBinding helpers with LayoutIds.listScreen and cast what those return.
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
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding for the list screen layout.
 */
public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final VerticalGridView episodeviewVertical;

    @NonNull
    public final RecyclerView episodeviewrRv;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Parameter names differ from field names: gridView is stored as episodeviewVertical,
     * recyclerView as episodeviewrRv and iconImage as imgBack. The rest keep their names, so
     * subclasses must pass views in this order.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount,
            VerticalGridView gridView, RecyclerView recyclerView, FrameLayout frameContainer,
            AppCompatTextView titleText, AppCompatImageView iconImage, LinearLayout leftPanel,
            ConstraintLayout rootLayout, LinearLayout rightPanel) {
        // localFieldCount sets how many observed fields ViewDataBinding tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.episodeviewVertical = gridView;
        this.episodeviewrRv = recyclerView;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.imgBack = iconImage;
        this.leftPanel = leftPanel;
        this.rootLayout = rootLayout;
        this.rightPanel = rightPanel;
    }

    /**
     * Uses the component last set through DataBindingUtil.setDefaultComponent, which is null when
     * none was set.
     */
    public static ListScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID, not the view, decides which binding class is built, so the view should
        // come from the listScreen layout.
        return (ListScreenBinding) bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.listScreen);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view; with attachToRoot true the view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListScreenBinding) inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.listScreen,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout params written on the root element are dropped and nothing
        // is attached.
        return (ListScreenBinding) inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.listScreen,
                null, false, component);
    }
}
