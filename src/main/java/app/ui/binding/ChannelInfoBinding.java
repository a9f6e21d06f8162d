/*
 * Holds typed references to the eleven image and text views of the channel_info layout, and offers
 * static factories that produce such a binding. The inflate overloads without a component argument
 * fill in DataBindingUtil's default component. They then reach inflateInternal with the
 * channel_info layout id. The bind overloads reach ViewDataBinding.bind with the same id. The
 * result is cast to this abstract type, so the concrete subclass comes from the data binding
 * library, and that subclass must pass every view to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;
  /**
   * Arguments come in an order that differs from the field order: five images (primary, secondary,
   * thumbnail, badge, icon), then six texts (count, date, duration, rating, subtitle, title). A
   * subclass that swaps two arguments of the same type still compiles but wires the wrong view.
   */
  public ChannelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage, ImageView thumbnailImage,ImageView badgeImage,
      ImageView iconImage, TextView countText, TextView dateText, TextView durationText,
      TextView ratingText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.countText = countText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the library builds for channel_info is not
    // a ChannelInfoBinding.
    return ((ChannelInfoBinding)inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.channel_info, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and stays detached.
    return ((ChannelInfoBinding)inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.channel_info, null, false, component));
  }

  public static ChannelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from channel_info; the layout id tells the library which
    // binding to build for it.
    return ((ChannelInfoBinding)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.channel_info));
  }

  @NonNull
  public final ImageView thumbnailImage;
}
