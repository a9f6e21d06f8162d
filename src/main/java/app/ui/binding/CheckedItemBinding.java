/*
 * Wraps a layout whose root is itself a single CheckedTextView. inflate builds the view without
 * attaching it and optionally adds it to the parent. bind casts the root and uses that one object
 * for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation that allows easy access to the views in a layout file.
 */
public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView firstOption;

  public CheckedItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView firstOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the returned root is the
    // inflated view rather than the parent. Passing attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(AppResources.LayoutIds.checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a CheckedTextView, or the cast throws ClassCastException. rootView
    // and firstOption end up as the same view.
    CheckedTextView firstOption = (CheckedTextView) rootView;

    return new CheckedItemBinding(firstOption, firstOption);
  }
}
