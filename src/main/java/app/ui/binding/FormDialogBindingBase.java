/*
 * Abstract data-binding base for the formDialog layout, holding typed references to two Buttons, a
 * TextInputEditText, a FrameLayout, a LinearLayoutCompat and two AppCompatTextViews. A concrete
 * subclass supplies those views through the constructor. The static bindView and inflateView
 * overloads funnel into the library's bind and inflateInternal with the formDialog layout ID and
 * cast the result back to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayoutCompat buttonRow;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView messageView;

    public FormDialogBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button positiveButton,
            Button negativeButton,
            TextInputEditText inputField,
            FrameLayout container,
            LinearLayoutCompat buttonRow,
            AppCompatTextView titleView,
            AppCompatTextView messageView
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputField = inputField;
        this.container = container;
        this.buttonRow = buttonRow;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * Same as the deprecated overload, using the default component.
     */
    public static FormDialogBindingBase bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormDialogBindingBase bindView(
            @NonNull View root,
            @Nullable Object bindingComponent
    ) {
        // The cast succeeds only if the binding the library creates for formDialog extends this
        // class; otherwise it throws ClassCastException.
        return (FormDialogBindingBase) bind(bindingComponent, root, AppResources.LayoutIds.formDialog);
    }

    @NonNull
    public static FormDialogBindingBase inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload, which inflates with no parent and no
        // attachment.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormDialogBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Only fills in the default component; parent and attachToParent pass through unchanged.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormDialogBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // Every inflate path ends here or in the overload below, always with formDialog as the
        // layout ID.
        return (FormDialogBindingBase) inflateInternal(
                inflater,
                AppResources.LayoutIds.formDialog,
                parent,
                attachToParent,
                bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static FormDialogBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        // Uses a fixed null parent and no attach, so the view is returned detached and without
        // parent layout params.
        return (FormDialogBindingBase) inflateInternal(
                inflater,
                AppResources.LayoutIds.formDialog,
                null,
                false,
                bindingComponent
        );
    }
}
