/*
 * Wraps the image_overlay_2 layout, where only poster and overlayBadge are required children and
 * header and empty_view are optional. bind fails with a NullPointerException naming the first
 * missing required id. For an absent optional view it records null, so callers must null-check
 * caption and divider. root and container receive the same ConstraintLayout when built through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageOverlayBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView badge;

  /**
   * Null when the inflated layout has no view with id header.
   */
  @Nullable
  public final TextView caption;

  /**
   * Null when the inflated layout has no view with id empty_view.
   */
  @Nullable
  public final View divider;

  public ImageOverlayBinding2(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView poster, @NonNull ImageView badge,
      @Nullable TextView caption, @Nullable View divider) {
    this.root = root;
    this.container = container;
    this.poster = poster;
    this.badge = badge;
    this.caption = caption;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.image_overlay_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing required view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.overlayBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // No null check follows this lookup or the next one, so binding succeeds without these
      // views, and a failure message can only name poster or overlayBadge.
      id = R.id.header;
      TextView caption = ViewBindings.findChildViewById(rootView, id);

      id = R.id.empty_view;
      View divider = ViewBindings.findChildViewById(rootView, id);

      return new ImageOverlayBinding2((ConstraintLayout) rootView, container, poster, badge,
          caption, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
