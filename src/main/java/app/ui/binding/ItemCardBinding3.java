/*
 * Binds the itemCard layout to typed view fields without data binding. bindView finds the icon,
 * the action icon and the title by ID, in that order, and builds the holder. The inflateView
 * overloads inflate the card and pass it to bindView. The root must be a ConstraintLayout and
 * fills both rootLayout and contentLayout. The first child not found ends the lookup with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;

    public ItemCardBinding3(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull ImageView actionIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemCardBinding3 bindView(@NonNull View root) {
        // index keeps the ID last looked up so the throw below names the missing child. For
        // example, with the icon found and the action icon missing, the message names
        // itemCardAction.
        int index;

        index = AppResources.ViewIds.itemCardIcon;
        ImageView iconView = ViewBindings.findChildViewById(root, index);
        if (iconView != null) {
            index = AppResources.ViewIds.itemCardAction;
            ImageView actionIcon = ViewBindings.findChildViewById(root, index);
            if (actionIcon != null) {
                // The cast runs only after both icons are found, so a non-ConstraintLayout root
                // with a missing icon reports the missing view instead of ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) root;

                index = AppResources.ViewIds.itemCardTitle;
                TextView titleView = ViewBindings.findChildViewById(root, index);
                if (titleView != null) {
                    // rootLayout fills the contentLayout slot as well.
                    return new ItemCardBinding3(
                            rootLayout,
                            iconView,
                            actionIcon,
                            rootLayout,
                            titleView
                    );
                }
            }
        }

        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(index));
    }

    @NonNull
    public static ItemCardBinding3 inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding3 inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the card itself is returned; a given parent still provides layout
        // params.
        View view = inflater.inflate(AppResources.LayoutIds.itemCard, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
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
