/*
 * Concrete binding for detail_content. It maps the inflated tree into a 40-slot view array and
 * passes the slots to DetailContentBinding in the order that class's constructor expects. The
 * layout declares no variables or observables, so the ViewDataBinding hooks only manage
 * mDirtyFlags. invalidateAll marks the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Every read and write of the flag happens
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class DetailContentBindingImpl extends DetailContentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, which has all bits set, so the instance counts as having pending bindings even
     * before invalidateAll writes 1.
     */
    public long mDirtyFlags = -1;
    /**
     * The layout root, taken from slot 0 of the mapped array. It has no entry in sViewsWithIds
     * because mapBindings fills slot 0 with the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // View id -> index in the array handed to the constructor
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices run from 1 to 39 with no gaps, so together with slot 0 they fill exactly the 40
        // slots requested below. A new id needs the next free index and a larger count there.
        sparseIntArray.put(AppResources.ViewIds.header, 1);
        sViewsWithIds.put(AppResources.ViewIds.top_view, 2);
        sViewsWithIds.put(AppResources.ViewIds.first_section_layout, 3);
        sViewsWithIds.put(AppResources.ViewIds.first_section_view, 4);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_1, 5);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_2, 6);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_3, 7);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_4, 8);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_5, 9);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_6, 10);
        sViewsWithIds.put(AppResources.ViewIds.first_section_item_7, 11);
        sViewsWithIds.put(AppResources.ViewIds.first_section_text, 12);
        sViewsWithIds.put(AppResources.ViewIds.second_section_layout, 13);
        sViewsWithIds.put(AppResources.ViewIds.second_section_view, 14);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_1, 15);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_2, 16);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_3, 17);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_4, 18);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_5, 19);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_6, 20);
        sViewsWithIds.put(AppResources.ViewIds.second_section_item_7, 21);
        sViewsWithIds.put(AppResources.ViewIds.second_section_text, 22);
        sViewsWithIds.put(AppResources.ViewIds.third_section_layout, 23);
        sViewsWithIds.put(AppResources.ViewIds.third_section_view, 24);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_1, 25);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_2, 26);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_3, 27);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_4, 28);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_5, 29);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_6, 30);
        sViewsWithIds.put(AppResources.ViewIds.third_section_item_7, 31);
        sViewsWithIds.put(AppResources.ViewIds.third_section_text, 32);
        sViewsWithIds.put(AppResources.ViewIds.bottom_layout, 33);
        sViewsWithIds.put(AppResources.ViewIds.frame_layout, 34);
        sViewsWithIds.put(AppResources.ViewIds.check_box, 35);
        sViewsWithIds.put(AppResources.ViewIds.check_box_text, 36);
        sViewsWithIds.put(AppResources.ViewIds.footer_layout, 37);
        sViewsWithIds.put(AppResources.ViewIds.footer_first_text, 38);
        sViewsWithIds.put(AppResources.ViewIds.footer_second_text, 39);
    }

    public DetailContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Walks the view tree and fills an array of 40 entries, one per index in sViewsWithIds
        // plus the root, then delegates to the array constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 40, sIncludes, sViewsWithIds));
    }

    public DetailContentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each argument reads the slot its view id was given above. For example,
        // third_section_item_2 was put at 26, so objArr[26] fills the last third-section item
        // position and ends up in thirdSectionItem2. The 0 is the number of observed local fields,
        // and slot 1 is wrapped with HeaderBinding.bind when present and passed as null otherwise.
        super(dataBindingComponent, view, 0, (View) objArr[24], (View) objArr[4], (View) objArr[2], (View) objArr[14], (AppCompatCheckBox) objArr[35], (FrameLayout) objArr[34], objArr[1] != null ? HeaderBinding.bind((View) objArr[1]) : null, (LinearLayout) objArr[33], (ConstraintLayout) objArr[23], (LinearLayout) objArr[37], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[13], (AppCompatTextView) objArr[32], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[22], (TextView) objArr[36], (AppCompatTextView) objArr[25], (AppCompatTextView) objArr[27], (AppCompatTextView) objArr[28], (AppCompatTextView) objArr[29], (AppCompatTextView) objArr[30], (AppCompatTextView) objArr[31], (AppCompatTextView) objArr[26], (AppCompatTextView) objArr[39], (AppCompatTextView) objArr[38], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[19], (AppCompatTextView) objArr[20], (AppCompatTextView) objArr[21], (AppCompatTextView) objArr[16]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Resets the root's tag to null. This runs after mapping, which reads view tags, and
        // before setRootTag.
        this.rootLayout.setTag((Object) null);
        // Records this binding on the root view, so a later binding lookup on the same view can
        // find it.
        setRootTag(view);
        // Runs last, once every field is set, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses. Plain assignment is enough because there
            // is no other state to merge.
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; the library decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value covers both the initial -1 and the 1 set by invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports any variable id as accepted while storing nothing, so callers see success for
        // every id and value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so a pass only clears the flag. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }
}
