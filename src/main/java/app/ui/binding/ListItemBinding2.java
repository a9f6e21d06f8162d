/*
 * View binding for a list item whose root is a ConstraintLayout with one required icon image.
 * inflate builds the view tree and passes it to bind, which checks that the icon exists and
 * otherwise throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  public ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters; attaching is
    // done by hand below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.LIST_ITEM_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // The root itself serves as contentLayout, so both fields hold the same view; a root that is
    // not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = AppResources.ViewIds.ICON_IMAGE;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ListItemBinding2((ConstraintLayout) rootView, contentLayout, iconImage);
    }
    // The resource name, not the numeric id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
