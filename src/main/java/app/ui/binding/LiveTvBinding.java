/*
 * Concrete data binding for a live channel screen layout that declares no binding variables. The
 * static table maps seventeen view ids to slots 1 through 17 of an 18-slot array filled by
 * mapBindings, with slot 0 holding the root. The second constructor casts each slot and hands the
 * views to LiveChannelsBinding. A dirty-flag word, guarded by synchronizing on the binding, tracks
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.alletec.player.presentation.customviews.LiveVerticalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveTvBinding extends LiveChannelsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are indexes into the bindings array. For example,
     * R.id.channelGrid goes to index 17, which the constructor casts to LiveVerticalGridView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionPanel, 1);
        sViewsWithIds.put(R.id.badgeIcon, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.lockIcon, 4);
        sViewsWithIds.put(R.id.playIcon, 5);
        sViewsWithIds.put(R.id.liveIcon, 6);
        sViewsWithIds.put(R.id.bottomPanel, 7);
        sViewsWithIds.put(R.id.favoriteIcon, 8);
        sViewsWithIds.put(R.id.frameContainer, 9);
        sViewsWithIds.put(R.id.extraPanel, 10);
        sViewsWithIds.put(R.id.sidePanel, 11);
        sViewsWithIds.put(R.id.logoIcon, 12);
        sViewsWithIds.put(R.id.infoPanel, 13);
        sViewsWithIds.put(R.id.footerPanel, 14);
        sViewsWithIds.put(R.id.statusPanel, 15);
        sViewsWithIds.put(R.id.categoryList, 16);
        sViewsWithIds.put(R.id.channelGrid, 17);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    public LiveTvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: index 0 for the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LiveTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LiveVerticalGridView) bindings[17]
            , (RecyclerView) bindings[16]
            , (AppCompatImageView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[14]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[15]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (AppCompatImageView) bindings[7]
            );
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        // invalidateAll then schedules the first binding pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, yet every variableId is reported as accepted and nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false. No view property is set, since
        // the binding has no variables or observed fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
