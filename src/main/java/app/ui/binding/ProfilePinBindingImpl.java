/*
 * Concrete ProfilePinBinding that finds the root FrameLayout and seven tagged children in one
 * mapBindings pass and passes them to the superclass constructor by position. Slot numbers come
 * from sViewsWithIds: title_text is 1, the two input labels are 2 and 4, the two TextInputEditText
 * inputs are 3 and 5, and the two action texts are 6 and 7. invalidateAll sets the dirty flag and
 * executeBindings clears it, and nothing else touches the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfilePinBindingImpl extends ProfilePinBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.title_text, 1);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.first_input_label, 2);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.first_input, 3);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.second_input_label, 4);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.second_input, 5);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.first_action_text, 6);
        sViewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.second_action_text, 7);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ProfilePinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at index 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProfilePinBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: action texts 6 and 7, first
        // input 3, the root FrameLayout 0, second input 5, labels 2 and 4, then title 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tag on the inherited submitContainer view, then stores this binding on root
        // through setRootTag.
        this.submitContainer.setTag(null);
        setRootTag(root);
        // Leaves the new binding marked dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the same instance lock that hasPendingBindings and executeBindings take.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, since no variables or expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
