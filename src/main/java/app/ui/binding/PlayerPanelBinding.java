/*
 * Binds the player_panel layout, a ConstraintLayout root holding two images, a text label and
 * three plain views. inflate creates the root detached, adds it to the parent if asked, and calls
 * bind. bind resolves each child by id in order and, at the first absent one, throws a
 * NullPointerException whose message names that id. The root serves as both rootLayout and
 * layoutEpisode.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView posterImage;

  @NonNull
  public final ConstraintLayout layoutEpisode;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Arguments are assigned by position: imageFirst becomes posterImage and contentLayout becomes
   * layoutEpisode; the rest keep their names.
   */
  public PlayerPanelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageFirst, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatTextView textLabel,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird) {
    this.rootLayout = rootLayout;
    this.posterImage = imageFirst;
    this.layoutEpisode = contentLayout;
    this.imageSecond = imageSecond;
    this.textLabel = textLabel;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added. With attachToParent true, the parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.player_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPanelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.imageFirst;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // contentLayout is the root view cast, taken between two lookups. Because it is not a
      // lookup, it leaves id unchanged and cannot cause the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageSecond;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.textLabel;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.viewThird;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      return new PlayerPanelBinding((ConstraintLayout) rootView, imageFirst, contentLayout,
          imageSecond, textLabel, viewFirst, viewSecond, viewThird);
    }
    // id holds the id of the failed lookup; for example, a missing viewThird reports its resource
    // name after the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
