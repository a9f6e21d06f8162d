/*
 * Looks up the fixed set of child views of the cardItem layout by ID and keeps them in final
 * fields, so row code can reach them without searching again. bind walks the IDs in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names that resource.
 * Both inflate overloads inflate the layout and then go through bind, so every instance they
 * return has all nine fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the card item layout.
 */
public final class ChannelListItemBinding implements ViewBinding {
    /**
     * When built by bind, rootLayout and container refer to the same ConstraintLayout, because
     * bind passes the root for both.
     */
    public final @NonNull
    ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imgLockInRow;
    @NonNull
    public final ImageView imgFavoriteInRow;
    @NonNull
    public final TextView txtChannelNo;
    @NonNull
    public final TextView txtChannelName;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final View viewBgChannelMobile;
    @NonNull
    public final View bottomDivider;

    /**
     * Parameter and field names differ, so the mapping is by position: leftIcon becomes
     * imgLockInRow, rightIcon becomes imgFavoriteInRow, primaryText becomes txtChannelNo,
     * secondaryText becomes txtChannelName and topDivider becomes viewBgChannelMobile.
     */
    public ChannelListItemBinding(
            @NonNull ConstraintLayout rootLayout
            , @NonNull ConstraintLayout container
            , @NonNull ImageView leftIcon
            , @NonNull ImageView rightIcon
            , @NonNull TextView primaryText
            , @NonNull TextView secondaryText
            , @NonNull TextView tertiaryText
            , @NonNull View topDivider
            , @NonNull View bottomDivider) {
       this.rootLayout = rootLayout;
       this.container = container;
       this.imgLockInRow = leftIcon;
       this.imgFavoriteInRow = rightIcon;
       this.txtChannelNo = primaryText;
       this.txtChannelName = secondaryText;
       this.tertiaryText = tertiaryText;
       this.viewBgChannelMobile = topDivider;
       this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootLayout; }

    /**
     * The view must itself be a ConstraintLayout; otherwise the first cast throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static ChannelListItemBinding bind(@NonNull View view) {
        int id;
        // Before each lookup, id is set to the ID being searched. When a lookup returns null,
        // control drops out of the nested ifs to the break with id still naming the missing view.
        // For example, if leftIcon and rightIcon are found but primaryText is not, id equals
        // ViewIds.primaryText and the exception message carries that resource's name.
        missingId: {
            ConstraintLayout root = (ConstraintLayout) view;
            id = com.example.purpleiptv.AppResources.ViewIds.leftIcon;
            // findChildViewById searches the children of view, not view itself. A child with the
            // right ID but another type makes the cast throw ClassCastException.
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leftIcon != null) {
                id = com.example.purpleiptv.AppResources.ViewIds.rightIcon;
                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (rightIcon != null) {
                    id = com.example.purpleiptv.AppResources.ViewIds.primaryText;
                    TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (primaryText != null) {
                        id = com.example.purpleiptv.AppResources.ViewIds.secondaryText;
                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (secondaryText != null) {
                            id = com.example.purpleiptv.AppResources.ViewIds.tertiaryText;
                            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tertiaryText != null) {
                                id = com.example.purpleiptv.AppResources.ViewIds.topDivider;
                                View topDivider = ViewBindings.findChildViewById(view, id);
                                if (topDivider != null) {
                                    id = com.example.purpleiptv.AppResources.ViewIds.bottomDivider;
                                    View bottomDivider = ViewBindings.findChildViewById(view, id);
                                    if (bottomDivider != null) {
                                        // Reached only when all seven lookups succeed; the root is
                                        // passed twice, filling both rootLayout and container.
                                        return new ChannelListItemBinding(
                                            root
                                            , root
                                            , leftIcon
                                            , rightIcon
                                            , primaryText
                                            , secondaryText
                                            , tertiaryText
                                            , topDivider
                                            , bottomDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message uses the full resource name, in package:type/entry form, of the ID whose
        // lookup failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelListItemBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root rather than the parent,
        // while parent still supplies layout params. The item is then added by hand only when
        // asked, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing child view throws while the item is already inside
        // parent.
        return bind(root);
    }
}
