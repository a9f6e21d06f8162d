/*
 * Declares the data-binding type for the settings form layout: two text inputs with their
 * TextInputLayout wrappers and three AppCompatTextView views, stored once by the constructor.
 * Every inflate overload reaches inflateInternal with the settings form layout id, and every bind
 * overload reaches ViewDataBinding.bind. DataBindingUtil's default component is used when the
 * caller passes none, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AppCompatTextView btnSubmit;

    @androidx.annotation.NonNull
    public final AppCompatTextView btnAppLogin;

    @androidx.annotation.NonNull
    public final TextInputEditText nameEdit;

    @androidx.annotation.NonNull
    public final TextInputEditText valueEdit;

    @androidx.annotation.NonNull
    public final TextInputLayout nameLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView txtForgetPassword;

    @androidx.annotation.NonNull
    public final TextInputLayout valueLayout;

    public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView labelText, AppCompatTextView hintText, TextInputEditText nameEdit,
            TextInputEditText valueEdit, TextInputLayout nameLayout,
            AppCompatTextView statusText, TextInputLayout valueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from the fields: labelText goes to btnSubmit, hintText to
        // btnAppLogin and statusText to txtForgetPassword, so subclasses must pass views in
        // parameter order.
        this.btnSubmit = labelText;
        this.btnAppLogin = hintText;
        this.nameEdit = nameEdit;
        this.valueEdit = valueEdit;
        this.nameLayout = nameLayout;
        this.txtForgetPassword = statusText;
        this.valueLayout = valueLayout;
    }

    @androidx.annotation.NonNull
    public static SettingsFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and so no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SettingsFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingsFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // If the binding registered for the settings form layout is not a SettingsFormBinding,
        // this cast throws ClassCastException.
        return (SettingsFormBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.settings_form, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingsFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (SettingsFormBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.settings_form, null, false, bindingComponent);
    }

    public static SettingsFormBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsFormBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Looks up or creates the binding for an existing view rather than inflating a new one.
        return (SettingsFormBinding)bind(bindingComponent, view, AppResources.LayoutIds.settings_form);
    }
}
