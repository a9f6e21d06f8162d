/*
 * Collects the views of a form under a root ConstraintLayout: a title, a subtitle, a text-input
 * field, a helper text and a TextInputLayout. bind looks them up by ID in a fixed order and throws
 * a NullPointerException naming the first one missing. The inflate overloads inflate
 * LayoutIds.loginForm and pass its root to bind, so every instance they return has all seven
 * fields filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.presentation.customviews.views.CustomTextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the input form layout.
 */
public final class ParentalPinBinding implements ViewBinding {
    public final @NonNull
    ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CustomTextInputEditText edtPCPwd;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * inputField is stored as edtPCPwd while the other parameters keep their names; bind passes
     * the root for both rootLayout and container.
     */
    public ParentalPinBinding(
            @NonNull ConstraintLayout rootLayout
            , @NonNull ConstraintLayout container
            , @NonNull TextView titleText
            , @NonNull TextView subtitleText
            , @NonNull CustomTextInputEditText inputField
            , @NonNull TextView helperText
            , @NonNull TextInputLayout inputLayout) {
       this.rootLayout = rootLayout;
       this.container = container;
       this.titleText = titleText;
       this.subtitleText = subtitleText;
       this.edtPCPwd = inputField;
       this.helperText = helperText;
       this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootLayout; }

    /**
     * view must be a ConstraintLayout, otherwise the cast throws ClassCastException before any
     * lookup.
     */
    @NonNull
    public static ParentalPinBinding bind(@NonNull View view) {
        int id;
        // Each step sets id before searching, so on a null result the nested ifs fall through to
        // the break and id names the view that was not found. For instance, if titleText,
        // subtitleText and inputField are found but helperText is not, the exception names
        // ViewIds.helperText and inputLayout is never searched.
        missingId: {
            ConstraintLayout root = (ConstraintLayout) view;
            id = com.example.purpleiptv.AppResources.ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = com.example.purpleiptv.AppResources.ViewIds.subtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = com.example.purpleiptv.AppResources.ViewIds.inputField;
                    // The child with ViewIds.inputField must be a CustomTextInputEditText; a view
                    // of any other type there throws ClassCastException.
                    CustomTextInputEditText inputField = (CustomTextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (inputField != null) {
                        id = com.example.purpleiptv.AppResources.ViewIds.helperText;
                        TextView helperText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (helperText != null) {
                            id = com.example.purpleiptv.AppResources.ViewIds.inputLayout;
                            // The TextInputLayout is searched among all descendants of view's
                            // children, like the other lookups.
                            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (inputLayout != null) {
                                return new ParentalPinBinding(
                                    root
                                    , root
                                    , titleText
                                    , subtitleText
                                    , inputField
                                    , helperText
                                    , inputLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a failed lookup; the message carries the full resource name of id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ParentalPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentalPinBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Inflates LayoutIds.loginForm detached so the returned view is the form's own root. It is
        // added to parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.loginForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing view throws while the form is already attached.
        return bind(root);
    }
}
