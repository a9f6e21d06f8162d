/*
 * Maps the form layout's views into an Object array through mapBindings, hands them to
 * DnsCodeLoginBinding, and tracks a single dirty bit. The constructor calls invalidateAll, which
 * sets the bit and requests a rebind. executeBindings later zeroes the bit, after which
 * hasPendingBindings reports false unless the bit is set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the form layout: the root plus eleven views found by id and passed to DnsCodeLoginBinding by
 * position. It declares no variables, so a rebind only clears the dirty flag.
 */
public class DnsCodeLoginBindingImpl extends DnsCodeLoginBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.formTitleText, 1);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.firstInputLayout, 2);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.firstInputEdit, 3);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.formMessageText, 4);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.thirdInputLayout, 5);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.thirdInputEdit, 6);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.secondInputLayout, 7);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.secondInputEdit, 8);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.secondaryActionText, 9);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.primaryActionText, 10);
        viewsWithIds.put(com.example.purpleiptv.AppResources.ViewIds.formFooterText, 11);
    }

    /**
     * -1 has every bit set, so the binding counts as pending until executeBindings writes 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public DnsCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 12, includes, viewsWithIds));
    }

    public DnsCodeLoginBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order follows DnsCodeLoginBinding's constructor, not slot order: slot 10
        // (primaryActionText) goes first and slot 11 (formFooterText) goes last. A view missing
        // from the layout leaves its slot null, and a view of another type fails its cast.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7], (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding(root) returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first requested rebind runs executeBindings once.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock lets hasPendingBindings on another thread see the new value.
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
            // Ignores both arguments and returns true for every id, so callers see any variable as
            // accepted while nothing is kept.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view receives a value here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call was given 0 observed local fields, so returning false here never requests
        // a rebind.
        return false;
    }

}
