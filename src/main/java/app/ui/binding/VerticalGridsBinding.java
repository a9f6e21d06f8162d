/*
 * Abstract data binding for the verticalGrids layout, holding a divider view, title and subtitle
 * text views and two VerticalGridViews. Subclasses supply the binding logic. The static inflate
 * and bind methods route through ViewDataBinding, which picks the binding for that layout id, and
 * cast the result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VerticalGridsBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final VerticalGridView list;

    @NonNull
    public final VerticalGridView secondaryList;

    public VerticalGridsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView title
        , TextView subtitle
        , VerticalGridView list
        , VerticalGridView secondaryList
    ) {
        // The base class must be constructed first, with the local field count, before the final
        // view fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.list = list;
        this.secondaryList = secondaryList;
    }

    @NonNull
    public static VerticalGridsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VerticalGridsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This path inflates with no parent and without attaching, so the root gets no layout
        // params from a parent.
        return (VerticalGridsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.verticalGrids, null, false, bindingComponent);
    }
    @NonNull
    public static VerticalGridsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VerticalGridsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VerticalGridsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.verticalGrids, root, attachToRoot, bindingComponent);
    }
    public static VerticalGridsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerticalGridsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for view is not a
        // VerticalGridsBinding.
        return (VerticalGridsBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.verticalGrids);
    }
}
