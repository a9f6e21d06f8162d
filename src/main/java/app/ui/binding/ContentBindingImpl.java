/*
 * Concrete data binding for a layout that declares no variables or expressions. The first
 * constructor lets mapBindings collect the root and the eight ids in viewIdMap into a nine-slot
 * array. The second constructor hands those slots to ScrollContentBinding by index. A single dirty
 * flag records pending work, and executeBindings only clears it because no view values are
 * computed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.AppResources;

public class ContentBindingImpl extends ScrollContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots run from 1 to 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(AppResources.ViewIds.content_scroll, 1);
        viewIdMap.put(AppResources.ViewIds.content_secondary_image, 2);
        viewIdMap.put(AppResources.ViewIds.content_primary_image, 3);
        viewIdMap.put(AppResources.ViewIds.content_container, 4);
        viewIdMap.put(AppResources.ViewIds.content_tertiary_text, 5);
        viewIdMap.put(AppResources.ViewIds.content_secondary_text, 6);
        viewIdMap.put(AppResources.ViewIds.content_primary_text, 7);
        viewIdMap.put(AppResources.ViewIds.content_extra_text, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is one more than the largest slot in viewIdMap, which is 8, so every mapped
        // view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Slot numbers decide which view becomes
        // which argument: content_primary_image sits at slot 3, so bindings[3] becomes the first
        // ImageView argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, after which setRootTag attaches this binding to the root
        // view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, under the same lock the writers use. No views are updated.
            mDirtyFlags = 0;
        }
    }
    // Non-zero while bindings are pending.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
