/*
 * Concrete ChannelInfoBinding that finds the root and eleven tagged child views in one pass and
 * hands them up to the parent constructor. sViewsWithIds gives each view id a slot number.
 * mapBindings fills a twelve-slot array from that table, with the root in slot 0. The
 * three-argument constructor then casts each slot into the parent's argument order. No variables
 * or expressions are bound, so the dirty flag only moves between being set by invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelInfoExtBinding extends ChannelInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the indices read in the three-argument constructor; for example,
        // date_text goes to slot 1 and bindings[1] becomes dateText.
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.date_text, 1);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.primary_image, 2);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_title_text, 3);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.icon_image, 4);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_subtitle_text, 5);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.badge_image, 6);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_duration_text, 7);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.secondary_image, 8);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.rating_text, 9);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.thumbnail_image, 10);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.count_text, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ChannelInfoExtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one root slot plus the eleven ids registered above; slots for views that
        // are not found stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ChannelInfoExtBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Zero observable local fields are tracked, which matches onFieldChange returning false
        // for every change.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Clearing the root's tag removes the marker mapBindings matched. setRootTag then stores
        // this binding on root so the library can find it from the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the instance lock because executeBindings clears the same flag from a
            // scheduled rebind.
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so scheduling does not hold it.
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
            // Nothing is written to the views; clearing the flag is the whole effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
