/*
 * View binding for the tile layout, holding seven icons, six labels, a divider and the root
 * ConstraintLayout. bind searches the root for fourteen required children by id in a fixed order,
 * stopping at the first one missing. It builds the binding only when every lookup succeeds.
 * inflate creates the view detached and optionally adds it to the parent. rootLayout and
 * containerLayout are both the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation that allows easy access to the views in a layout file.
 */
public final class TileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconOne;

  /**
   * Same object as rootLayout: bind fills both from the root view, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  /**
   * Typed as a plain View, so any widget with the tile_divider id fills it.
   */
  @NonNull
  public final View divider;

  /**
   * Stores each argument by name. bind passes the root twice, as rootLayout and containerLayout.
   */
  public TileBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconOne,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull ImageView iconSeven, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelSix, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.containerLayout = containerLayout;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attach false: the view is created without being added to any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root as the inflated
    // view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutIds.tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. For example,
    // a layout lacking only tile_label_three fails after the seven icons and two labels are found,
    // and the message names tile_label_three.
    missingId: {
      id = AppResources.ViewIds.tile_icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      // The root cast comes after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException only when tile_icon_one was found; a missing tile_icon_one is reported
      // first.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.tile_icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_icon_seven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_label_one;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_label_two;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_label_four;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_label_five;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_label_six;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tile_divider;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast again for rootLayout,
      // giving the same object as containerLayout.
      return new TileBinding((ConstraintLayout) rootView, iconOne, containerLayout, iconTwo,
          iconThree, iconFour, iconFive, iconSix, iconSeven, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, divider);
    }
    // Reached only through a break. getResourceName turns id into its resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
