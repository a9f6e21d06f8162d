/*
 * Binds the textItem layout, a root ConstraintLayout holding a single AppCompatTextView label.
 * bind finds the label among the root's children and throws a NullPointerException naming its ID
 * when the label is absent. inflate inflates the layout and then goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the text item layout.
 */
public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView label;

    /**
     * bind passes the same root for rootLayout and container.
     */
    public TextItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView label) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View view) {
        // Casting first means a view that is not a ConstraintLayout throws ClassCastException
        // before the label lookup.
        ConstraintLayout root = (ConstraintLayout) view;
        int viewId = com.example.purpleiptv.AppResources.ViewIds.label;
        // Only children of view are searched, so if view itself carried the label ID it would not
        // be found.
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
        if (label == null) {
            // The message includes the full resource name of the label ID.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return new TextItemBinding(root, root, label);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the item's own root while parent still supplies layout
        // params. The item is added only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.textItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
