/*
 * Holds twenty-two views of the movie details layout as public final fields and offers static
 * factories that inflate or bind AppResources.LayoutIds.movieDetails through the data binding
 * library. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts
 * the result to this abstract type. The concrete binding is therefore whatever the library maps to
 * that layout id. A subclass supplies the views to the constructor by position and implements
 * dirty tracking and rebinding.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MovieDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatTextView yearText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView castText;

    @NonNull
    public final AppCompatImageView ivFav;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final RatingBar rating;

    @NonNull
    public final LinearLayout seasonname;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final LinearLayout headings;

    @NonNull
    public final TextView fav;

    @NonNull
    public final TextView playas;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout bottomlayout;

    /**
     * related is a leanback VerticalGridView while relatedmobile is a plain RecyclerView, so code
     * filling the related list must pick the field that matches the layout in use.
     */
    @NonNull
    public final VerticalGridView related;

    @NonNull
    public final RecyclerView relatedmobile;

    @NonNull
    public final TextView play;

    /**
     * Parameter names differ from the fields they fill, so go by position. For example, the 12th
     * view argument, playIcon, is stored in imgBack; the 15th, directorText, in fav; and the 20th,
     * emptyText, in play. Many arguments share a type, such as the TextViews, the
     * AppCompatImageViews and the LinearLayouts, so passing them out of order still compiles but
     * fills the wrong fields.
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
        // The int goes to ViewDataBinding as its count of observed local fields.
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


    @NonNull
    public static MovieDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MovieDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and casts the binding the
        // library builds; a binding of another class for this layout would throw
        // ClassCastException.
        return ((MovieDetailsBinding)ViewDataBinding.<MovieDetailsBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.movieDetails, root
                , attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static MovieDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the layout file are not applied.
        return ((MovieDetailsBinding)ViewDataBinding.<MovieDetailsBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.movieDetails, null, false,
                component));
    }

    public static MovieDetailsBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view tree instead of inflating one; the layout id passed on tells the
        // library which mapping to use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MovieDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return ((MovieDetailsBinding)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.movieDetails));
    }
}
