/*
 * Holds the ten views of the profile layout as public final fields and offers static factories
 * that inflate or bind that layout through the data binding library. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with AppResources.LayoutIds.profile, and
 * casts the result to this type. The concrete binding is therefore whatever the library maps to
 * that layout id. Subclasses find the views, pass them to the constructor by position, and handle
 * dirty tracking and rebinding themselves.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Declares no bindable variables or observers of its own, so executeBindings, setVariable and
 * ViewDataBinding's other abstract methods are left to subclasses such as ProfileBinding.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final AppCompatTextView primaryLabel;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    @NonNull
    public final MaterialTextView titleLabel;

    @NonNull
    public final MaterialTextView subtitleLabel;

    /**
     * Views are taken by position, in an order unlike the field declarations: the two labels, the
     * input, the avatar, both panels, the content layout, the check box, then the two
     * MaterialTextViews. Swapping two arguments of the same type, e.g. primaryLabel and
     * secondaryLabel, still compiles but fills the wrong fields. The int goes to ViewDataBinding
     * as its count of observed local fields.
     */
    public AbstractProfileBinding(Object bindingComponent, android.view.View root, int _localFieldId, androidx.appcompat.widget.AppCompatTextView primaryLabel, androidx.appcompat.widget.AppCompatTextView secondaryLabel,
            com.google.android.material.textfield.TextInputEditText inputField,
            com.google.android.material.imageview.ShapeableImageView avatarImage, android.widget.LinearLayout leftPanel, android.widget.LinearLayout rightPanel,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.CheckBox checkBox, com.google.android.material.textview.MaterialTextView titleLabel,
            com.google.android.material.textview.MaterialTextView subtitleLabel) {
        super(bindingComponent, root, _localFieldId);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.inputField = inputField;
        this.avatarImage = avatarImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.checkBox = checkBox;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }


    @NonNull
    public static AbstractProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and casts the binding the
        // library builds; a binding of another class for this layout would throw
        // ClassCastException here.
        return ((AbstractProfileBinding)ViewDataBinding.<AbstractProfileBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.profile, root
                , attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static AbstractProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the layout file are not applied.
        return ((AbstractProfileBinding)ViewDataBinding.<AbstractProfileBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.profile, null, false,
                component));
    }

    public static AbstractProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of inflating a new one; the layout id
        // tells the library which mapping to use.
        return ((AbstractProfileBinding)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.profile));
    }
}
