package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import u.O_2;
import u.Q_2;

/**
 * Base binding for the movie details layout. It holds twenty-two views in final fields, each set
 * once by the constructor.
 */
public abstract class MovieDetailsBinding extends ViewDataBinding {

    @O_2
    public final ConstraintLayout detailsLayout;

    @O_2
    public final AppCompatImageView imgBack;

    @O_2
    public final AppCompatTextView titleText;

    @O_2
    public final AppCompatTextView ratingText;

    @O_2
    public final AppCompatTextView yearText;

    @O_2
    public final TextView genreText;

    @O_2
    public final AppCompatTextView durationText;

    @O_2
    public final AppCompatTextView castText;

    @O_2
    public final AppCompatImageView ivFav;

    @O_2
    public final AppCompatTextView descriptionText;

    @O_2
    public final RatingBar rating;

    @O_2
    public final LinearLayout seasonname;

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final AppCompatImageView cover;

    @O_2
    public final LinearLayout headings;

    @O_2
    public final TextView fav;

    @O_2
    public final TextView playas;

    @O_2
    public final NestedScrollView scrollView;

    @O_2
    public final LinearLayout bottomlayout;

    @O_2
    public final VerticalGridView related;

    @O_2
    public final RecyclerView relatedmobile;

    @O_2
    public final TextView play;

    /**
     * Arguments are matched by position, and their order differs from the field order. Many share
     * a type: six AppCompatTextView, four TextView, three AppCompatImageView, three LinearLayout
     * and two ConstraintLayout. Swapping two of the same type compiles but binds the wrong views.
     */
    public MovieDetailsBinding(Object bindingComponent, android.view.View root, int _localFieldId,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.LinearLayout headerLayout, androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatImageView posterImage, androidx.appcompat.widget.AppCompatTextView ratingText, androidx.appcompat.widget.AppCompatTextView yearText,
            android.widget.TextView genreText, androidx.appcompat.widget.AppCompatTextView durationText, androidx.appcompat.widget.AppCompatTextView castText,
            androidx.appcompat.widget.AppCompatImageView favoriteIcon, android.widget.LinearLayout actionsLayout, androidx.appcompat.widget.AppCompatImageView playIcon,
            androidx.constraintlayout.widget.ConstraintLayout detailsLayout, androidx.appcompat.widget.AppCompatTextView descriptionText,
            android.widget.TextView directorText, android.widget.TextView studioText, android.widget.RatingBar ratingBar,
            androidx.leanback.widget.VerticalGridView castGrid, androidx.recyclerview.widget.RecyclerView relatedList, android.widget.TextView emptyText,
            androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout bottomLayout) {
        // root goes to the superclass; rootLayout is a separate view argument stored in its own
        // field below.
        super(bindingComponent, root, _localFieldId);
        this.rootLayout = rootLayout;
        this.headings = headerLayout;
        this.titleText = titleText;
        this.cover = posterImage;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.genreText = genreText;
        this.durationText = durationText;
        this.castText = castText;
        this.ivFav = favoriteIcon;
        this.seasonname = actionsLayout;
        this.imgBack = playIcon;
        this.detailsLayout = detailsLayout;
        this.descriptionText = descriptionText;
        this.fav = directorText;
        this.playas = studioText;
        this.rating = ratingBar;
        this.related = castGrid;
        this.relatedmobile = relatedList;
        this.play = emptyText;
        this.scrollView = scrollView;
        this.bottomlayout = bottomLayout;
    }


    @O_2
    public static MovieDetailsBinding inflate(@O_2 android.view.LayoutInflater inflater) {
        // Uses the default component, with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @O_2
    public static MovieDetailsBinding inflate(@O_2 android.view.LayoutInflater inflater, @Q_2 android.view.ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @O_2
    public static MovieDetailsBinding inflate(@O_2 android.view.LayoutInflater inflater, @Q_2 android.view.ViewGroup root,
            boolean attachToRoot, @Q_2 Object component) {
        // The cast relies on the movie details layout id. Any other id yields a binding of another
        // type and a ClassCastException.
        return ((MovieDetailsBinding)ViewDataBinding.<MovieDetailsBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.movieDetails, root
                , attachToRoot, component));
    }

    @Deprecated
    @O_2
    public static MovieDetailsBinding inflate(@O_2 android.view.LayoutInflater inflater, @Q_2 Object component) {
        return ((MovieDetailsBinding)ViewDataBinding.<MovieDetailsBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.movieDetails, null, false,
                component));
    }

    public static MovieDetailsBinding bind(@O_2 android.view.View view) {
        // The view must be the root of a movie details layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MovieDetailsBinding bind(@O_2 android.view.View view, @Q_2 Object component) {
        return ((MovieDetailsBinding)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.movieDetails));
    }
}
