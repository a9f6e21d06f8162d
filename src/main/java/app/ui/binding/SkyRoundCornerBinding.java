/*
 * Typed holder for the six views of the sky_round_corner layout, built on ViewDataBinding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the sky_round_corner id. bind goes
 * through ViewDataBinding.bind and casts the result. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor,
 * with skyLayout first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

public abstract class SkyRoundCornerBinding extends ViewDataBinding {

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final VerticalGridView gridView;

  @NonNull
  public final SkyRoundCornerLayout skyLayout;

  /**
   * Fields are assigned after the base constructor, which takes the component, the root and the
   * count of observable local fields. No argument is checked for null.
   */
  public SkyRoundCornerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkyRoundCornerLayout skyLayout, View background, FrameLayout container,
      TextView titleView, TextView subtitleView, VerticalGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skyLayout = skyLayout;
    this.background = background;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.gridView = gridView;
  }

  @NonNull
  public static SkyRoundCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkyRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkyRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkyRoundCornerBinding>inflateInternal(inflater, AppResources.LayoutIds.sky_round_corner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SkyRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root comes back unattached.
    return ViewDataBinding.<SkyRoundCornerBinding>inflateInternal(inflater, AppResources.LayoutIds.sky_round_corner, null, false, component);
  }

  public static SkyRoundCornerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkyRoundCornerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding created for sky_round_corner is of another type.
    return (SkyRoundCornerBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.sky_round_corner);
  }
}
