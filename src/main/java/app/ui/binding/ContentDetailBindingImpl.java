/*
 * Concrete binding for the content detail layout. A static table assigns each of fifteen view ids
 * a slot in the array built by mapBindings. The second constructor passes those slots to the
 * superclass, wrapping slot 1 in a ToolbarBinding, and keeps slot 0 as the root ConstraintLayout.
 * Its dirty-flag methods share mDirtyFlags under the object's lock, and executeBindings only
 * clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class ContentDetailBindingImpl extends ContentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the fifteen ids take slots 1 to 15, so mapBindings is called with
        // 16. For example, detail_cast_grid maps to slot 15, which the constructor passes into the
        // castGrid parameter, so it is stored in vgvSeasons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.detail_content_info, 1);
        sViewsWithIds.put(AppResources.ViewIds.detail_poster_image, 2);
        sViewsWithIds.put(AppResources.ViewIds.detail_divider, 3);
        sViewsWithIds.put(AppResources.ViewIds.detail_guideline, 4);
        sViewsWithIds.put(AppResources.ViewIds.detail_genre_text, 5);
        sViewsWithIds.put(AppResources.ViewIds.detail_group, 6);
        sViewsWithIds.put(AppResources.ViewIds.detail_container, 7);
        sViewsWithIds.put(AppResources.ViewIds.detail_rating_bar, 8);
        sViewsWithIds.put(AppResources.ViewIds.detail_subtitle_text, 9);
        sViewsWithIds.put(AppResources.ViewIds.detail_description_text, 10);
        sViewsWithIds.put(AppResources.ViewIds.detail_duration_text, 11);
        sViewsWithIds.put(AppResources.ViewIds.detail_year_text, 12);
        sViewsWithIds.put(AppResources.ViewIds.detail_title_text, 13);
        sViewsWithIds.put(AppResources.ViewIds.detail_episodes_grid, 14);
        sViewsWithIds.put(AppResources.ViewIds.detail_cast_grid, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's call to invalidateAll sets it to 0x1, and it
     * stays nonzero until executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;

    public ContentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ContentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.alletec.player.presentation.customviews.SvgRatingBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.leanback.widget.VerticalGridView) bindings[15]
            , (androidx.leanback.widget.VerticalGridView) bindings[14]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root view carried, then setRootTag links this binding to root before
        // the first rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so hasPendingBindings on another thread sees either the
                // old value or 0x1, never a partial update.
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
        // Reports success for every variableId and keeps no reference to the value.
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
            // Only resets the flag under the lock; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
