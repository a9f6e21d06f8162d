/*
 * Declares typed view fields for the input_form layout and the static factories that produce a
 * binding for it through the data binding library. Each inflate overload uses the default
 * component when none is given and calls inflateInternal with input_form. bind hands an existing
 * view to ViewDataBinding.bind for the same layout, and the library's mapper picks the concrete
 * subclass that is returned. The class is abstract, so instances are always of a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public abstract class ProfilePinBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText usernameInput;
    @NonNull
    public final android.widget.FrameLayout submitContainer;
    /**
     * Filled from the passwordInput constructor argument, while textRePinLbl is filled from
     * errorText.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondPinView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textRePinLbl;
    /**
     * Views must be passed in this parameter order, which differs from the field declaration
     * order; for example, the fifth view argument becomes secondPinView and the fourth becomes
     * submitContainer.
     */
    public ProfilePinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView helpText
        , androidx.appcompat.widget.AppCompatTextView linkText
        , com.google.android.material.textfield.TextInputEditText usernameInput
        , android.widget.FrameLayout submitContainer
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView errorText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpText = helpText;
        this.linkText = linkText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.usernameInput = usernameInput;
        this.submitContainer = submitContainer;
        this.secondPinView = passwordInput;
        this.textRePinLbl = errorText;
    }

    @NonNull
    public static ProfilePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil; the deprecated overload below, which
        // takes an explicit component, does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, AppResources.LayoutIds.input_form, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, AppResources.LayoutIds.input_form, null, false,
                component);
    }

    public static ProfilePinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfilePinBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type for the input_form layout id, hence the cast.
        return (ProfilePinBinding) bind(component, view, AppResources.LayoutIds.input_form);
    }

}
