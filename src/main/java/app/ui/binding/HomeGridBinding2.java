/*
 * Binds the home_grid_2 layout: inflate creates the view tree, and bind checks that seven children
 * exist and wraps them with the root in a HomeGridBinding2. Lookups run in a fixed order and stop
 * at the first null. That id is then turned into a resource name for the NullPointerException.
 * When built through bind, the root ConstraintLayout is stored twice, as root and as content, so
 * both fields point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeGridBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final HorizontalGridView hgvChooseOption;

  @NonNull
  public final AppCompatImageView imgSelector;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvChooseOption;

  @NonNull
  public final AppCompatTextView txtLabel;

  @NonNull
  public final View view;

  /**
   * Arguments are stored positionally, so the view with id row_list lands in hgvChooseOption,
   * arrow_left in imgSelector, grid_list in rvChooseOption, header in txtLabel and empty_view in
   * view.
   */
  public HomeGridBinding2(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView background, @NonNull HorizontalGridView rowList,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull ConstraintLayout content, @NonNull RecyclerView gridList,
      @NonNull AppCompatTextView header, @NonNull View emptyView) {
    this.root = root;
    this.background = background;
    this.hgvChooseOption = rowList;
    this.imgSelector = arrowLeft;
    this.arrowRight = arrowRight;
    this.content = content;
    this.rvChooseOption = gridList;
    this.txtLabel = header;
    this.view = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params. The manual addView
    // that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_grid_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.row_list;
      HorizontalGridView rowList = ViewBindings.findChildViewById(rootView, id);
      if (rowList == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // The root cast sits after the first four lookups. If background, row_list, arrow_left or
      // arrow_right is missing, the caller gets the NullPointerException. Only when all four exist
      // can a wrong root type surface here as ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.grid_list;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new HomeGridBinding2((ConstraintLayout) rootView, background, rowList, arrowLeft,
          arrowRight, content, gridList, header, emptyView);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.grid_list when only
    // the grid is missing, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
