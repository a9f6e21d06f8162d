/*
 * Gives typed access to the grid header layout (AppResources.LayoutIds.LAYOUT_GRID_HEADER), which
 * exposes a leanback HorizontalGridView and a TextView. Instances come only from the static bind
 * and inflate methods. The ones without a component read DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads, which call the base class with this layout id and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

/**
 * Data binding for the grid header layout.
 */
public abstract class GridHeaderBinding extends ViewDataBinding {
  /**
   * Shows no items until an adapter is set on it; the binding only stores the reference.
   */
  @NonNull
  public final HorizontalGridView headerGrid;

  @NonNull
  public final TextView headerText;

  public GridHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView headerGrid, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerGrid = headerGrid;
    this.headerText = headerText;
  }

  public static GridHeaderBinding bindToView(@NonNull View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static  GridHeaderBinding bindToViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast to GridHeaderBinding throws ClassCastException if the binding found for the view is
    // of another type.
    return (GridHeaderBinding)bind(component, view, AppResources.LayoutIds.LAYOUT_GRID_HEADER);
  }

  @NonNull
  public static  GridHeaderBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Uses the parentless overload, so the root is not attached anywhere.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static  GridHeaderBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent, and adding it a second time throws
    // IllegalStateException.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static  GridHeaderBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (GridHeaderBinding)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_GRID_HEADER, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static  GridHeaderBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GridHeaderBinding)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_GRID_HEADER, null, false, component);
  }
}
