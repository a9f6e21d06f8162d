/*
 * Concrete live grid binding. ViewDataBinding.mapBindings locates the layout's two views, and the
 * constructor passes them to LiveGridBinding. It tracks a single dirty flag. The layout has no
 * variables or observed fields, so executeBindings only clears that flag and updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.LiveHorizontalGridView;

public class LiveGridBindingImpl extends LiveGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
     * clears it to 0.
     */
    public long dirtyFlags = -1;

    // Maps each view id to its index in the bindings array.
    static {
        // Slot 0 is taken by the content container, which is not in this map, so id-mapped views
        // start at 1; the grid gets 1 + 0 = 1, matching args[1] below.
        int included = 1;
        viewIdToIndex.put(AppResources.ViewIds.liveGrid, included + 0);
    }

    public LiveGridBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Sizes the array at 2, one slot for the container and one for the grid, and mapBindings
        // fills the slots from the tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                2,
                includedLayouts,
                viewIdToIndex
        ));
    }

    public LiveGridBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] args
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) args[0],
                (LiveHorizontalGridView) args[1]
        );
        // Clears the container's tag, then setRootTag records this binding on root, and
        // invalidateAll marks the binding dirty and requests the first pass.
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the starting -1 included, means a pass is still owed; the lock
            // keeps reads and writes of the flag consistent across threads.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object value
    ) {
        return true;
    }
}
