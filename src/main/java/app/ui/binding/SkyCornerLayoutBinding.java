/*
 * Builds a SkyRoundCornerBinding from a view of its layout by mapping seven slots and passing six
 * of them to the superclass. The root ConstraintLayout is kept in its own field. There are no
 * variables or observed fields, so executeBindings only clears the dirty flags, setVariable
 * accepts anything and onFieldChange reports no change. invalidateAll marks work pending and
 * requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.VerticalGridView;

import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for the rounded-corner grid layout.
 */
public class SkyCornerLayoutBinding extends SkyRoundCornerBinding  {
    /**
     * These slot numbers must match the bindings indexes read in the constructor below; slot 0 is
     * the root, which has no entry here.
     */
    public static final @Nullable IncludedLayouts INCLUDES;
    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.background, 1);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.subtitleView, 2);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.gridView, 3);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.skyLayout, 4);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.container, 5);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.titleView, 6);
    }

    /**
     * Nonzero means bindings are pending; the overrides below read and write it under
     * synchronized(this).
     */
    public long mDirtyFlags;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SkyCornerLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings returns seven slots, one more than the six mapped IDs, because slot 0 holds
        // the root view.
        this(component, root, mapBindings(component, root, 7, INCLUDES, sViewsWithIds));
    }

    public SkyCornerLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are read in the superclass constructor's parameter order rather than slot order: 4
        // skyLayout, 1 background, 5 container, 6 titleView, 2 subtitleView, 3 gridView.
        super(component, root, 0
                , (SkyRoundCornerLayout) bindings[4]
                , (View) bindings[1]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (VerticalGridView) bindings[3]
        );
        mDirtyFlags = 0xffffffffffffffffL;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root, after which setRootTag records this binding on
        // root so it can be found from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value above with 1 and schedules a rebind, so hasPendingBindings
        // stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
