/*
 * Concrete binding for login_form. Twelve view ids get slots 1 to 12, and mapBindings fills a
 * 13-slot array with the root in slot 0. The slots are cast into the LoginFormBinding constructor,
 * and the root is then kept in this class's own rootLayout field. No variables are bound, so the
 * rebind cycle only sets and clears dirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginFormBindingImpl extends LoginFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    /**
     * R.id.portInput sits at slot 5, so bindings[5] becomes the portInput argument and lands in
     * edtXstreamPlaylistName.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex =
            new SparseIntArray();

    static {

        viewIdToIndex.put(R.id.errorText, 1);

        viewIdToIndex.put(R.id.portLayout, 2);

        viewIdToIndex.put(R.id.usernameInput, 3);

        viewIdToIndex.put(R.id.urlLayout, 4);

        viewIdToIndex.put(R.id.portInput, 5);

        viewIdToIndex.put(R.id.usernameLayout, 6);

        viewIdToIndex.put(R.id.passwordInput, 7);

        viewIdToIndex.put(R.id.passwordLayout, 8);

        viewIdToIndex.put(R.id.urlInput, 9);

        viewIdToIndex.put(R.id.actionText, 10);

        viewIdToIndex.put(R.id.loginTitleText, 11);

        viewIdToIndex.put(R.id.hintText, 12);
    }

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * The root ConstraintLayout, held here because the base class has no field for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoginFormBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {

        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        13,
                        includedLayouts,
                        viewIdToIndex
                )
        );
    }

    public LoginFormBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {

        // bindings[11], the view with R.id.loginTitleText, becomes txtTitleM3u, and bindings[10],
        // the view with R.id.actionText, becomes btnXstreamSubmit.
        super(
                bindingComponent,
                root,
                0,

                (AppCompatTextView)
                        bindings[11],

                (TextInputEditText)
                        bindings[3],

                (TextInputEditText)
                        bindings[7],

                (TextInputEditText)
                        bindings[9],

                (TextInputEditText)
                        bindings[5],

                (AppCompatTextView)
                        bindings[12],

                (AppCompatTextView)
                        bindings[1],

                (AppCompatTextView)
                        bindings[10],

                (TextInputLayout)
                        bindings[6],

                (TextInputLayout)
                        bindings[8],

                (TextInputLayout)
                        bindings[4],

                (TextInputLayout)
                        bindings[2]
        );

        // Assigned only after super returns, since Java allows no instance field writes before the
        // super call, and before setTag below, which reads it.
        rootLayout =
                (ConstraintLayout)
                        bindings[0];

        // Clears the root's plain tag once mapBindings has used it.
        rootLayout.setTag(null);

        // Registers this binding on the root view for later lookup.
        setRootTag(root);

        // Marks bindings pending and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 1 is the only flag bit used; any nonzero value means pending.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object value
    ) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
