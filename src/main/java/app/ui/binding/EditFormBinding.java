/*
 * Holds direct references to the views of an edit form: a label and subtitle, two custom text
 * inputs with their TextInputLayout wrappers, and an error text, all under a ConstraintLayout
 * root. inflate and inflateWithGroup inflate the layout and call bind. bind casts the root and
 * then looks up seven children by id, throwing a NullPointerException that names the first id it
 * cannot find. A returned binding therefore has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.presentation.customviews.views.CustomTextInputEditText;

import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    // The same view as rootView.
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    /**
     * Holds the view with id username_input, received as the constructor's usernameInput
     * parameter.
     */
    @androidx.annotation.NonNull
    public final CustomTextInputEditText edtPCSetPwd;

    /**
     * Holds the view with id password_input, received as the constructor's passwordInput
     * parameter.
     */
    @androidx.annotation.NonNull
    public final CustomTextInputEditText edtPCSetConfirmPwd;

    @androidx.annotation.NonNull
    public final TextInputLayout usernameLayout;

    @androidx.annotation.NonNull
    public final TextInputLayout passwordLayout;

    @androidx.annotation.NonNull
    public final TextView errorText;

    public EditFormBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @androidx.annotation.NonNull TextView labelText,
            @androidx.annotation.NonNull TextView subtitleText,
            @androidx.annotation.NonNull CustomTextInputEditText usernameInput,
            @androidx.annotation.NonNull CustomTextInputEditText passwordInput,
            @androidx.annotation.NonNull TextInputLayout usernameLayout,
            @androidx.annotation.NonNull TextInputLayout passwordLayout,
            @androidx.annotation.NonNull TextView errorText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.edtPCSetPwd = usernameInput;
        this.edtPCSetConfirmPwd = passwordInput;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
    }

    @androidx.annotation.NonNull
    public static EditFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EditFormBinding inflateWithGroup(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, addView attaches
        // the view, which then requires a non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static EditFormBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup so the NullPointerException message carries the
        // resource name of the view that failed. Lookups run in the order label, subtitle,
        // username input, password input, username layout, password layout, error text.
        int id = AppResources.ViewIds.label_text;
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all children exist.
        androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = AppResources.ViewIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = AppResources.ViewIds.username_input;
                // findChildViewById takes its type from the assignment, so a view with this id
                // that is not a CustomTextInputEditText fails with ClassCastException rather than
                // with the missing-view message.
                CustomTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
                if (usernameInput == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = AppResources.ViewIds.password_input;
                    CustomTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                    if (passwordInput == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        id = AppResources.ViewIds.username_layout;
                        // Each layout is looked up by its own id, apart from the input it wraps;
                        // nothing here checks that each input sits inside its layout.
                        TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
                        if (usernameLayout == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            id = AppResources.ViewIds.password_layout;
                            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                            if (passwordLayout == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                id = AppResources.ViewIds.error_text;
                                TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                if (errorText == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    return new EditFormBinding(container, container, labelText, subtitleText, usernameInput, passwordInput, usernameLayout, passwordLayout, errorText);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
