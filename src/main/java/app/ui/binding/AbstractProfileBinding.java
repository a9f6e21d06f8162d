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

import u.O_2;
import u.Q_2;

/**
 * Base binding for the profile layout. Every field is final and set once by the constructor, and
 * subclasses supply the views by position.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {

    @O_2
    public final ConstraintLayout contentLayout;

    @O_2
    public final CheckBox checkBox;

    @O_2
    public final LinearLayout leftPanel;

    @O_2
    public final LinearLayout rightPanel;

    @O_2
    public final ShapeableImageView avatarImage;

    @O_2
    public final TextInputEditText inputField;

    @O_2
    public final AppCompatTextView primaryLabel;

    @O_2
    public final AppCompatTextView secondaryLabel;

    @O_2
    public final MaterialTextView titleLabel;

    @O_2
    public final MaterialTextView subtitleLabel;

    /**
     * The parameter order differs from the field order, and several parameters share a type: two
     * AppCompatTextView, two LinearLayout and two MaterialTextView. Swapping two of them compiles
     * but binds the wrong views.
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


    @O_2
    public static AbstractProfileBinding inflate(@O_2 android.view.LayoutInflater inflater) {
        // Uses the default component, with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @O_2
    public static AbstractProfileBinding inflate(@O_2 android.view.LayoutInflater inflater, @Q_2 android.view.ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @O_2
    public static AbstractProfileBinding inflate(@O_2 android.view.LayoutInflater inflater, @Q_2 android.view.ViewGroup root,
            boolean attachToRoot, @Q_2 Object component) {
        // The cast relies on the profile layout id. Any other layout id here yields a binding of
        // another type and a ClassCastException.
        return ((AbstractProfileBinding)ViewDataBinding.<AbstractProfileBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.profile, root
                , attachToRoot, component));
    }

    @Deprecated
    @O_2
    public static AbstractProfileBinding inflate(@O_2 android.view.LayoutInflater inflater, @Q_2 Object component) {
        return ((AbstractProfileBinding)ViewDataBinding.<AbstractProfileBinding>inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.profile, null, false,
                component));
    }

    public static AbstractProfileBinding bind(@O_2 android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractProfileBinding bind(@O_2 android.view.View view, @Q_2 Object component) {
        // The view must be the root of a profile layout, and the result is cast as in inflate.
        return ((AbstractProfileBinding)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.profile));
    }
}
