/*
 * Declares the data-binding type for the dialog layout, exposing its two buttons, text input,
 * button container and bar, and title and message texts as final fields. Concrete instances come
 * from ViewDataBinding: every inflate overload ends in inflateInternal with the dialog layout id,
 * and every bind overload ends in ViewDataBinding.bind. Both use DataBindingUtil's default
 * component when none is given. The constructor stores the views it receives after the base
 * constructor records the component, root and local field count.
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

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogPasswordBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button positiveButton;

    @androidx.annotation.NonNull
    public final Button negativeButton;

    @androidx.annotation.NonNull
    public final TextInputEditText inputEdit;

    @androidx.annotation.NonNull
    public final FrameLayout buttonContainer;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat buttonBar;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatTextView messageText;

    public DialogPasswordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button positiveButton, Button negativeButton,
            TextInputEditText inputEdit, FrameLayout buttonContainer,
            LinearLayoutCompat buttonBar, AppCompatTextView titleText,
            AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputEdit = inputEdit;
        this.buttonContainer = buttonContainer;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @androidx.annotation.NonNull
    public static DialogPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DialogPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing root lets the inflated dialog take layout params from it even when attachToRoot
        // is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding registered for the dialog layout is
        // not a DialogPasswordBinding. When attachToRoot is true, root must be non-null.
        return (DialogPasswordBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (DialogPasswordBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dialog, null, false, bindingComponent);
    }

    public static DialogPasswordBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPasswordBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Works on a view that is already inflated instead of inflating one; the layout id tells
        // ViewDataBinding which binding to look up or build, and the cast fails with
        // ClassCastException if that binding is of another type.
        return (DialogPasswordBinding)bind(bindingComponent, view, AppResources.LayoutIds.dialog);
    }
}
