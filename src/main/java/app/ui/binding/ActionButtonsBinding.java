/*
 * Binds the four action views of a layout, two buttons and two text views, by mapping view ids to
 * slots and handing them to ButtonPairBinding. The public constructor calls mapBindings to fill a
 * five-slot array. The second constructor casts each slot, stores the root and calls
 * invalidateAll, which requests a rebind. The binding declares no variables, so dirtyFlags only
 * tracks whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class ActionButtonsBinding extends ButtonPairBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Binding slot for each view id; slot 0 is the root.
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers 1 to 4 plus root slot 0 must fit the count of 5 passed to mapBindings, so
        // adding a view id means raising that count.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.action_second_text, 1);
        viewsWithIds.put(AppResources.ViewIds.action_first_text, 2);
        viewsWithIds.put(AppResources.ViewIds.action_second_button, 3);
        viewsWithIds.put(AppResources.ViewIds.action_first_button, 4);
    }

    @androidx.annotation.NonNull
    public final FrameLayout container;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before the rebind is
     * requested; zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public ActionButtonsBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the parent in descending order: 4 (first button), 3 (second button), 2
        // (first text) and 1 (second text). A view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, view, 0, (Button) bindings[4], (Button) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view, so a later bind
        // of the same view finds this binding.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports every variable id as handled and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
