package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import L3.b_2;
import L3.c_2;
import u.O_2;
import u.Q_2;

/**
 * Binding for R.layout.image_overlay_2. poster and badge are required, but caption and divider can
 * be null because their lookups are never checked.
 */
public final class ImageOverlayBinding2 implements b_2 {
  @O_2
  public final ConstraintLayout root;

  @O_2
  public final ConstraintLayout container;

  @O_2
  public final ImageView poster;

  @O_2
  public final ImageView badge;

  @Q_2
  public final TextView caption;

  @Q_2
  public final View divider;

  public ImageOverlayBinding2(@O_2 ConstraintLayout root,
      @O_2 ConstraintLayout container, @O_2 ImageView poster, @O_2 ImageView badge,
      @Q_2 TextView caption, @Q_2 View divider) {
    this.root = root;
    this.container = container;
    this.poster = poster;
    this.badge = badge;
    this.caption = caption;
    this.divider = divider;
  }

  @Override
  @O_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @O_2
  public static ImageOverlayBinding2 inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ImageOverlayBinding2 inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_overlay_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ImageOverlayBinding2 bind(@O_2 View rootView) {
    // Breaks out of the block with the id of the first missing required view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.poster;
      ImageView poster = (ImageView) c_2.a(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // badge is looked up under R.id.overlayBadge, not under a name matching the field.
      id = R.id.overlayBadge;
      ImageView badge = (ImageView) c_2.a(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // There is no null check, so a layout without R.id.header gives a null caption instead of an
      // exception. Setting id after the last break has no effect on any error message.
      id = R.id.header;
      TextView caption = (TextView) c_2.a(rootView, id);

      id = R.id.empty_view;
      View divider = c_2.a(rootView, id);

      return new ImageOverlayBinding2((ConstraintLayout) rootView, container, poster, badge,
          caption, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
