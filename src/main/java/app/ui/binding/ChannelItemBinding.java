/*
 * Wraps an inflated channel row layout and holds typed references to its child views, so callers
 * look each one up by id only once. Both inflate overloads inflate the same layout and pass its
 * root to bind. Bind resolves each child in a fixed order and builds the instance through the
 * constructor. Seven children are required, and the badge icon and status row may be null. A
 * missing required child makes bind throw, so no instance is returned with a null required field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class ChannelItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView logoImage;

    /**
     * Callers must null-check this, because bind stores whatever the lookup returned, null
     * included.
     */
    @Nullable
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView liveIcon;

    @NonNull
    public final ImageView favoriteIcon;

    /**
     * Callers must null-check this, because bind passes it through even when the lookup found
     * nothing.
     */
    @Nullable
    public final LinearLayout statusRow;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Stores the views as given without checking them; bind is where the required and optional
     * children are enforced.
     */
    public ChannelItemBinding(
            @NonNull ConstraintLayout itemRoot,
            @NonNull ImageView logoImage,
            @Nullable ImageView badgeIcon,
            @NonNull ImageView lockIcon,
            @NonNull ImageView liveIcon,
            @NonNull ImageView favoriteIcon,
            @Nullable LinearLayout statusRow,
            @NonNull LinearLayout infoRow,
            @NonNull LinearLayout actionRow,
            @NonNull AppCompatTextView nameText
    ) {
        this.itemRoot = itemRoot;
        this.logoImage = logoImage;
        this.badgeIcon = badgeIcon;
        this.lockIcon = lockIcon;
        this.liveIcon = liveIcon;
        this.favoriteIcon = favoriteIcon;
        this.statusRow = statusRow;
        this.infoRow = infoRow;
        this.actionRow = actionRow;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind was called with, which a caller attaches to a parent itself
        // when inflate was not asked to.
        return itemRoot;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent supplies layout params for the root and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root; attach
        // is always false so that the returned view is the inflated root and not the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.channelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the child that
        // was not found.
        int id;

        // Any break leaves this labeled block, skips the return and falls through to the throw
        // below. Lookups run in a fixed order, so when several are missing only the first is
        // reported, e.g. channelLockIcon when both it and channelName are absent.
        missingId: {
            id = AppResources.ViewIds.channelLogo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            id = AppResources.ViewIds.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);

            id = AppResources.ViewIds.channelLockIcon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.channelLiveIcon;
            ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.channelFavoriteIcon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            id = AppResources.ViewIds.channelStatusRow;
            LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);

            id = AppResources.ViewIds.channelInfoRow;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.channelActionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.channelName;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout; any other root
            // type fails here with ClassCastException after all lookups succeeded.
            return new ChannelItemBinding(
                    (ConstraintLayout) rootView,
                    logoImage,
                    badgeIcon,
                    lockIcon,
                    liveIcon,
                    favoriteIcon,
                    statusRow,
                    infoRow,
                    actionRow,
                    nameText
            );
        }
        // Reached only when a required child view is missing; id holds the missing one.
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
