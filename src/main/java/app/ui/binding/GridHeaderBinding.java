package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import u.O_2;
import u.Q_2;

import com.example.purpleiptv.AppResources;

/**
 * Data binding for the grid header layout.
 */
public abstract class GridHeaderBinding extends ViewDataBinding {
  @O_2
  public final HorizontalGridView headerGrid;

  @O_2
  public final TextView headerText;

  /**
   * The two arguments differ in type, so they cannot be swapped by mistake.
   */
  public GridHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView headerGrid, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerGrid = headerGrid;
    this.headerText = headerText;
  }

  public static GridHeaderBinding bindToView(@O_2 View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static  GridHeaderBinding bindToViewWithComponent(@O_2 View view,
      @Q_2 Object component) {
    // The cast assumes the view was inflated from the grid header layout.
    return (GridHeaderBinding)bind(component, view, AppResources.LayoutIds.LAYOUT_GRID_HEADER);
  }

  @O_2
  public static  GridHeaderBinding inflateLayout(@O_2 LayoutInflater inflater) {
    // Delegates to the deprecated overload that takes a component, which must therefore stay.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @O_2
  public static  GridHeaderBinding inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // If attachToParent is false, parent is used only to build the root's layout params.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @O_2
  public static  GridHeaderBinding inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent, @Q_2 Object component) {
    return (GridHeaderBinding)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_GRID_HEADER, parent, attachToParent, component);
  }

  @Deprecated
  @O_2
  public static  GridHeaderBinding inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 Object component) {
    // With no parent, the root's XML layout params are not applied until it is attached.
    return (GridHeaderBinding)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_GRID_HEADER, null, false, component);
  }
}
