/*
 * Data-binding implementation for a layout holding two Buttons, a TextInputEditText, a
 * LinearLayoutCompat, two AppCompatTextViews and a FrameLayout. The two-argument constructor has
 * mapBindings collect the tagged views into a seven-slot array, and the three-argument constructor
 * casts each slot and passes it to the superclass. The dirty-flag methods track whether a rebind
 * is pending. No variables or observable fields are bound, so executeBindings only clears the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.example.purpleiptv.AppResources;

public class DialogPasswordBindingImpl extends DialogPasswordBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view ID to its slot in the bindings array; slot 0 is not listed and is
        // read below as the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.dialogMessage, 1);
        sViewsWithIds.put(AppResources.ViewIds.dialogTitle, 2);
        sViewsWithIds.put(AppResources.ViewIds.dialogButtonRow, 3);
        sViewsWithIds.put(AppResources.ViewIds.dialogInput, 4);
        sViewsWithIds.put(AppResources.ViewIds.dialogPositiveButton, 5);
        sViewsWithIds.put(AppResources.ViewIds.dialogNegativeButton, 6);
    }

    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;

    public DialogPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: slot 0 plus the six IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // react to. Slots are chosen by ID, not by position; for example, slot 5 is
        // dialogPositiveButton and goes first as a Button, and slot 6 (dialogNegativeButton)
        // follows.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // The argument is ignored and true is returned for any variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are written; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }
}
