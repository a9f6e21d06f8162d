/*
 * Wraps the home_grid layout's root ConstraintLayout and its required children in a ViewBinding
 * with typed fields. inflate creates the view tree and delegates to bind. bind looks up each child
 * by id in a fixed order, and either builds the binding or throws an exception naming the first id
 * it could not find. The constructor stores views under names unrelated to their layout ids; for
 * example, the logo_image view ends up in imageEdit and left_arrow in imageDelete. Callers must
 * therefore go by these assignments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGridBinding implements ViewBinding {
    /**
     * rootView and contentLayout refer to the same object, because bind passes the root for both.
     */
    @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final LinearLayout linearDelete;

  @NonNull public final LinearLayout linearSwitchPlaylist;

  @NonNull public final HorizontalGridView hgvChooseProfiles;

  @NonNull public final AppCompatImageView imageDelete;

  @NonNull public final AppCompatImageView imagePlaylist;

  @NonNull public final RecyclerView rvChooseProfiles;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ImageView imageEdit;

  /**
   * Parameter names follow the layout ids while fields use other names: gridView goes to
   * hgvChooseProfiles, logoImage to imageEdit, the arrows to imageDelete and imagePlaylist, the
   * panels to linearDelete and linearSwitchPlaylist, and recyclerView to rvChooseProfiles.
   */
  public HomeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView gridView, @NonNull ImageView logoImage,
      @NonNull AppCompatImageView leftArrow, @NonNull AppCompatImageView rightArrow, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView,  @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.hgvChooseProfiles = gridView;
    this.imageEdit = logoImage;
    this.imageDelete = leftArrow;
    this.imagePlaylist = rightArrow;
    this.linearDelete = leftPanel;
    this.linearSwitchPlaylist = rightPanel;
    this.contentLayout = contentLayout;
    this.rvChooseProfiles = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

    @NonNull
  public static HomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while the
    // binding is built first; attaching happens through addView below.
    View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.home_grid, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id being searched. For example, if grid_view and logo_image are found but
    // left_arrow is not, id equals left_arrow and the message names that resource.
    missingId: {
      id = com.example.purpleiptv.AppResources.ViewIds.grid_view;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.left_arrow;
      AppCompatImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The content layout is the root itself, not a looked-up child, so rootView must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = com.example.purpleiptv.AppResources.ViewIds.recycler_view;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeGridBinding((ConstraintLayout) rootView, gridView, logoImage, leftArrow,
          rightArrow, leftPanel, rightPanel, contentLayout, recyclerView1,  titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
