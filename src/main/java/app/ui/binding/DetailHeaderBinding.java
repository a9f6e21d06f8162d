/*
 * Binds the detail_header layout. inflate inflates it unattached and adds it to the parent only
 * when asked. bind looks up a title, a subtitle and a divider view by id before building a holder
 * of final fields. rootView and rootContainer both refer to the same root ConstraintLayout.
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

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView txtCatchUpDescTitle;

  @NonNull
  public final TextView txtCatchUpDescTime;

  /**
   * Holds the view found under detail_header_divider, which may be of any View type.
   */
  @NonNull
  public final View viewTopMargin;

  public DetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull View divider) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    // txtCatchUpDescTitle gets the detail_header_title view, and txtCatchUpDescTime gets the
    // detail_header_subtitle view.
    this.txtCatchUpDescTitle = titleView;
    this.txtCatchUpDescTime = subtitleView;
    this.viewTopMargin = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.detail_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all the children exist.
      ConstraintLayout rootContainer1 = (ConstraintLayout) rootView;
      // id is set before each lookup, so on a break it names the first child not found in this
      // order.
      id = AppResources.ViewIds.detail_header_title;

      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_header_subtitle;

      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detail_header_divider;

      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DetailHeaderBinding((ConstraintLayout) rootView, rootContainer1, titleView,
          subtitleView, divider);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
