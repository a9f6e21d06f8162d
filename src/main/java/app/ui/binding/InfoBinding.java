/*
 * Abstract data-binding holder for the info layout, keeping thirteen final references that a
 * subclass supplies in a fixed constructor order. layoutLoading has the type BindingUtils rather
 * than a view type. The static inflate overloads and both bind overloads route to the base
 * inflateInternal or bind with the info layout id. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

/**
 * Binding class.
 */
public abstract class InfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChannelNo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Group groupChannelDesc;

  @NonNull
  public final ImageView imgChannelLogo;

  @NonNull
  public final BindingUtils layoutLoading;

  @NonNull
  public final TextView txtActionOne;

  @NonNull
  public final TextView txtActionTwo;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView txtNowTitle;

  @NonNull
  public final TextView txtNowDesc;

  @NonNull
  public final TextView txtNextTitle;

  @NonNull
  public final TextView txtNextDesc;

  /**
   * Parameters are assigned by position and their names differ from the fields. titleText fills
   * txtChannelName, rootLayout fills layoutContent and detailsBinding fills layoutLoading.
   * runtimeText fills txtNowTitle and plotText fills txtNextDesc. A subclass must pass arguments
   * in this order.
   */
  public InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, Group group,
      ImageView posterImage, BindingUtils detailsBinding, TextView yearText, TextView genreText,
      TextView ratingText, TextView runtimeText, TextView castText, TextView directorText,
      TextView plotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtChannelName = titleText;
    this.txtChannelNo = subtitleText;
    this.layoutContent = rootLayout;
    this.groupChannelDesc = group;
    this.imgChannelLogo = posterImage;
    this.layoutLoading = detailsBinding;
    this.txtActionOne = yearText;
    this.txtActionTwo = genreText;
    this.ratingText = ratingText;
    this.txtNowTitle = runtimeText;
    this.txtNowDesc = castText;
    this.txtNextTitle = directorText;
    this.txtNextDesc = plotText;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component; the component overload then inflates with no parent and attach
    // false, so the view is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The info layout id passed here decides which layout is inflated, and the result is typed as
    // InfoBinding.
    return ViewDataBinding.<InfoBinding>inflateInternal(inflater, AppResources.LayoutIds.info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InfoBinding>inflateInternal(inflater, AppResources.LayoutIds.info, null, false, component);
  }

  public static InfoBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads end in the base bind with the
    // info layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the info layout, since that id goes to the base bind and the result is
    // cast to InfoBinding.
    return (InfoBinding)bind(component, view, AppResources.LayoutIds.info);
  }
}
