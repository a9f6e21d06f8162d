/*
 * Declares the data-binding type for the header layout, exposing its title text, icon image and
 * content layout as final fields set once by the constructor. Every inflate overload ends in
 * inflateInternal with the header layout id, and every bind overload ends in ViewDataBinding.bind.
 * When the caller passes no component, DataBindingUtil's default component is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

/**
 * Abstract data-binding type for the header layout. Instances come from ViewDataBinding's inflate
 * and bind helpers, and each cast here throws ClassCastException if the binding produced for the
 * header layout is not a FetchDataBinding.
 */
public abstract class FetchDataBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;

    public FetchDataBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView titleText, AppCompatImageView iconImage,
            LinearLayout contentLayout) {
        // The base constructor records the binding component, root and local field count before
        // the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @androidx.annotation.NonNull
    public static FetchDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FetchDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FetchDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Passing root lets the header take layout params from it even when attachToRoot is false.
        return (FetchDataBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.header, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FetchDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (FetchDataBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.header, null, false, bindingComponent);
    }

    public static FetchDataBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FetchDataBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Wraps a view that already exists; the header layout id selects which binding
        // ViewDataBinding returns for it.
        return (FetchDataBinding)bind(bindingComponent, view, AppResources.LayoutIds.header);
    }
}
