/*
 * Data-binding implementation for the fragment host layout. mapBindings gathers slot 0 and three
 * tagged children into a four-slot array. Slot 1 is wrapped in its own HeaderBinding, and the
 * other children are cast and passed up. The root ConstraintLayout is held here, and the dirty
 * flag is pending on construction until executeBindings clears it without binding any values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.example.purpleiptv.AppResources;

public class FragmentHostBindingImpl extends FragmentHostBinding  {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // fragmentHostHeader is slot 1, fragmentHostContainer slot 2 and fragmentHostTitle slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.fragmentHostHeader, 1);
        sViewsWithIds.put(AppResources.ViewIds.fragmentHostContainer, 2);
        sViewsWithIds.put(AppResources.ViewIds.fragmentHostTitle, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;

    public FragmentHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHostBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by ID, not by order: slot 2 goes first as the container, then the header,
        // then slot 3 as the TextView. If slot 1 is null, null is passed instead of a
        // HeaderBinding, so innerBinding can be null.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept in this class; its tag is cleared after mapping, and setRootTag records
        // this binding on the view.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            // The variable is ignored; true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 is passed to super), so field changes never trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
