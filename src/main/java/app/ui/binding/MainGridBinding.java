/*
 * Binds the main_grid layout. The inflate overloads inflate it without attaching, add the root to
 * the parent only on request, and pass it to bind. bind looks up a progress bar, three text views
 * and three VerticalGridViews by id, in that order. It stops at the first missing view and throws
 * a NullPointerException that names it; otherwise it returns a holder of final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under main_grid_progress.
   */
  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the grid found under main_grid_primary.
   */
  @NonNull
  public final VerticalGridView vgvPCLiveTv;

  /**
   * Holds the grid found under main_grid_secondary.
   */
  @NonNull
  public final VerticalGridView vgvPCMovie;

  /**
   * Holds the grid found under main_grid_tertiary.
   */
  @NonNull
  public final VerticalGridView vgvPCSeries;

  public MainGridBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView headerText, @NonNull TextView subtitleText, @NonNull TextView statusText,
      @NonNull VerticalGridView primaryGrid, @NonNull VerticalGridView secondaryGrid,
      @NonNull VerticalGridView tertiaryGrid) {
    this.rootView = rootView;
    this.progressBarPlayer = progressBar;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.vgvPCLiveTv = primaryGrid;
    this.vgvPCMovie = secondaryGrid;
    this.vgvPCSeries = tertiaryGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(AppResources.LayoutIds.main_grid, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every step assigns id before searching, so a break leaves id on the missing view. For
    // example, if only main_grid_status_text is absent, the first three lookups pass and the
    // message names that id.
    missingId: {
      id = AppResources.ViewIds.main_grid_progress;

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_grid_header_text;

      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_grid_subtitle_text;

      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_grid_status_text;

      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_grid_primary;

      VerticalGridView primaryGrid = ViewBindings.findChildViewById(rootView, id);
      if (primaryGrid == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_grid_secondary;

      VerticalGridView secondaryGrid = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGrid == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_grid_tertiary;

      VerticalGridView tertiaryGrid = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MainGridBinding((ConstraintLayout) rootView, progressBar, headerText, subtitleText,
          statusText, primaryGrid, secondaryGrid, tertiaryGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
