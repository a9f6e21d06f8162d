/*
 * Concrete binding for the form layout. mapBindings walks the root into a 12-slot array using
 * viewIds; slot 0, the root ConstraintLayout, is kept in rootLayout. Slots 1–11 are handed to
 * FormFieldsBinding in its parameter order. There are no variables or observed fields, so
 * dirtyFlags only goes to 1 on invalidateAll and back to 0 on executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class FormScreenBinding extends FormFieldsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // View id -> index in the bindings array
    static {
        // Indices run from 1 to 11, so the slot count passed to mapBindings is 12. Slot 0 is the
        // root, which is found by its tag.
        viewIds = new SparseIntArray();
        viewIds.put(AppResources.ViewIds.formTitleLabel, 1);
        viewIds.put(AppResources.ViewIds.formLayoutSecond, 2);
        viewIds.put(AppResources.ViewIds.formInputSecond, 3);
        viewIds.put(AppResources.ViewIds.formLayoutThird, 4);
        viewIds.put(AppResources.ViewIds.formInputThird, 5);
        viewIds.put(AppResources.ViewIds.formLayoutFirst, 6);
        viewIds.put(AppResources.ViewIds.formInputFirst, 7);
        viewIds.put(AppResources.ViewIds.formLabelFirst, 8);
        viewIds.put(AppResources.ViewIds.formLabelSecond, 9);
        viewIds.put(AppResources.ViewIds.formLabelThird, 10);
        viewIds.put(AppResources.ViewIds.formLabelFourth, 11);
    }

    /**
     * The root is kept here because FormFieldsBinding has no field for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public FormScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    public FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, formInputSecond at slot 3 becomes edtLoginId, and formInputThird at slot 5
        // becomes edtLoginPwd.
        super(
                bindingComponent,
                root,
                0,
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4],
                (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // This is assigned after super because the super call must come first. It is read on the
        // next line, so the two lines must stay in this order.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 makes hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
