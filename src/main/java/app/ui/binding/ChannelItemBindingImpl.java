/*
 * Concrete binding for a channel row layout. The static table maps each view id to a slot in the
 * array that mapBindings fills. The second constructor hands slots 1 to 11 to the superclass in
 * its parameter order and keeps slot 0 as the root ConstraintLayout. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock. invalidateAll
 * sets the flag and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChannelItemBindingImpl extends ChannelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes. Slot 0 is kept for the root, so the
        // eleven ids fill slots 1 to 11 and mapBindings is sized 12. For example,
        // channel_name_text lands in slot 3, which the constructor passes as the last TextView
        // argument to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_primary_view, 1);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_secondary_view, 2);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_name_text, 3);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_secondary_layout, 4);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_secondary_icon, 5);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_secondary_text, 6);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_primary_layout, 7);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_primary_icon, 8);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_primary_text, 9);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_info_text, 10);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.channel_extra_text, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x1,
     * and the value stays nonzero until executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;

    public ChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views by position, not by slot number, so the slot order here
        // (1, 2, 7, 4, 8, 5, 9, 6, 10, 11, 3) must match its parameter list exactly.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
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
        // The lock keeps this write from interleaving with the reads in hasPendingBindings and the
        // reset in executeBindings on other threads.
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
        // Reports success for every variableId and stores nothing, so no later step reads the
        // value.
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
            // Only resets the flag under the lock; no view is written here, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
