/*
 * Concrete binding for item_header. The static table puts R.id.headerTitleText at slot 1 and
 * R.id.headerDivider at slot 2, and mapBindings fills a 3-slot array with the root at slot 0. The
 * constructor hands those slots to ItemHeaderBinding. Afterwards only the pending flag in
 * dirtyFlags changes, since no variables are bound.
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

import com.example.purpleiptv.R;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        // Filled in the static block, so it is complete before any constructor passes it to
        // mapBindings.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.headerTitleText, 1);
        viewIdToIndex.put(R.id.headerDivider, 2);
    }

    public long dirtyFlags = -1L;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }

    public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (ConstraintLayout) bindings[0], // Index 0 (Root)
                (View) bindings[2],             // Index 2 (Divider)
                (TextView) bindings[1]         // Index 1 (Title Text)
        );

        // Clears the root's plain tag once mapBindings has read it.
        rootLayout.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind; executeBindings clears it again.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
