/*
 * Holds the views of the login_form layout as public final fields: text inputs with their
 * TextInputLayout wrappers, plus title, hint, error and action texts. It supplies static methods
 * to inflate login_form or bind an existing view of it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, each with
 * R.layout.login_form, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). LoginFormBindingImpl finds the views and passes them to
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView txtTitleM3u;

    @NonNull
    public final TextInputEditText edtXstreamUsername;

    @NonNull
    public final TextInputEditText edtXstreamPwd;

    @NonNull
    public final TextInputEditText edtXstreamUrl;

    /**
     * Receives the portInput argument.
     */
    @NonNull
    public final TextInputEditText edtXstreamPlaylistName;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView errorText;

    /**
     * Receives the actionText argument.
     */
    @NonNull
    public final AppCompatTextView btnXstreamSubmit;

    @NonNull
    public final TextInputLayout usernameLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout urlLayout;

    @NonNull
    public final TextInputLayout portLayout;

    /**
     * Argument order decides the field. titleText goes to txtTitleM3u, and usernameInput,
     * passwordInput and urlInput go to edtXstreamUsername, edtXstreamPwd and edtXstreamUrl.
     * portInput goes to edtXstreamPlaylistName and actionText to btnXstreamSubmit, while the four
     * TextInputLayout arguments keep their names. The root view is not among these fields; the
     * subclass keeps it.
     */
    public LoginFormBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            TextInputEditText usernameInput,
            TextInputEditText passwordInput,
            TextInputEditText urlInput,
            TextInputEditText portInput,
            AppCompatTextView hintText,
            AppCompatTextView errorText,
            AppCompatTextView actionText,
            TextInputLayout usernameLayout,
            TextInputLayout passwordLayout,
            TextInputLayout urlLayout,
            TextInputLayout portLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.txtTitleM3u = titleText;
        this.edtXstreamUsername = usernameInput;
        this.edtXstreamPwd = passwordInput;
        this.edtXstreamUrl = urlInput;
        this.edtXstreamPlaylistName = portInput;
        this.hintText = hintText;
        this.errorText = errorText;
        this.btnXstreamSubmit = actionText;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.urlLayout = urlLayout;
        this.portLayout = portLayout;
    }

    /**
     * Inflates without a parent by delegating to the component overload with the default
     * component.
     */
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LoginFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.login_form,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static LoginFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.login_form,
                null,
                false,
                component
        );
    }

    /**
     * For a view already inflated from login_form; uses the default component.
     */
    public static LoginFormBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFormBinding bindView(
            @NonNull View view,
            @Nullable Object component
    ) {
        // The layout id is passed to ViewDataBinding.bind, and its result is cast to this type.
        return (LoginFormBinding)
                ViewDataBinding.bind(
                        component,
                        view,
                        R.layout.login_form
                );
    }
}
