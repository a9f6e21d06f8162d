/*
 * Inflates or wraps the header3 layout and exposes its views as final fields. Either inflate
 * overload ends in bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * constructor only stores references, so a binding holds whatever views bind found. When built
 * through bind, root and clRowMovieSeries are the same ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HeaderBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clRowMovieSeries;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final View viewGuideLine;

  public HeaderBinding3(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView caption, @NonNull ImageView poster, @NonNull ImageView badge,
      @NonNull ImageView overlay, @NonNull LinearLayout actions, @NonNull View divider) {
    this.root = root;
    this.clRowMovieSeries = container;
    this.caption = caption;
    this.imgMovie = poster;
    this.badge = badge;
    this.overlay = overlay;
    this.llLock = actions;
    this.viewGuideLine = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. Attaching is then done by hand, so a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.header3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding3 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing required view.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child exists. The same object later fills both root and
      // clRowMovieSeries.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.headerPoster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.headerBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new HeaderBinding3((ConstraintLayout) rootView, container, caption, poster, badge,
          overlay, actions, divider);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing caption
    // yields a message ending in id/caption rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
