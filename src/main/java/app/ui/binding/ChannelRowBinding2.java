/*
 * Binds the channelRow layout to typed view fields without data binding. bindView looks up each
 * required child by ID and builds the holder, and both inflateView overloads inflate the layout
 * and hand the new view to bindView. The root must be a ConstraintLayout, and bindView stores it
 * twice, as rootLayout and as layoutEpisode. The first child that is not found ends the lookup
 * with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imgWatch;
    @NonNull
    public final ConstraintLayout layoutEpisode;
    @NonNull
    public final AppCompatImageView posterImage;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerEnd;

    public ChannelRowBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView thumbView,
            @NonNull AppCompatTextView titleView,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull View dividerEnd
    ) {
        this.rootLayout = rootLayout;
        this.imgWatch = iconView;
        this.layoutEpisode = contentLayout;
        this.posterImage = thumbView;
        this.titleView = titleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
    }

    @NonNull
    public static ChannelRowBinding2 bindView(@NonNull View root) {
        // index holds the ID most recently looked up, so the throw below names exactly the child
        // that failed. Lookups run in the order icon, thumb, title, top, bottom, end divider. For
        // example, if the icon and thumb are found but the title is not, index is channelRowTitle
        // when control reaches the throw.
        int index;

        index = AppResources.ViewIds.channelRowIcon;
        AppCompatImageView iconView = ViewBindings.findChildViewById(root, index);
        if (iconView != null) {
            // The cast runs only after the icon is found, so a root that is not a ConstraintLayout
            // throws ClassCastException here rather than the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            index = AppResources.ViewIds.channelRowThumb;
            AppCompatImageView thumbView = ViewBindings.findChildViewById(root, index);
            if (thumbView != null) {
                index = AppResources.ViewIds.channelRowTitle;
                AppCompatTextView titleView = ViewBindings.findChildViewById(root, index);
                if (titleView != null) {
                    index = AppResources.ViewIds.channelRowDividerTop;
                    View dividerTop = ViewBindings.findChildViewById(root, index);
                    if (dividerTop != null) {
                        index = AppResources.ViewIds.channelRowDividerBottom;
                        View dividerBottom = ViewBindings.findChildViewById(root, index);
                        if (dividerBottom != null) {
                            index = AppResources.ViewIds.channelRowDividerEnd;
                            View dividerEnd = ViewBindings.findChildViewById(root, index);
                            if (dividerEnd != null) {
                                return new ChannelRowBinding2(
                                        rootLayout,
                                        iconView,
                                        rootLayout,
                                        thumbView,
                                        titleView,
                                        dividerTop,
                                        dividerBottom,
                                        dividerEnd
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested null checks fails; getResourceName turns the stored
        // ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(index));
    }

    @NonNull
    public static ChannelRowBinding2 inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params from a container until it is
        // added somewhere.
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static ChannelRowBinding2 inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach false, so inflate returns the row itself rather than the
        // parent, while a given parent still supplies layout params. The row is then added by hand
        // below.
        View view = inflater.inflate(AppResources.LayoutIds.channelRow, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bindView(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
