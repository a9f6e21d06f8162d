/*
 * Declares the typed views of the search bar layout on ViewDataBinding and provides static ways to
 * bind or inflate it. The constructor stores nine views, and for four of them the field names
 * differ from the constructor parameters. Each factory ends in the library's bind or
 * inflateInternal with searchBarLayout and casts the result to this type. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class SearchBarLayoutBinding extends ViewDataBinding {
  /**
   * Holds the searchIcon constructor argument. The field name does not follow the parameter.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Holds the container constructor argument.
   */
  @NonNull
  public final FrameLayout frameList;

  /**
   * Holds the clearButton constructor argument.
   */
  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final RelativeLayout headerRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView actionButton;

  /**
   * Holds the listRow constructor argument, a LinearLayout.
   */
  @NonNull
  public final LinearLayout txtNoDataFound;

  public SearchBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchIcon, AppCompatEditText searchInput, FrameLayout container,
      AppCompatImageView clearButton, LinearLayout filterRow, RelativeLayout headerRow,
      ConstraintLayout rootLayout, AppCompatImageView actionButton, LinearLayout listRow) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields it watches. The
    // concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = searchIcon;
    this.searchInput = searchInput;
    this.frameList = container;
    this.cancel = clearButton;
    this.filterRow = filterRow;
    this.headerRow = headerRow;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.txtNoDataFound = listRow;
  }

  public static SearchBarLayoutBinding bindDefault(@NonNull View root) {
    // Uses the default component, then follows the same path as bindWith.
    return bindWith(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBarLayoutBinding bindWith(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast requires the layout to be bound by a subclass of this type, otherwise it throws
    // ClassCastException.
    return (SearchBarLayoutBinding)bind(bindingComponent, root, AppResources.LayoutIds.searchBarLayout);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent, so a non-null parent can supply layout parameters and
    // receive the view when attachToParent is true.
    return inflateWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBarLayoutBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (SearchBarLayoutBinding)inflateInternal(inflater, AppResources.LayoutIds.searchBarLayout, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchBarLayoutBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the view comes back detached.
    return (SearchBarLayoutBinding)inflateInternal(inflater, AppResources.LayoutIds.searchBarLayout, null, false, bindingComponent);
  }
}
