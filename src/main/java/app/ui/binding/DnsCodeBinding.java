/*
 * Gives typed access to the views of the form-fields layout
 * (AppResources.LayoutIds.LAYOUT_FORM_FIELDS). Static factories either bind a view that is already
 * inflated or inflate the layout, and every path ends in the data binding base class's bind or
 * inflateInternal with that layout id. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one
 * explicitly. Because the class is abstract, the object returned is always a concrete subclass,
 * and its six view fields are set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding for the form fields layout.
 */
public abstract class DnsCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView errorLabel;

  /**
   * Receives views already located in the layout; _localFieldCount goes to the base class, which
   * sizes its table of observed fields from it.
   */
  public DnsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, TextInputEditText inputField,
      AppCompatTextView hintLabel, TextInputLayout inputLayout, AppCompatTextView errorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.inputField = inputField;
    this.hintLabel = hintLabel;
    this.inputLayout = inputLayout;
    this.errorLabel = errorLabel;
  }

  public static DnsCodeBinding bindToView(@NonNull View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static  DnsCodeBinding bindToViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast throws ClassCastException if the binding produced
    // for that view is not of this type.
    return (DnsCodeBinding)bind(component, view, AppResources.LayoutIds.LAYOUT_FORM_FIELDS);
  }

  @NonNull
  public static  DnsCodeBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, so the root is inflated with no parent and
    // is not attached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static  DnsCodeBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attachToParent decides whether the root is
    // also added to it.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static  DnsCodeBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DnsCodeBinding)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_FORM_FIELDS, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static  DnsCodeBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DnsCodeBinding)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_FORM_FIELDS, null, false, component);
  }
}
