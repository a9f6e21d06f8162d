/*
 * Holds direct references to ten views of the input form layout and offers static bind and inflate
 * entry points that hand the layout id and a binding component to the data binding library. Every
 * entry point ends in one of two library calls: bind for an already inflated view, or
 * inflateInternal for a new one. Each casts the result, so the binding the library builds for that
 * layout must extend this class. InputFormBinding4 extends it and fills these fields from its
 * mapped view slots.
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

public abstract class BaseInputFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView txtTitleM3u;

  @NonNull
  public final TextInputEditText edtPlayListName;

  @NonNull
  public final TextInputEditText edtPlaylistUrl;

  @NonNull
  public final TextInputEditText edtEpgUrl;

  @NonNull
  public final TextInputLayout layoutUsername;

  @NonNull
  public final AppCompatTextView labelPassword;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final AppCompatTextView btnAddPlaylistSubmit;

  /**
   * Each view argument is stored in the field at the same position, whatever its parameter name,
   * so the first view becomes labelName and the last becomes btnAddPlaylistSubmit. Subclasses must
   * pass the views in exactly this order, or the fields will point at the wrong views.
   */
  public BaseInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelName, AppCompatTextView labelTitle, TextInputEditText inputUsername,
      TextInputEditText inputPassword, TextInputEditText inputEmail,
      TextInputLayout layoutUsername, AppCompatTextView labelPassword,
      TextInputLayout layoutPassword, TextInputLayout layoutEmail, AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelName = labelName;
    this.txtTitleM3u = labelTitle;
    this.edtPlayListName = inputUsername;
    this.edtPlaylistUrl = inputPassword;
    this.edtEpgUrl = inputEmail;
    this.layoutUsername = layoutUsername;
    this.labelPassword = labelPassword;
    this.layoutPassword = layoutPassword;
    this.layoutEmail = layoutEmail;
    this.btnAddPlaylistSubmit = errorText;
  }

  /**
   * Shortcut for the two-argument form, using DataBindingUtil's default binding component.
   */
  public static BaseInputFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseInputFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast throws ClassCastException if the library's
    // binding for this view is not a BaseInputFormBinding.
    return (BaseInputFormBinding)bind(component, view, AppResources.LayoutIds.BASE_INPUT_FORM);
  }

  @NonNull
  public static BaseInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters and receives the new view only when attachToRoot is
    // true; the inflated tree is then bound and cast.
    return (BaseInputFormBinding)inflateInternal(inflater, AppResources.LayoutIds.BASE_INPUT_FORM, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false the returned root has no parent layout parameters, and the caller must
    // add it to a hierarchy itself.
    return (BaseInputFormBinding)inflateInternal(inflater, AppResources.LayoutIds.BASE_INPUT_FORM, null, false, component);
  }
}
