/*
 * Binds the player_controls layout: a ConstraintLayout root with an icon, two images and a label.
 * inflate builds the root detached, adds it to the parent on request, and hands it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first id it cannot find. The
 * root is returned by getRoot and is also kept as layoutSeason.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

public final class PlayerControlsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView imgMovie;

  @NonNull
  public final AppCompatImageView imgWatch;

  @NonNull
  public final ConstraintLayout layoutSeason;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Fields are filled by position: imageLeft goes to imgMovie, imageRight to imgWatch and
   * container to layoutSeason.
   */
  public PlayerControlsBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView label) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.imgMovie = imageLeft;
    this.imgWatch = imageRight;
    this.layoutSeason = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and the parent is null, addView throws; the no-parent overload
    // passes false to avoid that.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      // The second image is looked up by the imageFirst id and stored as imageRight, then as
      // imgWatch, so a missing view here is reported under the imageFirst name.
      id = R.id.imageFirst;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The container is the root cast to ConstraintLayout, not a child lookup, so it leaves id
      // unchanged and can never trigger the missing-id path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PlayerControlsBinding2((ConstraintLayout) rootView, icon, imageLeft, imageRight,
          container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
