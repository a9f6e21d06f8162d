/*
 * Abstract data-binding holder for the content detail layout, keeping fifteen final references to
 * its views, including the nested ToolbarBinding in contentInfo. The constructor stores what a
 * subclass passes, in a fixed parameter order. Every static inflate or bind overload ends in the
 * base inflateInternal or bind with the content_detail layout id. Overloads without a component
 * fill in DataBindingUtil's default component and then delegate to the overload that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.SvgRatingBar;

/**
 * Binding class.
 */
public abstract class ContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final ToolbarBinding contentInfo;

  @NonNull
  public final SvgRatingBar ratingBarSeries;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final VerticalGridView vgvSeasons;

  @NonNull
  public final VerticalGridView vgvEpisodes;

  /**
   * Arguments are matched by position, not by name. ratingBar goes into ratingBarSeries, castGrid
   * into vgvSeasons and episodesGrid into vgvEpisodes, so a subclass must keep this exact order.
   */
  public ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage, View divider, Group group, ToolbarBinding contentInfo,
      SvgRatingBar ratingBar, LinearLayout container, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView yearText, TextView genreText, TextView durationText,
      Guideline guideline, VerticalGridView castGrid, VerticalGridView episodesGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.divider = divider;
    this.group = group;
    this.contentInfo = contentInfo;
    this.ratingBarSeries = ratingBar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.yearText = yearText;
    this.genreText = genreText;
    this.durationText = durationText;
    this.guideline = guideline;
    this.vgvSeasons = castGrid;
    this.vgvEpisodes = episodesGrid;
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component; the component overload then inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the content_detail layout id so the base class inflates that layout and returns its
    // binding typed as ContentDetailBinding. attachToRoot is handed through unchanged.
    return ViewDataBinding.<ContentDetailBinding>inflateInternal(inflater, AppResources.LayoutIds.content_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentDetailBinding>inflateInternal(inflater, AppResources.LayoutIds.content_detail, null, false, component);
  }

  public static ContentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the content_detail layout, since that id is what is passed to the base
    // bind and the result is cast to this type.
    return (ContentDetailBinding)bind(component, view, AppResources.LayoutIds.content_detail);
  }
}
