/*
 * Holds typed references to the views of the channel_list layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.channel_list. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The subclass
 * ChannelListBindingImpl finds each view and passes it to the constructor here, which copies it
 * into a public final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R;

public abstract class ChannelListBinding extends ViewDataBinding {

    @NonNull
    public final com.alletec.player.presentation.customviews.SkyRoundCornerLayout
            roundCornerLayout;

    @NonNull
    public final TextView txtNoPlaylist;

    @NonNull
    public final TextView btnEditPlaylist;

    @NonNull
    public final TextView btnDeletePlaylist;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View guideLinePlaylist;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView imgView;

    /**
     * Unlike the other fields this holds a HeaderBinding rather than a view; the subclass builds
     * it from the view it finds at its slot 1.
     */
    @NonNull
    public final HeaderBinding controls;

    @NonNull
    public final FrameLayout btnAddPlaylist;

    @NonNull
    public final FrameLayout btnBackToPlaylist;

    @NonNull
    public final TextView btnRestore;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final androidx.leanback.widget.VerticalGridView vgvPlaylist;

    /**
     * Parameter names differ from most field names, and the argument order decides which view
     * lands in which field. titleText is stored as txtNoPlaylist, subtitleText as btnEditPlaylist,
     * timeText as btnDeletePlaylist, divider as guideLinePlaylist and iconImage as imgView.
     * leftPanel and rightPanel become btnAddPlaylist and btnBackToPlaylist, labelText becomes
     * btnRestore and channelGrid becomes vgvPlaylist.
     */
    public ChannelListBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            com.alletec.player.presentation.customviews.SkyRoundCornerLayout
                    roundCornerLayout,
            TextView titleText,
            TextView subtitleText,
            TextView timeText,
            LinearLayout infoContainer,
            ConstraintLayout contentLayout,
            View divider,
            ImageView logoImage,
            ImageView iconImage,
            HeaderBinding controls,
            FrameLayout leftPanel,
            FrameLayout rightPanel,
            TextView labelText,
            TextView valueText,
            androidx.leanback.widget.VerticalGridView channelGrid
    ) {
        // localFieldCount goes straight to the base class; the subclass passes 0 because it
        // observes no fields.
        super(bindingComponent, root, localFieldCount);

        this.roundCornerLayout = roundCornerLayout;
        this.txtNoPlaylist = titleText;
        this.btnEditPlaylist = subtitleText;
        this.btnDeletePlaylist = timeText;
        this.infoContainer = infoContainer;
        this.contentLayout = contentLayout;
        this.guideLinePlaylist = divider;
        this.logoImage = logoImage;
        this.imgView = iconImage;
        this.controls = controls;
        this.btnAddPlaylist = leftPanel;
        this.btnBackToPlaylist = rightPanel;
        this.btnRestore = labelText;
        this.valueText = valueText;
        this.vgvPlaylist = channelGrid;
    }

    /**
     * Inflates without a parent by delegating to the component overload, which passes a null root
     * and attachToRoot false.
     */
    @NonNull
    public static ChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters, as in LayoutInflater.
     */
    @NonNull
    public static ChannelListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.channel_list,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static ChannelListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.channel_list,
                null,
                false,
                component
        );
    }

    /**
     * For a view already inflated from channel_list; delegates with the default component.
     */
    public static ChannelListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelListBinding bindView(
            @NonNull View view,
            @Nullable Object component
    ) {
        // The layout id tells ViewDataBinding.bind which layout the view belongs to, and the
        // result is cast to this type.
        return (ChannelListBinding)
                ViewDataBinding.bind(
                        component,
                        view,
                        R.layout.channel_list
                );
    }
}
