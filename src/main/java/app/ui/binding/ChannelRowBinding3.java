/*
 * Gives typed access to the views of a list row layout through data binding and tracks whether a
 * rebind is pending. The first constructor has ViewDataBinding.mapBindings walk the inflated tree
 * into an 11-slot array, placing views by id through sViewsWithIds. The second constructor casts
 * those slots into the ListItemDetailBinding constructor. No variables or observed fields exist,
 * so a rebind only moves mDirtyFlags: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChannelRowBinding3 extends ListItemDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array, and slot 0 is not assigned here.
        // Slots therefore run from 1 to 10, and the size 11 passed to mapBindings must stay one
        // above the highest slot.
        sViewsWithIds.put(AppResources.ViewIds.aj, 1);
        sViewsWithIds.put(AppResources.ViewIds.ih, 2);
        sViewsWithIds.put(AppResources.ViewIds.jh, 3);
        sViewsWithIds.put(AppResources.ViewIds.K6, 4);
        sViewsWithIds.put(AppResources.ViewIds.J6, 5);
        sViewsWithIds.put(AppResources.ViewIds.Sg, 6);
        sViewsWithIds.put(AppResources.ViewIds.Ah, 7);
        sViewsWithIds.put(AppResources.ViewIds.E0, 8);
        sViewsWithIds.put(AppResources.ViewIds.i0, 9);
        sViewsWithIds.put(AppResources.ViewIds.pf, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChannelRowBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ChannelRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 9 becomes the first
        // TextView and slot 1 the final View. Renumbering a slot means moving its cast, and the 0
        // is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
