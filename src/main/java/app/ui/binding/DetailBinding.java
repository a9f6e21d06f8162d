package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.purpleiptv.AppResources;

/**
 * View binding for the detail layout. The poster and the four texts are required, and the first
 * missing one stops binding with an exception.
 */
public final class DetailBinding implements L3.b_2 {
    @u.O_2
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @u.O_2
    public final ImageView posterImage;

    // The same view as rootView.
    @u.O_2
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

    @u.O_2
    public final TextView titleText;

    @u.O_2
    public final TextView txtEpgPlaying;

    @u.O_2
    public final TextView yearText;

    @u.O_2
    public final TextView ratingText;

    public DetailBinding(
            @u.O_2 androidx.constraintlayout.widget.ConstraintLayout rootView,
            @u.O_2 ImageView posterImage,
            @u.O_2 androidx.constraintlayout.widget.ConstraintLayout infoLayout,
            @u.O_2 TextView titleText,
            @u.O_2 TextView subtitleText,
            @u.O_2 TextView yearText,
            @u.O_2 TextView ratingText
    ) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.txtEpgPlaying = subtitleText;
        this.yearText = yearText;
        this.ratingText = ratingText;
    }

    @u.O_2
    public static DetailBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @u.O_2
    public static DetailBinding inflateWithGroup(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @u.O_2
    public static DetailBinding bind(@u.O_2 View rootView) {
        // The lookups run in order poster, title, subtitle, year, rating, and only the first
        // absent view is reported even if several are missing.
        int id = AppResources.ViewIds.poster_image;
        ImageView posterImage = (ImageView) L3.c_2.a(rootView, id);
        if (posterImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = AppResources.ViewIds.detail_title_text;
            // infoLayout is the root itself, not a looked-up child. The cast runs only after the
            // poster lookup succeeds, so a missing poster is reported before a root of the wrong
            // type.
            androidx.constraintlayout.widget.ConstraintLayout infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            TextView titleText = (TextView) L3.c_2.a(rootView, id);
            if (titleText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = AppResources.ViewIds.detail_subtitle_text;
                TextView subtitleText = (TextView) L3.c_2.a(rootView, id);
                if (subtitleText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = AppResources.ViewIds.year_text;
                    TextView yearText = (TextView) L3.c_2.a(rootView, id);
                    if (yearText == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        id = AppResources.ViewIds.rating_text;
                        TextView ratingText = (TextView) L3.c_2.a(rootView, id);
                        if (ratingText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // infoLayout is passed twice, as rootView and as infoLayout, so both
                            // fields refer to the same view.
                            return new DetailBinding(infoLayout, posterImage, infoLayout, titleText, subtitleText, yearText, ratingText);
                        }
                    }
                }
            }
        }
    }

    @Override
    @u.O_2
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
