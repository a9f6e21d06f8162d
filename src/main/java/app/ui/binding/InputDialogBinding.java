/*
 * Abstract data-binding holder for the login_form layout with nine view references: two text input
 * layouts with their edit texts, three text views, a clear icon and a divider. The constructor
 * keeps whatever a subclass passes, in order. The static inflate and bind overloads each reach the
 * base inflateInternal or bind with the login_form id, using DataBindingUtil's default component
 * when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class.
 */
public abstract class InputDialogBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Stored one-to-one by parameter name. A subclass must supply the views in this order, with
   * emailInput before passwordInput and both edit texts before their layouts.
   */
  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ImageView clearIcon, TextInputEditText emailInput,
      TextInputEditText passwordInput, TextView titleText, TextView errorText, TextView hintText,
      TextInputLayout emailLayout, TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.clearIcon = clearIcon;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attach false, so the
    // view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated, so this class and login_form
    // stay paired in every overload.
    return ViewDataBinding.<InputDialogBinding>inflateInternal(inflater, AppResources.LayoutIds.login_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InputDialogBinding>inflateInternal(inflater, AppResources.LayoutIds.login_form, null, false, component);
  }

  public static InputDialogBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads end in the base bind with
    // login_form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the login_form layout, since that id goes to the base bind and the
    // result is cast to this type.
    return (InputDialogBinding)bind(component, view, AppResources.LayoutIds.login_form);
  }
}
