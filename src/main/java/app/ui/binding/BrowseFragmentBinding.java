/*
 * Holds typed references to the browse_fragment layout's frame, two plain views and an included
 * toolbar binding, and gives static ways to inflate or bind that layout. The three-argument
 * inflate, the one-argument inflate and the one-argument bind pass DataBindingUtil's default
 * component to the component-taking variants. All paths therefore end in
 * ViewDataBinding.inflateInternal or bind, keyed on R.layout.browse_fragment, with the result cast
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.BrowseFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public abstract class BrowseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final ToolbarBinding rowsContainer;

  @NonNull
  public final View viewSecond;

  /**
   * Argument order differs from field order: viewSecond comes before rowsContainer here, so
   * callers must pass them in this order. _localFieldCount goes to the superclass unchanged.
   */
  public BrowseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseFrame, View viewFirst, View viewSecond,
      ToolbarBinding rowsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFrame = browseFrame;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.rowsContainer = rowsContainer;
  }

  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BrowseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it.
    return (BrowseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.browse_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BrowseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.browse_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static BrowseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the browse_fragment layout id to the superclass bind, and the cast to
    // BrowseFragmentBinding relies on the view having come from that layout.
    return (BrowseFragmentBinding)bind(component, view, R.layout.browse_fragment);
  }
}
