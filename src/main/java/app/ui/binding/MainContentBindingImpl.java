/*
 * Concrete binding for the mainContent2 layout with no bound variables: mapBindings gathers the
 * root and six ids into a seven-slot array, and the second constructor casts each slot into the
 * fields of MainContentBinding2. A single pending flag records whether a rebind is due;
 * invalidateAll sets it and requests one, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.AppResources;

public class MainContentBindingImpl extends MainContentBinding2 {

 @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
    public static final SparseIntArray sViewsWithIds;

       static {

 // Slots must match the casts below: 1 top layout, 2 icon, 3 title, 4 recycler view, 5 grid view,
 // 6 bottom layout, with slot 0 the root.
 sViewsWithIds = new SparseIntArray();
 sViewsWithIds.put(AppResources.ViewIds.mainTopLayout, 1);
 sViewsWithIds.put(AppResources.ViewIds.mainIconImage, 2);
 sViewsWithIds.put(AppResources.ViewIds.mainTitleText, 3);
 sViewsWithIds.put(AppResources.ViewIds.mainRecyclerView, 4);
 sViewsWithIds.put(AppResources.ViewIds.mainGridView, 5);
 sViewsWithIds.put(AppResources.ViewIds.mainBottomLayout, 6);
    }

    public MainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers: slot 3, the title,
        // comes first, and slot 0, the root, is fourth as rootLayout; 0 observed fields.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (VerticalGridView) bindings[5]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[6]
            );
 this.rootLayout.setTag(null);
 setRootTag(root);
        // Runs after the field initializer, so pendingFlags is 1, not -1, when construction ends
        // and a rebind has been requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    // dirty flag
    public long pendingFlags = -1L;
}
