/*
 * Abstract binding over the list_item layout that holds its root ConstraintLayout, logo image and
 * title text. Its static factories reach the data binding library through inflateInternal or bind,
 * using the list_item id. Overloads without a component use DataBindingUtil's default component.
 * The instance returned is the concrete binding the library builds for list_item, cast to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView logoImage;

  /**
   * This root is a constructor argument separate from the _root passed to the superclass, so a
   * subclass decides which view fills it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView logoImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the library's binding for list_item is not a
    // ListItemBinding.
    return ((ListItemBinding)inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.list_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ListItemBinding)inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.list_item, null, false, component));
  }

  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this already inflated view.
    return ((ListItemBinding)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.list_item));
  }
}
