/*
 * Declares typed fields for a login form's text views, text input layouts and edit texts on top of
 * the data-binding base class. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the loginFormLayout id, and each bindView overload ends in ViewDataBinding.bind; the
 * non-deprecated overloads supply DataBindingUtil's default component. Because the class is
 * abstract, it is only instantiated through a subclass whose constructor passes the views here,
 * and they are stored without checks.
 */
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

public abstract class DnsCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView dnsDropDown;
    @NonNull
    public final TextInputLayout txtDnsCodeLoginPlaylistName;
    @NonNull
    public final TextInputEditText edtDnsCodeLoginPlaylistName;
    @NonNull
    public final AppCompatTextView btnDnsCodeLoginSubmit;
    @NonNull
    public final AppCompatTextView btnDnsCodeLoginChangeCode;
    @NonNull
    public final AppCompatTextView emailError;
    @NonNull
    public final TextInputLayout txtDnsCodeLoginUsername;
    @NonNull
    public final TextInputEditText edtDnsCodeLoginUsername;
    @NonNull
    public final TextInputLayout txtDnsCodeLoginPwd;
    @NonNull
    public final TextInputEditText edtDnsCodeLoginPwd;
    @NonNull
    public final AppCompatTextView txtDnsCodeLogin;

    /**
     * Parameter names do not match the fields they fill: confirmError2 goes to dnsDropDown,
     * createAction2 to btnDnsCodeLoginSubmit, descriptionText2 to btnDnsCodeLoginChangeCode,
     * confirmPassword2, emailValue2 and passwordValue2 to the playlist-name, username and password
     * edit texts, and confirmLayout2, emailLayout2 and passwordLayout2 to their input layouts.
     * Callers must pass views in this positional order.
     */
    public DnsCodeLoginBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView confirmError2, AppCompatTextView createAction2, AppCompatTextView descriptionText2, TextInputEditText confirmPassword2, TextInputEditText emailValue2, TextInputEditText passwordValue2, AppCompatTextView emailError2, TextInputLayout confirmLayout2, TextInputLayout emailLayout2, TextInputLayout passwordLayout2, AppCompatTextView titleText2) {
        super(bindingComponent, view, localFieldCount);
        this.dnsDropDown = confirmError2;
        this.btnDnsCodeLoginSubmit = createAction2;
        this.btnDnsCodeLoginChangeCode = descriptionText2;
        this.edtDnsCodeLoginPlaylistName = confirmPassword2;
        this.edtDnsCodeLoginUsername = emailValue2;
        this.edtDnsCodeLoginPwd = passwordValue2;
        this.emailError = emailError2;
        this.txtDnsCodeLoginPlaylistName = confirmLayout2;
        this.txtDnsCodeLoginUsername = emailLayout2;
        this.txtDnsCodeLoginPwd = passwordLayout2;
        this.txtDnsCodeLogin = titleText2;
    }

    @NonNull
    public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; a null root with attachToRoot false yields a
        // detached view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if loginFormLayout resolves to a DnsCodeLoginBinding subclass.
        // Otherwise it throws ClassCastException.
        return (DnsCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.loginFormLayout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DnsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null root and no attachment.
        return (DnsCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.loginFormLayout, (ViewGroup) null, false, bindingComponent);
    }

    public static DnsCodeLoginBinding bindView(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DnsCodeLoginBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding for an existing loginFormLayout view; the cast
        // throws ClassCastException if the result is not a DnsCodeLoginBinding.
        return (DnsCodeLoginBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.loginFormLayout);
    }
}
