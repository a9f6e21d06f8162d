/*
 * Turns an inflated card layout into an object whose final fields hold the root ConstraintLayout,
 * three row layouts, three image views and four text views. Both inflate overloads end in bind,
 * and callers can also call bind on a view they already have. bind looks up each child id in a
 * fixed order and builds the instance only when all of them are found. The image and text fields
 * are filled from views found under poster, backdrop, logo, title, subtitle, year and rating ids,
 * whatever the field names say.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    /**
     * Holds the view found under cardPoster; radioNo and radioYes likewise hold the views found
     * under cardBackdrop and cardLogo.
     */
    @NonNull
    public final ImageView radioAskAtVideoStartup;

    @NonNull
    public final ImageView radioNo;

    @NonNull
    public final ImageView radioYes;

    /**
     * Holds the view found under cardTitle; txtNo, txtYes and txtResumePlayback hold the subtitle,
     * year and rating text views in that order.
     */
    @NonNull
    public final TextView txtAskAtVideoStartup;

    @NonNull
    public final TextView txtNo;

    @NonNull
    public final TextView txtYes;

    @NonNull
    public final TextView txtResumePlayback;

    /**
     * Stores each argument as given, with no checks, in the order bind finds the views; only bind
     * guarantees that every view actually came from the card layout.
     */
    public CardBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow, @NonNull ImageView posterImage,
            @NonNull ImageView backdropImage, @NonNull ImageView logoImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView yearText, @NonNull TextView ratingText) {
        this.rootLayout = rootLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.radioAskAtVideoStartup = posterImage;
        this.radioNo = backdropImage;
        this.radioYes = logoImage;
        this.txtAskAtVideoStartup = titleText;
        this.txtNo = subtitleText;
        this.txtYes = yearText;
        this.txtResumePlayback = ratingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the card root itself rather than parent,
        // and a non-null parent only supplies layout params.
        View root = inflater.inflate(AppResources.LayoutIds.card, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // After a break this still holds the id whose lookup failed, so the error below names the
        // right view.
        int id;
        // Any null lookup breaks out of this labelled block; reaching the return inside means
        // every child was found.
        missingId:
        {
            id = AppResources.ViewIds.cardFirstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(view, id);
            if (firstRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardSecondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(view, id);
            if (secondRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardThirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(view, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardPoster;
            ImageView posterImage = ViewBindings.findChildViewById(view, id);
            if (posterImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardBackdrop;
            ImageView backdropImage = ViewBindings.findChildViewById(view, id);
            if (backdropImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardLogo;
            ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardYear;
            TextView yearText = ViewBindings.findChildViewById(view, id);
            if (yearText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardRating;
            TextView ratingText = ViewBindings.findChildViewById(view, id);
            if (ratingText == null) {
                break missingId;
            }

            // The root is not looked up by id, and it must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new CardBinding((ConstraintLayout) view, firstRow, secondRow, thirdRow, posterImage, backdropImage,
                    logoImage, titleText, subtitleText, yearText, ratingText);
        }
        // Example: if cardFirstRow and cardSecondRow exist but cardThirdRow does not, id still
        // holds cardThirdRow here and later ids are never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
