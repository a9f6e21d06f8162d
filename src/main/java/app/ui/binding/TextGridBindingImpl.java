/*
 * Concrete text grid binding: mapBindings fills a 10-entry array from the root using the slot
 * table, and the second constructor hands slots 1 to 9 to TextGridBinding's constructor and keeps
 * slot 0 as the root layout. The dirty flag is set at construction and by invalidateAll, and
 * cleared by executeBindings; no variables are bound, so no view changes on rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class TextGridBindingImpl extends TextGridBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 do not follow argument order; for example slot 7 is passed as firstText and slot
   * 2 as eighthText.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.dividerView, 1);
    sViewsWithIds.put(AppResources.ViewIds.eighthText, 2);
    sViewsWithIds.put(AppResources.ViewIds.fourthText, 3);
    sViewsWithIds.put(AppResources.ViewIds.thirdText, 4);
    sViewsWithIds.put(AppResources.ViewIds.sixthText, 5);
    sViewsWithIds.put(AppResources.ViewIds.fifthText, 6);
    sViewsWithIds.put(AppResources.ViewIds.firstText, 7);
    sViewsWithIds.put(AppResources.ViewIds.secondText, 8);
    sViewsWithIds.put(AppResources.ViewIds.seventhText, 9);
  }
  /**
   * Slot 0, the root ConstraintLayout, is kept here because TextGridBinding has no field for it.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public TextGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public TextGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared once mapBindings has used it, and setRootTag then links
    // this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
