/*
 * Declares the typed views of a confirm dialog (two buttons, a container, and title and message
 * texts) on top of the data binding library's ViewDataBinding. Every static method ends in the
 * library's bind or inflateInternal with the dialogButtonsLayout id. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Each result is cast to this abstract type,
 * so it must be a subclass of it, or the cast throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields it
   * watches. The five views are stored as given.
   */
  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button okButton, FrameLayout container, AppCompatTextView titleText,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static DialogConfirmBinding bindDefault(@NonNull View root) {
    // Same path as bindWith, with the default component filled in.
    return bindWith(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bindWith(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (DialogConfirmBinding)bind(bindingComponent, root, AppResources.LayoutIds.dialogButtonsLayout);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateDefault, so the view comes back with no parent and unattached.
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Unlike inflateDefault, this forwards parent and attachToParent. A non-null parent can then
    // supply layout parameters and, when attachToParent is true, receive the view.
    return (DialogConfirmBinding)inflateInternal(inflater, AppResources.LayoutIds.dialogButtonsLayout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the inflated view is left detached and the caller must add it
    // to a hierarchy.
    return (DialogConfirmBinding)inflateInternal(inflater, AppResources.LayoutIds.dialogButtonsLayout, null, false, bindingComponent);
  }
}
