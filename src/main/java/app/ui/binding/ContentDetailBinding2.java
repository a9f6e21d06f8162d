/*
 * Holds typed references to the views of the content detail layout, and builds instances by
 * inflating or binding that layout through the data binding library. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with AppResources.LayoutIds.contentDetail, and bind ends in
 * ViewDataBinding.bind with the same id. The library's mapper for that id decides which concrete
 * class gets built. Overloads without a component argument take theirs from
 * DataBindingUtil.getDefaultComponent(). The class declares no variables and no binding logic;
 * every field is final and is set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

/**
 * Abstract because the view-updating methods of ViewDataBinding are left to a subclass; this class
 * only stores view references.
 */
public abstract class ContentDetailBinding2 extends ViewDataBinding {

    /**
     * Field names do not follow the constructor parameter names, and this one receives
     * episodesGrid, so check the constructor body to see which argument lands in which field.
     */
    @NonNull
    public final androidx.leanback.widget.VerticalGridView related;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFav;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final AppCompatTextView yearText;
    @NonNull
    public final AppCompatTextView genreText;
    /**
     * Receives the ratingText argument, a plain TextView that is separate from ratingBar below.
     */
    @NonNull
    public final TextView fav;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView descriptionText;
    /**
     * Receives the backdropImage argument; cover receives posterImage.
     */
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView castText;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    /**
     * Receives the recyclerView argument, while related holds the leanback grid, so the two list
     * widgets sit in separate fields.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relatedmobile;
    /**
     * Receives the summaryText argument.
     */
    @NonNull
    public final android.widget.TextView season;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. The views are stored by parameter position, so a subclass must pass them in
     * parameter order, not field order.
     */
    public ContentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , LinearLayout headerLayout, AppCompatTextView titleText
            , AppCompatImageView posterImage, AppCompatTextView yearText
            , AppCompatTextView genreText, TextView ratingText, AppCompatTextView durationText
            , AppCompatTextView descriptionText, AppCompatImageView backdropImage
            , LinearLayout actionsLayout, androidx.appcompat.widget.AppCompatImageView favoriteIcon
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.appcompat.widget.AppCompatTextView castText
            , android.widget.RatingBar ratingBar
            , androidx.leanback.widget.VerticalGridView episodesGrid
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView summaryText
            , androidx.core.widget.NestedScrollView scrollView
            , LinearLayout buttonsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.related = episodesGrid;
        this.ivFav = favoriteIcon;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.cover = posterImage;
        this.yearText = yearText;
        this.genreText = genreText;
        this.fav = ratingText;
        this.durationText = durationText;
        this.descriptionText = descriptionText;
        this.imgBack = backdropImage;
        this.actionsLayout = actionsLayout;
        this.contentLayout = contentLayout;
        this.castText = castText;
        this.ratingBar = ratingBar;
        this.relatedmobile = recyclerView;
        this.season = summaryText;
        this.scrollView = scrollView;
        this.buttonsLayout = buttonsLayout;
    }

    /**
     * The default component is whatever DataBindingUtil holds, which stays null unless the app set
     * one.
     */
    @NonNull
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false for attach, so the result is never added to any parent.
        return ViewDataBinding.<ContentDetailBinding2>inflateInternal(inflater, AppResources.LayoutIds.contentDetail, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout params for the inflated view; with a null root,
        // attachToRoot has no effect.
        return ViewDataBinding.<ContentDetailBinding2>inflateInternal(inflater, AppResources.LayoutIds.contentDetail, root, attachToRoot, bindingComponent);
    }
    public static ContentDetailBinding2 bind(@NonNull View view) {
        // The view must be the root of an inflated contentDetail layout for the library to build a
        // binding for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentDetailBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which generated class to build for view; the cast throws
        // ClassCastException if that class is not a ContentDetailBinding2.
        return (ContentDetailBinding2)bind(bindingComponent, view, AppResources.LayoutIds.contentDetail);
    }
}
