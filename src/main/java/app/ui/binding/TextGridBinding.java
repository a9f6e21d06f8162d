/*
 * Holds typed references to the text grid layout's eight text views and a divider view. The
 * abstract constructor only stores them, and the inflate and bind overloads go through
 * ViewDataBinding with the text grid layout id, using DataBindingUtil's default component when
 * none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class TextGridBinding extends ViewDataBinding {

  /**
   * Field names do not follow the argument names: btnMacKeySkip takes the first text, titleText
   * the second, txtSteps the third, txtDeviceId the fourth, txtDeviceIdTitle the fifth,
   * txtDeviceKey the sixth and txtDeviceKeyTitle the seventh.
   */
  @NonNull
  public final TextView btnMacKeySkip;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView txtSteps;
  @NonNull
  public final TextView txtDeviceId;
  @NonNull
  public final TextView txtDeviceIdTitle;
  @NonNull
  public final TextView txtDeviceKey;
  @NonNull
  public final TextView txtDeviceKeyTitle;
  @NonNull
  public final TextView eighthText;
  @NonNull
  public final View dividerView;

  /**
   * Only stores references; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMacKeySkip = firstText;
    this.titleText = secondText;
    this.txtSteps = thirdText;
    this.txtDeviceId = fourthText;
    this.txtDeviceIdTitle = fifthText;
    this.txtDeviceKey = sixthText;
    this.txtDeviceKeyTitle = seventhText;
    this.eighthText = eighthText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding type is inferred from the declared return type here, so whatever the mapper
    // creates for the text grid layout is returned as a TextGridBinding.
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.textGridLayout, root, attachToRoot, component);
  }

  @Deprecated
  public static TextGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a text grid layout.
    return (TextGridBinding)bind(component, view, AppResources.LayoutIds.textGridLayout);
  }

  @Deprecated
  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.textGridLayout, null, false, component);
  }

  public static TextGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
