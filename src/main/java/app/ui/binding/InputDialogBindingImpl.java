/*
 * Binds the views of a dialog layout to typed references and has no bound variables. The
 * constructor collects the views through mapBindings and the sViewsWithIds table, passes slots 1
 * to 9 to the parent class, keeps slot 0 as the root and marks the binding dirty. Since no
 * variable or observable field exists, each rebind only clears dirtyFlags, and hasPendingBindings
 * reports on that flag.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputDialogBindingImpl extends InputDialogBinding {

    @androidx.annotation.Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all 64 bits set, so any nonzero value means a rebind is pending. invalidateAll
     * narrows it to bit 0 and executeBindings clears it to zero.
     */
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull public final ConstraintLayout rootLayout;
    
    // Static mapping of view IDs
    static {
        // Each value is a slot in the array that mapBindings returns; 10 slots are allocated so
        // index 9 fits. Slot 0 has no entry because it holds the root.
        sViewsWithIds.put(AppResources.ViewIds.dividerView, 1);
        sViewsWithIds.put(AppResources.ViewIds.clearIcon, 2);
        sViewsWithIds.put(AppResources.ViewIds.hintText, 3);
        sViewsWithIds.put(AppResources.ViewIds.passwordLayout, 4);
        sViewsWithIds.put(AppResources.ViewIds.passwordInput, 5);
        sViewsWithIds.put(AppResources.ViewIds.emailLayout, 6);
        sViewsWithIds.put(AppResources.ViewIds.emailInput, 7);
        sViewsWithIds.put(AppResources.ViewIds.titleText, 8);
        sViewsWithIds.put(AppResources.ViewIds.errorText, 9);
    }
    
    public InputDialogBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 10, sIncludes, sViewsWithIds));
    }
    
    public InputDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 0 is the number of observed fields. The slot order here must follow the parent
        // constructor's parameters, and a cast throws ClassCastException if the layout holds
        // another view type under that id.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (ImageView) bindings[2],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[4]);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then tags root with this binding so
        // the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Reads and writes of dirtyFlags all happen under the instance lock, so
            // hasPendingBindings sees a consistent value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any id and ignores the value, because there is no variable to store it in.
        return true;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
