/*
 * Data-binding implementation for the confirm dialog layout with no bound variables: mapBindings
 * fills a five-slot array, slot 0 being the root FrameLayout and slots 1 to 4 the views listed in
 * sViewsWithIds, and the second constructor casts those slots into the base class fields.
 * pendingFlags records whether a rebind is due; invalidateAll sets it and requests one, and
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {

 @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
    public static final SparseIntArray sViewsWithIds;

       static {

 // Maps each view id to its slot in the bindings array; these numbers must match the indexes the
 // constructor casts, so the title is slot 1, the message slot 2 and the two buttons slots 3 and
 // 4.
 sViewsWithIds = new SparseIntArray();
 sViewsWithIds.put(AppResources.ViewIds.dialogTitleText, 1);
 sViewsWithIds.put(AppResources.ViewIds.dialogMessageText, 2);
 sViewsWithIds.put(AppResources.ViewIds.dialogFirstButton, 3);
 sViewsWithIds.put(AppResources.ViewIds.dialogSecondButton, 4);
    }

    public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
 this.container.setTag(null);
 setRootTag(root);
        // Runs after the field initializer, so pendingFlags ends construction at 1 rather than -1,
        // and a rebind has been requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings next runs.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; no view values are written here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    // dirty flag
    public long pendingFlags = -1L;
}
