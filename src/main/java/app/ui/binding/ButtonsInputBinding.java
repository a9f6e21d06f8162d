/*
 * Connects a dialog layout to typed references for its title, message, text input and two buttons,
 * and has no data variables. The first constructor fills a views array through mapBindings and
 * sViewsWithIds, and the second hands the typed views to the base class. The dirtyFlags field
 * drives the rebind cycle: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonsInputBinding extends FormDialogBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    // view id -> index in the mapped views array
    static {
        sViewsWithIds.put(AppResources.ViewIds.messageView, 1);
        sViewsWithIds.put(AppResources.ViewIds.titleView, 2);
        sViewsWithIds.put(AppResources.ViewIds.buttonRow, 3);
        sViewsWithIds.put(AppResources.ViewIds.inputField, 4);
        sViewsWithIds.put(AppResources.ViewIds.positiveButton, 5);
        sViewsWithIds.put(AppResources.ViewIds.negativeButton, 6);
    }

    public ButtonsInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the six ids mapped above, plus slot 0, which is not in
        // sViewsWithIds and is cast below to a FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ButtonsInputBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the base constructor's order, not slot order, so views[5] and views[6]
        // go first. Reordering either side swaps views or makes a cast throw.
        super(bindingComponent, root, 0
            , (Button) views[5]
            , (Button) views[6]
            , (TextInputEditText) views[4]
            , (FrameLayout) views[0]
            , (LinearLayoutCompat) views[3]
            , (AppCompatTextView) views[2]
            , (AppCompatTextView) views[1]);

        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
    requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled but stores nothing, so setting a variable never
        // changes a view.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
