/*
 * Binds a card layout with an image and a text view, mapping their ids to slots and passing them
 * with the ConstraintLayout root to ImageTextBinding. The layout has no variables, so dirtyFlags
 * only records whether a rebind is pending. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports it, all under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class ItemCardBinding2 extends ImageTextBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Binding slot for each view id; slot 0 is the root.
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 and 2 plus root slot 0 fill the array of 3 that mapBindings is asked for, so a
        // new id needs a larger count.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.item_card_image, 1);
        viewsWithIds.put(AppResources.ViewIds.item_card_text, 2);
    }

    public long dirtyFlags = -1L;

    public ItemCardBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    public ItemCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slot 1 as the image, slot 0 as the root layout and slot 2 as the text; a view of
        // another type throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // Clears the container's tag, then setRootTag records this binding on the root view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; only the pending flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
