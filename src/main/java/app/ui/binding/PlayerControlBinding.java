/*
 * Maps the views of a layout into the MainContentBinding fields through data binding and tracks
 * pending rebinds. The first constructor has ViewDataBinding.mapBindings fill a 38-slot array from
 * the view tree, with sViewsWithIds giving each id its slot. The second constructor casts every
 * slot into the parent constructor and wraps one slot in a nested HeaderBinding. mDirtyFlags is
 * the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerControlBinding extends MainContentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 37 are assigned here and slot 0 is not in the map, which is why the array
        // size below is 38. A new id needs the next free slot and a size one larger.
        sViewsWithIds.put(AppResources.ViewIds.v7, 1);
        sViewsWithIds.put(AppResources.ViewIds.j2, 2);
        sViewsWithIds.put(AppResources.ViewIds.h4, 3);
        sViewsWithIds.put(AppResources.ViewIds.zj, 4);
        sViewsWithIds.put(AppResources.ViewIds.Nh, 5);
        sViewsWithIds.put(AppResources.ViewIds.kj, 6);
        sViewsWithIds.put(AppResources.ViewIds.x8, 7);
        sViewsWithIds.put(AppResources.ViewIds.q6, 8);
        sViewsWithIds.put(AppResources.ViewIds.l0, 9);
        sViewsWithIds.put(AppResources.ViewIds.y9, 10);
        sViewsWithIds.put(AppResources.ViewIds.p7, 11);
        sViewsWithIds.put(AppResources.ViewIds.r1, 12);
        sViewsWithIds.put(AppResources.ViewIds.i4, 13);
        sViewsWithIds.put(AppResources.ViewIds.Aj, 14);
        sViewsWithIds.put(AppResources.ViewIds.Kh, 15);
        sViewsWithIds.put(AppResources.ViewIds.lj, 16);
        sViewsWithIds.put(AppResources.ViewIds.l2, 17);
        sViewsWithIds.put(AppResources.ViewIds.t9, 18);
        sViewsWithIds.put(AppResources.ViewIds.l7, 19);
        sViewsWithIds.put(AppResources.ViewIds.f1, 20);
        sViewsWithIds.put(AppResources.ViewIds.w8, 21);
        sViewsWithIds.put(AppResources.ViewIds.m6, 22);
        sViewsWithIds.put(AppResources.ViewIds.j0, 23);
        sViewsWithIds.put(AppResources.ViewIds.e9, 24);
        sViewsWithIds.put(AppResources.ViewIds.U6, 25);
        sViewsWithIds.put(AppResources.ViewIds.P0, 26);
        sViewsWithIds.put(AppResources.ViewIds.j4, 27);
        sViewsWithIds.put(AppResources.ViewIds.Bj, 28);
        sViewsWithIds.put(AppResources.ViewIds.Hh, 29);
        sViewsWithIds.put(AppResources.ViewIds.mj, 30);
        sViewsWithIds.put(AppResources.ViewIds.m2, 31);
        sViewsWithIds.put(AppResources.ViewIds.F7, 32);
        sViewsWithIds.put(AppResources.ViewIds.W4, 33);
        sViewsWithIds.put(AppResources.ViewIds.H, 34);
        sViewsWithIds.put(AppResources.ViewIds.z8, 35);
        sViewsWithIds.put(AppResources.ViewIds.r6, 36);
        sViewsWithIds.put(AppResources.ViewIds.m0, 37);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each matching view in its slot of a fresh array. A slot it does not
        // fill stays null, and the casts below pass that null on unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainContentBinding's parameter order, which jumps between slots (34,
        // 23, 9, …), so a slot and its parameter position must change together. Slot 1 is not
        // passed as a plain view: it is wrapped with HeaderBinding.bind, and null is passed when
        // that slot is empty. The 0 tells ViewDataBinding there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            );
        // Slot 0 is kept in this class's own field instead of being passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Its tag is cleared, and then setRootTag(root) links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. This binding uses the single flag 1, which
                // replaces the all-ones start value set by the field initializer.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released; the lock only guards the flag write.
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
        // With zero observed fields registered, no local field id can match, so every change
        // report returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // executeBindings writes to no view. It only clears the flag, after which
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
