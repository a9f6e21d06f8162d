/*
 * Gives typed access to two buttons and two text views of the buttonPair layout. It can bind a
 * view that was already inflated from that layout, or inflate the layout itself. Each overload
 * without a component argument fetches the default component from DataBindingUtil and forwards to
 * the overload that takes one. That overload passes AppResources.LayoutIds.buttonPair to the
 * ViewDataBinding helpers and casts the binding they return to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding for a simple button pair layout.
 */

public abstract class ButtonPairBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button txtDialogBtn1;

    @NonNull
    public final Button txtDialogBtn2;

    @NonNull
    public final AppCompatTextView txtDialogMsg;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Parameter names do not match field names: cancelButton is stored as txtDialogBtn1,
     * confirmButton as txtDialogBtn2 and titleText as txtDialogMsg. A subclass must therefore pass
     * views in exactly this order.
     */
    public ButtonPairBinding(Object bindingComponent, View root, int localFieldCount,
            Button cancelButton, Button confirmButton, AppCompatTextView titleText,
            AppCompatTextView messageText) {
        // localFieldCount tells ViewDataBinding how many observed fields to track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.txtDialogBtn1 = cancelButton;
        this.txtDialogBtn2 = confirmButton;
        this.txtDialogMsg = titleText;
        this.messageText = messageText;
    }

    public static ButtonPairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonPairBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper chooses the binding class from the layout ID passed here, so the cast
        // holds for views of the buttonPair layout.
        return (ButtonPairBinding) bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.buttonPair);
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ButtonPairBinding) inflateInternal(inflater,
                com.example.purpleiptv.AppResources.LayoutIds.buttonPair, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so layout params written on the root element
        // are not applied.
        return (ButtonPairBinding) inflateInternal(inflater,
                com.example.purpleiptv.AppResources.LayoutIds.buttonPair, null, false, component);
    }
}
