/*
 * Builds the profile binding by mapping the layout's ten id views into array slots, hands them to
 * AbstractProfileBinding, then keeps one dirty bit. Construction sets the bit through
 * invalidateAll and requests a rebind. executeBindings clears the bit without setting any view,
 * and hasPendingBindings reports whether the bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileBinding extends AbstractProfileBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // With no included layouts, mapBindings resolves only the ids listed in viewsWithIds.
        includes = null;
        // Values are array slots. Slot 0 stays for the root, so the top slot, 10, gives the array
        // size of 11 used in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.contentLayout, 1);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.subtitleLabel, 2);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.rightPanel, 3);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.avatarImage, 4);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.leftPanel, 5);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.titleLabel, 6);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.inputField, 7);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.checkBox, 8);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.primaryLabel, 9);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.secondaryLabel, 10);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings writes 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 11, includes, viewsWithIds));
    }

    public ProfileBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are reordered to match AbstractProfileBinding's parameters, e.g. slot 9
        // (primaryLabel) comes first and slot 2 (subtitleLabel) comes last. The pairs of
        // AppCompatTextViews and MaterialTextViews share types, so a swapped index still compiles
        // and fills the wrong field.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10]
        , (TextInputEditText) bindings[7], (ShapeableImageView) bindings[4]
        , (LinearLayout) bindings[5], (LinearLayout) bindings[3]
        , (ConstraintLayout) bindings[1], (CheckBox) bindings[8], (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there for
        // DataBindingUtil.getBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports success for every id even though nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were set up (0 in the super call), so no field change leads to a
        // rebind.
        return false;
    }

}
