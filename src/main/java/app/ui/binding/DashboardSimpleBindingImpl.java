/*
 * Concrete binding for player_controls with no variables or expressions. mapBindings walks the
 * inflated tree and fills a 19-slot array: slot 0 is the root, and slots 1 to 18 come from
 * viewIdMap. The second constructor casts each slot and passes it to DashboardSimpleBinding in
 * parameter order. The dirty flag only records that a rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.AppResources;

public class DashboardSimpleBindingImpl extends DashboardSimpleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot numbers here decide which constructor argument each view becomes. Changing a slot
        // means changing the matching bindings index below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(AppResources.ViewIds.progress_control, 1);
        viewIdMap.put(AppResources.ViewIds.extra_bar, 2);
        viewIdMap.put(AppResources.ViewIds.top_bar, 3);
        viewIdMap.put(AppResources.ViewIds.back_icon, 4);
        viewIdMap.put(AppResources.ViewIds.volume_bar, 5);
        viewIdMap.put(AppResources.ViewIds.pause_icon, 6);
        viewIdMap.put(AppResources.ViewIds.time_bar, 7);
        viewIdMap.put(AppResources.ViewIds.lock_icon, 8);
        viewIdMap.put(AppResources.ViewIds.seek_bar, 9);
        viewIdMap.put(AppResources.ViewIds.forward_icon, 10);
        viewIdMap.put(AppResources.ViewIds.bottom_bar, 11);
        viewIdMap.put(AppResources.ViewIds.settings_button, 12);
        viewIdMap.put(AppResources.ViewIds.subtitle_button, 13);
        viewIdMap.put(AppResources.ViewIds.favorite_button, 14);
        viewIdMap.put(AppResources.ViewIds.audio_button, 15);
        viewIdMap.put(AppResources.ViewIds.aspect_button, 16);
        viewIdMap.put(AppResources.ViewIds.cast_button, 17);
        viewIdMap.put(AppResources.ViewIds.player_view, 18);
    }

    public DashboardSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot in viewIdMap, which is 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    public DashboardSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, player_view maps to slot 18, bindings[18] is the first view argument, and
        // the base class stores it in bluePlayerView. Likewise aspect_button at slot 16 ends up in
        // btnProfile. Slot 1 goes through ToolbarBinding.bind only when a view was found there;
        // otherwise null reaches progressControl.
        super(bindingComponent, root, 0
            , (androidx.media3.ui.BluePlayerView) bindings[18]
            , (com.alletec.player.presentation.customviews.views.ImageTextButtonConstraintVertical) bindings[14]
            , (com.alletec.player.presentation.customviews.views.ImageTextButtonVertical) bindings[15]
            , (com.alletec.player.presentation.customviews.views.ImageTextButtonVertical) bindings[13]
            , (com.alletec.player.presentation.customviews.views.ImageTextButtonVertical) bindings[16]
            , (com.alletec.player.presentation.customviews.views.ImageTextButtonVertical) bindings[12]
            , (com.alletec.player.presentation.customviews.views.ImageTextButtonVertical) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        // controlsLayout is the root taken from slot 0. Its plain tag is cleared before setRootTag
        // attaches this binding to the root view.
        this.controlsLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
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
        // There are no observable fields (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole binding step; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // Non-zero while bindings are pending.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
