/*
 * Holds direct references to the views of the input_field layout. The inflate overloads build the
 * view tree and pass its root to bind, which looks up twelve children by ID in a fixed order. Bind
 * passes them by position to the constructor, and a missing child stops binding with a
 * NullPointerException naming its ID. Several fields carry names other than the IDs they hold, so
 * the constructor's assignments are the only place the mapping can be read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code @layout/input_field} layout.
 */
public final class InputFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID labelView, taken from the constructor's labelView argument.
   */
  @NonNull
  public final AppCompatTextView btnLoginSkip;

  /**
   * Holds the view with ID subtitleView.
   */
  @NonNull
  public final AppCompatTextView btnVPNConnect;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView hintView;

  /**
   * Holds the view with ID messageView.
   */
  @NonNull
  public final AppCompatTextView txtSteps;

  /**
   * Holds the view with ID statusView.
   */
  @NonNull
  public final AppCompatTextView txtScanQr;

  /**
   * Holds the view with ID summaryView.
   */
  @NonNull
  public final AppCompatTextView txtActiveCode;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final View dividerView;

  /**
   * Arguments are matched by position, not by name: bind passes them in the order of its lookups
   * and each is stored unchanged. Reordering parameters here or in bind compiles whenever the
   * types match, but it silently changes which view a field refers to.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView, @NonNull TextInputEditText inputField,
      @NonNull AppCompatImageView iconView, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView hintView, @NonNull AppCompatTextView messageView,
      @NonNull AppCompatTextView statusView, @NonNull AppCompatTextView summaryView,
      @NonNull AppCompatTextView valueView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.btnLoginSkip = labelView;
    this.btnVPNConnect = subtitleView;
    this.titleView = titleView;
    this.inputField = inputField;
    this.iconView = iconView;
    this.inputLayout = inputLayout;
    this.hintView = hintView;
    this.txtSteps = messageView;
    this.txtScanQr = statusView;
    this.txtActiveCode = summaryView;
    this.valueView = valueView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent,
    // then attaches it explicitly; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view breaks out with its own ID.
    int id;
    // Every lookup that returns null breaks out of this block, leaving id set to the missing
    // view's ID for the message below.
    missingId: {
      id = R.id.labelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.inputField;
      // The generic result is cast on assignment, so a view of another type under this ID fails
      // here with ClassCastException rather than returning null.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.messageView;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.statusView;
      AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      AppCompatTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new InputFieldBinding((ConstraintLayout) rootView, labelView, subtitleView,
          titleView, inputField, iconView, inputLayout, hintView, messageView, statusView,
          summaryView, valueView, dividerView);
    }
    // getResourceName turns the numeric ID into a name like package:id/valueView for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
