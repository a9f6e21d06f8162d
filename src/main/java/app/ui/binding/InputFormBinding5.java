/*
 * Declares the typed view fields for the input-form layout and the static entry points that
 * produce a binding for it. A concrete subclass supplies the views through the constructor. Every
 * inflate overload ends in the four-argument form, which calls inflateInternal with the inputForm
 * layout id. bindView wraps an already inflated root through ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InputFormBinding5 extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order. Each argument is stored in the field
     * with the same name, so subclasses must pass views in this parameter order.
     */
    public InputFormBinding5(Object component, View root, int fields
        , ConstraintLayout rootLayout
        , TextView titleText
        , TextView subtitleText
        , View dividerView
        , TextInputEditText inputField
        , TextView helperText
        , TextInputLayout inputLayout) {
        // fields is passed on as the count of observable fields that ViewDataBinding tracks for
        // this binding.
        super(component, root, fields);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.inputField = inputField;
        this.helperText = helperText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static InputFormBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputFormBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InputFormBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: a null parent with attachToRoot false leaves the new view without a
        // parent.
        return inflate(inflater, null,false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static InputFormBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.inputForm, root, attachToRoot,
                bindingComponent);
    }

    public static InputFormBinding5 bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputFormBinding5 bindView(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes bind, given the inputForm layout id, returns a binding of this type.
        return (InputFormBinding5) ViewDataBinding.bind(bindingComponent, root, AppResources.LayoutIds.inputForm);
    }
}
