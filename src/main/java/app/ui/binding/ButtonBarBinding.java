/*
 * Wraps a dialog layout whose root is a FrameLayout holding header text, body text and two
 * buttons, and hands each view to DialogBinding by its slot. The constructor and invalidateAll set
 * the dirty flag, hasPendingBindings reports it, and executeBindings clears it; no variables or
 * observed fields are bound, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class ButtonBarBinding extends DialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 4; slot 0 is the root, so mapBindings is asked for 5 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.dialogHeaderText, 1);
    sViewsWithIds.put(AppResources.ViewIds.dialogBodyText, 2);
    sViewsWithIds.put(AppResources.ViewIds.dialogFirstButton, 3);
    sViewsWithIds.put(AppResources.ViewIds.dialogSecondButton, 4);
  }

  /**
   * The methods here write only 1 (rebind pending) and 0 (bindings current); the initial -1 is
   * replaced by invalidateAll before the constructor returns.
   */
  public long mDirtyFlags = -1L;

  public ButtonBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are the first and second buttons, 0 the root frame, 2 the body text and 1 the
    // header text.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (FrameLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.container.setTag(null);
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
