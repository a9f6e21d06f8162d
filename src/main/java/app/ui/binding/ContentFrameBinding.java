/*
 * Declares the views of the contentFrame layout: a header wrapped in its own HeaderBinding, a
 * FrameLayout container and the root ConstraintLayout. The static bind and inflate overloads fill
 * in DataBindingUtil's default component when none is given. They end in the ViewDataBinding
 * helpers with LayoutIds.contentFrame and cast the result. FrameContentBinding in this package is
 * a subclass that builds these fields from mapped views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding for the content frame layout with a header and a frame container.
 */
public abstract class ContentFrameBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The header is exposed as a nested binding rather than a plain view, so its own child views
     * are reached through it.
     */
    @NonNull
    public final HeaderBinding toolbar;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observed fields
     * from it; the subclass shown passes 0.
     */
    public ContentFrameBinding(Object bindingComponent, View root, int localFieldCount,
            HeaderBinding toolbar, FrameLayout frameContainer, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
    }

    public static ContentFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID decides which binding class is built, so the view should come from the
        // contentFrame layout for the cast to hold.
        return (ContentFrameBinding) bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.contentFrame);
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater build layout params for the inflated root even when
        // attachToRoot is false.
        return (ContentFrameBinding) inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.contentFrame,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentFrameBinding) inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.contentFrame,
                null, false, component);
    }
}
