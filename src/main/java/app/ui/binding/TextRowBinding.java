/*
 * Concrete binding for a text-row layout, extending RowBaseBinding. mapBindings walks the root
 * into a 10-slot array: slot 0 is the FrameLayout root, and slots 1–9 are the nine text views
 * keyed by viewIds. Those slots are passed to the base in its parameter order. No variables or
 * fields are observed, so dirtyFlags only goes to 1 on invalidateAll and to 0 on executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class TextRowBinding extends RowBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // View id -> index in the bindings array
    static {
        // Nine ids fill slots 1–9. The root in slot 0 is found by its tag, so mapBindings gets a
        // size of 10.
        viewIds = new SparseIntArray();
        viewIds.put(AppResources.ViewIds.rowTextFirst, 1);
        viewIds.put(AppResources.ViewIds.rowTextSecond, 2);
        viewIds.put(AppResources.ViewIds.rowTextThird, 3);
        viewIds.put(AppResources.ViewIds.rowTextFourth, 4);
        viewIds.put(AppResources.ViewIds.rowTextFifth, 5);
        viewIds.put(AppResources.ViewIds.rowTextSixth, 6);
        viewIds.put(AppResources.ViewIds.rowTextSeventh, 7);
        viewIds.put(AppResources.ViewIds.rowTextEighth, 8);
        viewIds.put(AppResources.ViewIds.rowTextNinth, 9);
    }

    /**
     * Set to -1 during construction, to 1 by invalidateAll and to 0 by executeBindings.
     */
    public long dirtyFlags;

    public TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    public TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. For
        // example, bindings[7] (rowTextSeventh) goes first and bindings[0], the root, goes fifth.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (FrameLayout) bindings[0],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        // Clears the root's layout tag after mapping. setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a rebind that only resets the flags, because nothing is bound.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
