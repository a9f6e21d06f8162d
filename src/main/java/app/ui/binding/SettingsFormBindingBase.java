/*
 * Abstract data-binding base for the settingsForm layout, holding typed references to three
 * AppCompatTextViews, five TextInputEditTexts and five TextInputLayouts. A subclass passes in the
 * views and the observable-field count, and the constructor stores each view under its field. The
 * static bindView and inflateView overloads bind or inflate settingsForm through the library,
 * supply the default component when none is given, and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * Filled from the subtitleView constructor argument.
     */
    @NonNull
    public final AppCompatTextView btnAppLogin;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextInputEditText notesInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    /**
     * Filled from the statusView constructor argument.
     */
    @NonNull
    public final AppCompatTextView btnSubmit;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout notesLayout;

    public SettingsFormBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            TextInputEditText nameInput,
            TextInputEditText emailInput,
            TextInputEditText phoneInput,
            TextInputEditText addressInput,
            TextInputEditText notesInput,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            TextInputLayout phoneLayout,
            AppCompatTextView statusView,
            TextInputLayout addressLayout,
            TextInputLayout notesLayout
    ) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        // Field and parameter names differ here and for btnSubmit; each assignment follows the
        // parameter position, not the field name.
        this.btnAppLogin = subtitleView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.notesInput = notesInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.btnSubmit = statusView;
        this.addressLayout = addressLayout;
        this.notesLayout = notesLayout;
    }

    public static SettingsFormBindingBase bindView(@NonNull View root) {
        // Same as the deprecated overload, with DataBindingUtil's default component.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsFormBindingBase bindView(
            @NonNull View root,
            @Nullable Object bindingComponent
    ) {
        // The cast works only if the binding the library creates for settingsForm extends this
        // class; otherwise it throws ClassCastException.
        return (SettingsFormBindingBase) bind(bindingComponent, root, AppResources.LayoutIds.settingsForm);
    }

    @NonNull
    public static SettingsFormBindingBase inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsFormBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Only the default component is added; parent and attachToParent pass through unchanged.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsFormBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // Shares its endpoint with the overload below; both inflate settingsForm through
        // inflateInternal.
        return (SettingsFormBindingBase) inflateInternal(
                inflater,
                AppResources.LayoutIds.settingsForm,
                parent,
                attachToParent,
                bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static SettingsFormBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        // Uses a fixed null parent and no attach, so the view comes back detached and without
        // parent layout params.
        return (SettingsFormBindingBase) inflateInternal(
                inflater,
                AppResources.LayoutIds.settingsForm,
                null,
                false,
                bindingComponent
        );
    }
}
