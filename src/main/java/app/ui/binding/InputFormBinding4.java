/*
 * Concrete BaseInputFormBinding for the input form layout. mapBindings collects the root
 * ConstraintLayout into slot 0 and ten id-marked views into slots 1 to 10, and the constructor
 * casts those slots into the base class fields in its parameter order. Like CardBinding2, it has
 * no variables or observed fields, so mDirtyFlags only tracks whether the first binding pass has
 * run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputFormBinding4 extends BaseInputFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are the indexes the constructor reads; adding an id here also means raising the
    // 11 in the mapBindings call.
    sViewsWithIds.put(AppResources.ViewIds.ERROR_TEXT, 1);
    sViewsWithIds.put(AppResources.ViewIds.LAYOUT_PASSWORD, 2);
    sViewsWithIds.put(AppResources.ViewIds.INPUT_PASSWORD, 3);
    sViewsWithIds.put(AppResources.ViewIds.LAYOUT_EMAIL, 4);
    sViewsWithIds.put(AppResources.ViewIds.INPUT_EMAIL, 5);
    sViewsWithIds.put(AppResources.ViewIds.LAYOUT_USERNAME, 6);
    sViewsWithIds.put(AppResources.ViewIds.INPUT_USERNAME, 7);
    sViewsWithIds.put(AppResources.ViewIds.LABEL_NAME, 8);
    sViewsWithIds.put(AppResources.ViewIds.LABEL_TITLE, 9);
    sViewsWithIds.put(AppResources.ViewIds.LABEL_PASSWORD, 10);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public InputFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root in slot 0 plus the ten ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public InputFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the base constructor. For example, the view with id
    // INPUT_PASSWORD lands in slot 3, is the fourth view argument and is stored in edtPlaylistUrl,
    // while ERROR_TEXT in slot 1 ends up in btnAddPlaylistSubmit.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[6]
        , (AppCompatTextView) bindings[10]
        , (TextInputLayout) bindings[2]
        , (TextInputLayout) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root carries no id entry, so its tag is cleared here, and setRootTag then ties this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag; it replaces the initial -1L and is cleared again by
      // executeBindings.
      mDirtyFlags = 0x1L;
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
    // No observable fields are registered, so no change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
