/*
 * Binds the change_pin layout to typed view references. The inflate overloads inflate the layout
 * unattached, add the root to the parent only when asked, and pass it to bind. bind looks up nine
 * child views by id in a fixed order and stores them, with the root, in a holder of final fields.
 * If a lookup fails, bind stops at that view and throws a NullPointerException naming its resource
 * id. The root itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.CustomTextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view found under login_username_input, which the constructor receives as
   * usernameInput.
   */
  @NonNull
  public final CustomTextInputEditText edtOldPwd;

  /**
   * Holds the view found under login_password_input, which the constructor receives as
   * passwordInput.
   */
  @NonNull
  public final CustomTextInputEditText edtNewPwd;

  /**
   * Holds the view found under login_email_input, which the constructor receives as emailInput.
   */
  @NonNull
  public final CustomTextInputEditText edtConfirmNewPwd;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Stores the arguments without any checks. bind is the path that guarantees each view was found,
   * so a direct caller must pass non-null views itself.
   */
  public ChangePinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull CustomTextInputEditText usernameInput,
      @NonNull CustomTextInputEditText passwordInput,
      @NonNull CustomTextInputEditText emailInput, @NonNull TextView errorText,
      @NonNull TextInputLayout usernameLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout emailLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.edtOldPwd = usernameInput;
    this.edtNewPwd = passwordInput;
    this.edtConfirmNewPwd = emailInput;
    this.errorText = errorText;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is what bind needs. The parent only supplies layout params here.
    View root = inflater.inflate(AppResources.LayoutIds.change_pin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that was not found.
    // If several are missing, the earliest in this order is reported.
    missingId: {
      id = AppResources.ViewIds.login_title_text;

      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_subtitle_text;

      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_username_input;

      CustomTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_password_input;

      CustomTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_email_input;

      CustomTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_error_text;

      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_username_layout;

      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_password_layout;

      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.login_email_layout;

      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ChangePinBinding((ConstraintLayout) rootView, titleText, subtitleText,
          usernameInput, passwordInput, emailInput, errorText, usernameLayout, passwordLayout,
          emailLayout);
    }
    // getResourceName turns the int id into a readable name, so the message reads like "Missing
    // required view with ID: ...:id/login_title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
