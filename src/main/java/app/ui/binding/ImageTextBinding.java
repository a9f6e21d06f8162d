/*
 * Exposes an image, a text view and a ConstraintLayout container from the imageText layout.
 * Overloads without a component take the default one from DataBindingUtil and forward. All paths
 * end in the ViewDataBinding helpers with LayoutIds.imageText, whose result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding for the image text layout.
 */
public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView text;

    /**
     * Arguments are stored in declaration order (image, container, text), and localFieldCount goes
     * to ViewDataBinding.
     */
    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView image, ConstraintLayout container, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.text = text;
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen from the layout ID passed here, so the view should come from
        // the imageText layout for the cast to hold.
        return (ImageTextBinding) bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.imageText);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater build layout params for the inflated root even when
        // attachToRoot is false.
        return (ImageTextBinding) inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.imageText,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params declared on the root element are not applied
        // and nothing is attached.
        return (ImageTextBinding) inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.imageText,
                null, false, component);
    }
}
