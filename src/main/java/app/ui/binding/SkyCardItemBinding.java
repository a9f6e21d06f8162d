/*
 * Wraps an inflated card layout with typed references to its child views. Both inflate overloads
 * inflate the same layout and pass its root to bind. Bind looks up every child in a fixed order
 * and constructs the instance only when all twelve are found. Unlike the channel row binding, no
 * child here is optional, so after bind every field is non-null, and a single missing view makes
 * bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textview.MaterialTextView;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

public final class SkyCardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final AppCompatImageView posterImage;

    /**
     * Filled from the badgeIcon id, which the channel row treats as optional; here its absence
     * makes bind throw.
     */
    @NonNull
    public final AppCompatImageView ratingIcon;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView playIcon;

    /**
     * Filled from the cardInfoRow view; the field name does not follow the id.
     */
    @NonNull
    public final LinearLayout linearEdit;

    /**
     * Filled from the cardGenreRow view.
     */
    @NonNull
    public final LinearLayout linearDelete;

    /**
     * Filled from the cardActionRow view.
     */
    @NonNull
    public final LinearLayout linearSendToCloud;

    @NonNull
    public final SkyRoundCornerLayout cardFrame;

    /**
     * Filled from the cardTitle view.
     */
    @NonNull
    public final MaterialTextView textPlaylistDns;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Filled from the cardDuration view.
     */
    @NonNull
    public final MaterialTextView txtLocalOrCloud;

    @NonNull
    public final View selectionOverlay;

    /**
     * Arguments map to fields by position under different names: infoRow to linearEdit, genreRow
     * to linearDelete, actionRow to linearSendToCloud, titleText to textPlaylistDns and
     * durationText to txtLocalOrCloud. Nothing is checked here.
     */
    public SkyCardItemBinding(
            @NonNull ConstraintLayout itemRoot,
            @NonNull AppCompatImageView posterImage,
            @NonNull AppCompatImageView ratingIcon,
            @NonNull AppCompatImageView favoriteIcon,
            @NonNull AppCompatImageView playIcon,
            @NonNull LinearLayout infoRow,
            @NonNull LinearLayout genreRow,
            @NonNull LinearLayout actionRow,
            @NonNull SkyRoundCornerLayout cardFrame,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView durationText,
            @NonNull View selectionOverlay
    ) {
        this.itemRoot = itemRoot;
        this.posterImage = posterImage;
        this.ratingIcon = ratingIcon;
        this.favoriteIcon = favoriteIcon;
        this.playIcon = playIcon;
        this.linearEdit = infoRow;
        this.linearDelete = genreRow;
        this.linearSendToCloud = actionRow;
        this.cardFrame = cardFrame;
        this.textPlaylistDns = titleText;
        this.subtitleText = subtitleText;
        this.txtLocalOrCloud = durationText;
        this.selectionOverlay = selectionOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind was called with, for the caller to attach when inflate did not.
        return itemRoot;
    }

    @NonNull
    public static SkyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyCardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; attach is always false so that the inflated
        // root, not the parent, reaches bind. attachToParent true requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.skyCardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SkyCardItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing child.
        int id;

        // Each of the twelve lookups breaks out of this block on null and skips the return. With
        // several views missing only the first in this order is reported; e.g. when cardTitle and
        // cardSelectionOverlay are both absent, the message names cardTitle.
        missingId: {
            id = AppResources.ViewIds.cardPoster;
            AppCompatImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.badgeIcon;
            AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ratingIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardFavoriteIcon;
            AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardPlayIcon;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardInfoRow;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardGenreRow;
            LinearLayout genreRow = ViewBindings.findChildViewById(rootView, id);
            if (genreRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardActionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardFrame;
            SkyRoundCornerLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
            if (cardFrame == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardDuration;
            MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardSelectionOverlay;
            // Typed as plain View, so any view type with this id is accepted.
            View selectionOverlay = ViewBindings.findChildViewById(rootView, id);
            if (selectionOverlay == null) {
                break missingId;
            }

            // The root given to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException after all lookups succeeded.
            return new SkyCardItemBinding(
                    (ConstraintLayout) rootView,
                    posterImage,
                    ratingIcon,
                    favoriteIcon,
                    playIcon,
                    infoRow,
                    genreRow,
                    actionRow,
                    cardFrame,
                    titleText,
                    subtitleText,
                    durationText,
                    selectionOverlay
            );
        }
        // Reached only when a required child view is missing; id holds the missing one.
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the id held in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
