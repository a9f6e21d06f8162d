/*
 * Binds the row_header layout, whose root is a ConstraintLayout holding one title TextView.
 * inflate inflates it unattached and adds it to the parent only when asked. bind wraps the root
 * and the title in a holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Holds the view found under row_header_title.
   */
  @NonNull
  public final TextView txtCatchUpDate;

  public RowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.txtCatchUpDate = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of another type fails with ClassCastException
    // before the title is checked.
    ConstraintLayout rootContainer1 = (ConstraintLayout) rootView;
    int id = AppResources.ViewIds.row_header_title;

    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    // With only one child to find, the failing id is reported directly instead of through a
    // labeled block.
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowHeaderBinding((ConstraintLayout) rootView, rootContainer1, titleView);
  }
}
