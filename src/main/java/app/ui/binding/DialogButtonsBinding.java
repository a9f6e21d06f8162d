/*
 * Typed handle for the dialog_buttons layout, with seven view fields filled once by the
 * constructor. Its static helpers inflate or bind that layout through the data-binding library,
 * using the default component unless one is given. DialogButtonsBindingImpl supplies the wiring
 * from slots to parameters and the rebinding hooks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView titleText;

    /**
     * The first button parameter is stored in cancelButton and the second in confirmButton.
     * DialogButtonsBindingImpl passes the first_button view first, so cancelButton holds
     * first_button.
     */
    public DialogButtonsBinding(Object obj, View view, int i, Button firstButton, Button secondButton, FrameLayout rootLayout, LinearLayoutCompat contentLayout, TextView firstText, TextView secondText, TextView titleText) {
        super(obj, view, i);
        this.cancelButton = firstButton;
        this.confirmButton = secondButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogButtonsBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogButtonsBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateView(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogButtonsBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast succeeds only if the layout id yields a binding of this type.
        return (DialogButtonsBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.dialog_buttons, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogButtonsBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogButtonsBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.dialog_buttons, (ViewGroup) null, false, obj);
    }

    public static DialogButtonsBinding bindView(@NonNull View view) {
        // The view must be the root of a dialog_buttons layout, because the bind is keyed by that
        // layout id.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogButtonsBinding bindView(@NonNull View view, @Nullable Object obj) {
        return (DialogButtonsBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutIds.dialog_buttons);
    }
}
