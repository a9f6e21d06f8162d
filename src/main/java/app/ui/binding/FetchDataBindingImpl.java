/*
 * Data-binding implementation for a layout with an AppCompatImageView, an AppCompatTextView and a
 * LinearLayout under a ConstraintLayout root. mapBindings fills a four-slot array from the tagged
 * views. The superclass receives the three child views, and this class keeps the root itself. The
 * dirty flag is pending from construction until executeBindings clears it, and nothing is bound
 * when it runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.example.purpleiptv.AppResources;

public class FetchDataBindingImpl extends FetchDataBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers, not argument order, decide which view each super argument receives:
        // headerIcon is slot 1, headerItems 2 and headerTitle 3. The constructor therefore passes
        // slot 3, then 1, then 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.headerIcon, 1);
        sViewsWithIds.put(AppResources.ViewIds.headerItems, 2);
        sViewsWithIds.put(AppResources.ViewIds.headerTitle, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;

    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;

    public FetchDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FetchDataBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root ConstraintLayout is held here because the superclass constructor is not given
        // slot 0.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on; setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1 to mark a rebind as pending; the initial -1 already did so before
            // the constructor's call.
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
            // The value is ignored and success is reported for every variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0L;
        }
    }
}
