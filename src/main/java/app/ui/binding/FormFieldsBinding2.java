package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import u.O_2;
import u.Q_2;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding for the form fields layout.
 */
public abstract class FormFieldsBinding2 extends ViewDataBinding {
  /**
   * All six fields are final and are set once in the constructor.
   */
  @O_2
  public final AppCompatTextView titleLabel;

  @O_2
  public final AppCompatTextView subtitleLabel;

  @O_2
  public final TextInputEditText inputField;

  @O_2
  public final AppCompatTextView hintLabel;

  @O_2
  public final TextInputLayout inputLayout;

  @O_2
  public final AppCompatTextView errorLabel;

  /**
   * Five of the six arguments are AppCompatTextView, so swapping two of them compiles but binds
   * the wrong label.
   */
  public FormFieldsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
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

  public static FormFieldsBinding2 bindToView(@O_2 View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static  FormFieldsBinding2 bindToViewWithComponent(@O_2 View view,
      @Q_2 Object component) {
    // The cast assumes the view was inflated from the form fields layout.
    return (FormFieldsBinding2)bind(component, view, AppResources.LayoutIds.LAYOUT_FORM_FIELDS);
  }

  @O_2
  public static  FormFieldsBinding2 inflateLayout(@O_2 LayoutInflater inflater) {
    // Depends on the deprecated overload that takes a component.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @O_2
  public static  FormFieldsBinding2 inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // If attachToParent is false, parent only supplies layout params.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @O_2
  public static  FormFieldsBinding2 inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent, @Q_2 Object component) {
    return (FormFieldsBinding2)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_FORM_FIELDS, parent, attachToParent, component);
  }

  @Deprecated
  @O_2
  public static  FormFieldsBinding2 inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 Object component) {
    // With a null parent, the root's XML layout params are dropped until the caller attaches it.
    return (FormFieldsBinding2)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_FORM_FIELDS, null, false, component);
  }
}
