package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract base for the login form. The concrete subclass comes from the binding lookup keyed by
 * loginFormLayout, and the fields are fixed at construction.
 */
public abstract class LoginFormBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView confirmError;
    @NonNull
    public final TextInputLayout confirmLayout;
    @NonNull
    public final TextInputEditText confirmPassword;
    @NonNull
    public final AppCompatTextView createAction;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView emailError;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailValue;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordValue;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field declaration order. A subclass must pass the views
     * in this order, or same-typed views, such as the three text inputs, would be silently
     * swapped.
     */
    public LoginFormBinding3(Object bindingComponent, View view, int localFieldCount, AppCompatTextView confirmError2, AppCompatTextView createAction2, AppCompatTextView descriptionText2, TextInputEditText confirmPassword2, TextInputEditText emailValue2, TextInputEditText passwordValue2, AppCompatTextView emailError2, TextInputLayout confirmLayout2, TextInputLayout emailLayout2, TextInputLayout passwordLayout2, AppCompatTextView titleText2) {
        super(bindingComponent, view, localFieldCount);
        this.confirmError = confirmError2;
        this.createAction = createAction2;
        this.descriptionText = descriptionText2;
        this.confirmPassword = confirmPassword2;
        this.emailValue = emailValue2;
        this.passwordValue = passwordValue2;
        this.emailError = emailError2;
        this.confirmLayout = confirmLayout2;
        this.emailLayout = emailLayout2;
        this.passwordLayout = passwordLayout2;
        this.titleText = titleText2;
    }

    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if loginFormLayout resolves to a LoginFormBinding3 subclass.
        // Otherwise it throws ClassCastException.
        return (LoginFormBinding3) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.loginFormLayout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent, so layout params from a parent are not applied.
        return (LoginFormBinding3) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.loginFormLayout, (ViewGroup) null, false, bindingComponent);
    }

    public static LoginFormBinding3 bindView(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFormBinding3 bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (LoginFormBinding3) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.loginFormLayout);
    }
}
