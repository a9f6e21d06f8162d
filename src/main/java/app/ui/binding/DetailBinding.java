/*
 * Holds direct references to the views of the detail layout: a poster image and title, subtitle,
 * year and rating texts inside a ConstraintLayout root. inflate and inflateWithGroup inflate the
 * layout and pass the view to bind. bind looks up each child by id in a fixed order and throws on
 * the first one missing, so a returned binding has every field set. getRoot returns that same
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView posterImage;

    // The same view as rootView.
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Holds the view with id detail_subtitle_text, received through the constructor's subtitleText
     * parameter.
     */
    @androidx.annotation.NonNull
    public final TextView txtEpgPlaying;

    @androidx.annotation.NonNull
    public final TextView yearText;

    @androidx.annotation.NonNull
    public final TextView ratingText;

    public DetailBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView posterImage,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout infoLayout,
            @androidx.annotation.NonNull TextView titleText,
            @androidx.annotation.NonNull TextView subtitleText,
            @androidx.annotation.NonNull TextView yearText,
            @androidx.annotation.NonNull TextView ratingText
    ) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.txtEpgPlaying = subtitleText;
        this.yearText = yearText;
        this.ratingText = ratingText;
    }

    @androidx.annotation.NonNull
    public static DetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailBinding inflateWithGroup(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the view takes its layout params, but does not attach it
        // there; addView attaches it only when attachToParent is true, and then parent must be
        // non-null or addView throws NullPointerException.
        View view = inflater.inflate(AppResources.LayoutIds.detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static DetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup so the thrown message names the resource of the view
        // that was missing. Checks run poster, title, subtitle, year, rating and stop at the first
        // failure.
        int id = AppResources.ViewIds.poster_image;
        ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
        if (posterImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = AppResources.ViewIds.detail_title_text;
            // This cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // but only after the poster image was found.
            androidx.constraintlayout.widget.ConstraintLayout infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = AppResources.ViewIds.detail_subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = AppResources.ViewIds.year_text;
                    TextView yearText = ViewBindings.findChildViewById(rootView, id);
                    if (yearText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        id = AppResources.ViewIds.rating_text;
                        TextView ratingText = ViewBindings.findChildViewById(rootView, id);
                        if (ratingText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            return new DetailBinding(infoLayout, posterImage, infoLayout, titleText, subtitleText, yearText, ratingText);
                        }
                    }
                }
            }
        }
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
