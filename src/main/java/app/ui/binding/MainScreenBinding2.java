/*
 * Binds a screen of nested layouts, an image, a text, a frame, a RecyclerView and a leanback
 * VerticalGridView, passing them with the ConstraintLayout root to ListScreenBinding. mapBindings
 * fills an eight-slot array from the id table, and the second constructor casts each slot and then
 * calls invalidateAll to schedule a rebind. With no variables, dirtyFlags only marks a pending
 * rebind. invalidateAll sets it and executeBindings clears it, under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.AppResources;

public class MainScreenBinding2 extends ListScreenBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Binding slot for each view id; slot 0 is the root.
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Ids take slots 1 to 7 and the root takes slot 0, matching the count of 8 passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.main_first_linear_layout, 1);
        viewsWithIds.put(AppResources.ViewIds.main_image, 2);
        viewsWithIds.put(AppResources.ViewIds.main_text, 3);
        viewsWithIds.put(AppResources.ViewIds.main_frame, 4);
        viewsWithIds.put(AppResources.ViewIds.main_recycler_view, 5);
        viewsWithIds.put(AppResources.ViewIds.main_grid_view, 6);
        viewsWithIds.put(AppResources.ViewIds.main_second_linear_layout, 7);
    }

    public long dirtyFlags = -1L;

    public MainScreenBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    public MainScreenBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the parent in the order 6 (grid), 5 (recycler), 4 (frame), 3 (text), 2
        // (image), 1 (first linear layout), 0 (root), 7 (second linear layout). A wrong index
        // either throws ClassCastException here or, for the two LinearLayouts, silently hands over
        // the other view.
        super(bindingComponent, view, 0, (VerticalGridView) bindings[6], (RecyclerView) bindings[5], (FrameLayout) bindings[4], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[7]);
        // Clears the tag on rootLayout before setRootTag stores this binding on view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is accepted and the value dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
