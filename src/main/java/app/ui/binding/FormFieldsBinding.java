/*
 * Abstract data-binding base for the form layout (AppResources.LayoutIds.formFields). It holds
 * three TextInputEditText inputs, their three TextInputLayout wrappers, four labels and a title
 * label, all supplied by a subclass. The static bindView and inflate overloads resolve to
 * ViewDataBinding.bind or inflateInternal with that layout id and cast the result. Overloads
 * without a component use the default one. The constructor's second and third inputs are stored
 * under field names that differ from their parameter names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class FormFieldsBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final TextInputEditText edtLoginId;
    @NonNull
    public final TextInputEditText edtLoginPwd;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final TextInputLayout layoutFirst;
    @NonNull
    public final TextInputLayout layoutSecond;
    @NonNull
    public final TextInputLayout layoutThird;
    @NonNull
    public final TextView titleLabel;

    /**
     * Parameters come in groups: three inputs, four labels, three layouts, then the title.
     * Swapping two arguments of the same type still compiles but wires the wrong views.
     */
    public FormFieldsBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                TextInputEditText inputFirst,
                                TextInputEditText inputSecond,
                                TextInputEditText inputThird,
                                TextView labelFirst,
                                TextView labelSecond,
                                TextView labelThird,
                                TextView labelFourth,
                                TextInputLayout layoutFirst,
                                TextInputLayout layoutSecond,
                                TextInputLayout layoutThird,
                                TextView titleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.inputFirst = inputFirst;
        // inputSecond is stored as edtLoginId and inputThird as edtLoginPwd. Code that reads those
        // two fields gets whatever views the subclass passed in these positions.
        this.edtLoginId = inputSecond;
        this.edtLoginPwd = inputThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.titleLabel = titleLabel;
    }

    /**
     * Binds a view that is already inflated from the form layout, using the default component.
     */
    public static FormFieldsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormFieldsBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only if the framework's binding for this layout extends
        // FormFieldsBinding.
        return (FormFieldsBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.formFields);
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FormFieldsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.formFields, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return (FormFieldsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.formFields, null, false, bindingComponent);
    }
}
