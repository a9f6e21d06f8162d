/*
 * Binds the views of an input form layout into the InputFormBinding5 fields with data binding and
 * keeps a pending-rebind flag. mapBindings fills a 7-slot array using sViewsWithIds, and the
 * second constructor casts those slots into the parent. invalidateAll then marks one pending
 * rebind, which executeBindings clears without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchFieldBinding extends InputFormBinding5 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are assigned here and slot 0 is not in the map, so the array size passed
        // below is 7.
        sViewsWithIds.put(AppResources.ViewIds.A2, 1);
        sViewsWithIds.put(AppResources.ViewIds.xd, 2);
        sViewsWithIds.put(AppResources.ViewIds.vg, 3);
        sViewsWithIds.put(AppResources.ViewIds.j3, 4);
        sViewsWithIds.put(AppResources.ViewIds.w0, 5);
        sViewsWithIds.put(AppResources.ViewIds.v0, 6);
    }

    public SearchFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the first argument and slot 4 becomes the TextInputEditText. Arguments follow
        // the parent's order, so moving a slot means moving its cast, and the 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // rootLayout is inherited. Clearing its tag and then calling setRootTag(root) leaves the
        // root linked to this binding.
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
            // No field is observed, so every change report returns false.
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Cleared under the same lock that invalidateAll uses for its write. hasPendingBindings
        // then returns false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
