/*
 * Finds the four text views of the detailText layout under its root ConstraintLayout and keeps
 * them in final fields. bind checks each ID in turn and throws a NullPointerException naming the
 * first one that is missing. The inflate overloads inflate the layout and hand its root to bind,
 * so they share its checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the detail text layout.
 */
public final class DetailTextBinding implements ViewBinding {
    public final @NonNull
    ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Parameters map to fields by position; container receives the same view as rootLayout when
     * the instance comes from bind.
     */
    public DetailTextBinding(
            @NonNull ConstraintLayout rootLayout
            , @NonNull ConstraintLayout container
            , @NonNull TextView firstText
            , @NonNull TextView secondText
            , @NonNull TextView thirdText
            , @NonNull TextView fourthText) {
       this.rootLayout = rootLayout;
       this.container = container;
       this.firstText = firstText;
       this.secondText = secondText;
       this.thirdText = thirdText;
       this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootLayout; }

    /**
     * The view must be a ConstraintLayout, or the cast throws ClassCastException before any
     * lookup.
     */
    @NonNull
    public static DetailTextBinding bind(@NonNull View view) {
        int id;
        // id always holds the ID of the lookup just made, so a null result falls through to the
        // break and the exception names that ID. For example, if firstText and secondText are
        // found but nothing has ViewIds.titleText, the message names titleText.
        missingId: {
            ConstraintLayout root = (ConstraintLayout) view;
            id = com.example.purpleiptv.AppResources.ViewIds.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = com.example.purpleiptv.AppResources.ViewIds.secondText;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    // thirdText is looked up under ViewIds.titleText, and fourthText below under
                    // ViewIds.helperText, so these layout IDs differ from the field names.
                    id = com.example.purpleiptv.AppResources.ViewIds.titleText;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (thirdText != null) {
                        id = com.example.purpleiptv.AppResources.ViewIds.helperText;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fourthText != null) {
                            return new DetailTextBinding(
                                root
                                , root
                                , firstText
                                , secondText
                                , thirdText
                                , fourthText);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, meaning one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailTextBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent) {
        // The layout is inflated detached so the returned view is its own root. Adding it to
        // parent happens only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.detailText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
