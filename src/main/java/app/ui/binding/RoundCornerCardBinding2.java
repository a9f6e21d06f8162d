/*
 * Connects the views of a card layout to the RoundCornerCardBinding fields through data binding
 * and keeps a rebind flag. The first constructor maps the view tree into an 8-slot array through
 * sViewsWithIds. The second constructor casts the slots into the parent constructor, clears the
 * contentLayout tag and calls invalidateAll. invalidateAll, executeBindings and hasPendingBindings
 * all share mDirtyFlags under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundCornerCardBinding2 extends RoundCornerCardBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 and slot 0 is not assigned here, hence the size 8 passed to
        // mapBindings.
        sViewsWithIds.put(AppResources.ViewIds.pj, 1);
        sViewsWithIds.put(AppResources.ViewIds.wj, 2);
        sViewsWithIds.put(AppResources.ViewIds.ya, 3);
        sViewsWithIds.put(AppResources.ViewIds.c9, 4);
        sViewsWithIds.put(AppResources.ViewIds.d4, 5);
        sViewsWithIds.put(AppResources.ViewIds.a6, 6);
        sViewsWithIds.put(AppResources.ViewIds.P5, 7);
    }

    public RoundCornerCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RoundCornerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as its ConstraintLayout argument and slot 4 as the
        // SkyRoundCornerLayout. Argument order follows the parent's parameters, not slot numbers,
        // and the 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alletec.player.presentation.customviews.SkyRoundCornerLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // contentLayout is a parent field. Its tag is cleared before setRootTag(root) links the
        // root view to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending flag, which hasPendingBindings reads as true.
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
            // Clearing the flag is the whole rebind here, since no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
