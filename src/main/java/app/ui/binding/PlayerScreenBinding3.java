/*
 * Concrete PlayerControlsBinding4 whose mapBindings call fills a twenty-slot array: slot 0 holds
 * the root and slots 1 to 19 hold the ids registered in sViewsWithIds. The three-argument
 * constructor casts each slot into the superclass's argument order. The included badge view is
 * wrapped by ToolbarBinding.bind instead of being stored bare. No variables are bound, so the
 * dirty flag is only set by invalidateAll and cleared by executeBindings, and hasPendingBindings
 * reads it under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayerScreenBinding3 extends PlayerControlsBinding4  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the array index read in the constructor; for example, channel_text is
        // slot 17 and becomes channelText, while player_title_text at slot 4 becomes titleText.
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.included_badge, 1);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.round_corner_layout, 2);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.controls_layout, 3);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.player_title_text, 4);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.duration_text, 5);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.subtitle_text, 6);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.top_bar, 7);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.next_button, 8);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.label_text, 9);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.side_bar, 10);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.prev_button, 11);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.status_text, 12);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.info_text, 13);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.bottom_bar, 14);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.play_button, 15);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.error_text, 16);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_text, 17);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.progress_bar, 18);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.time_text, 19);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    public PlayerScreenBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public PlayerScreenBinding3(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[17]
                , (bindings[1] != null) ? ToolbarBinding.bind((View) bindings[1]) : null
                , (com.alletec.player.presentation.customviews.SkyRoundCornerLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
        );
        // Removing the root's tag drops the marker mapBindings matched. setRootTag then records
        // this binding on root so it can be recovered from the view.
        this.overlayLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the entire rebind and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
