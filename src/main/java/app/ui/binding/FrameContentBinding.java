/*
 * Builds the ContentFrameBinding fields from a view of the contentFrame layout by mapping its
 * views into numbered slots. It keeps a dirty-flag word that ViewDataBinding reads. The layout has
 * no variables or observed fields, so executeBindings only clears the flags, setVariable accepts
 * anything and onFieldChange reports no change. invalidateAll marks work pending and asks for a
 * rebind, which later runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for the content frame layout.
 */
public class FrameContentBinding extends ContentFrameBinding  {
    /**
     * sViewsWithIds gives the slot for each view with an ID: toolbar goes in slot 1 and
     * frameContainer in slot 2, with slot 0 holding the root.
     */
    public static final @Nullable IncludedLayouts INCLUDES;
    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.toolbar, 1);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.frameContainer, 2);
    }

    public long mDirtyFlags;

    public FrameContentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills an array of three slots from root following sViewsWithIds; INCLUDES is
        // null because no included layouts are mapped.
        this(component, root, mapBindings(component, root, 3, INCLUDES, sViewsWithIds));
    }

    public FrameContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A missing toolbar yields a null HeaderBinding instead of an exception, while the other
        // two slots are cast directly.
        super(component, root, 0,
                bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null,
                (FrameLayout) bindings[2],
                (ConstraintLayout) bindings[0]);
        // invalidateAll at the end overwrites this value with 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 0xffffffffffffffffL;
        rootLayout.setTag(null);
        setRootTag(root);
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
            // Setting the flag under the lock and calling requestRebind outside it lets a later
            // executeBindings clear the flag.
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
