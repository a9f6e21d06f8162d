/*
 * Gives typed access to the three views of the item_header layout, the root, a divider and a title
 * text. It offers static ways to inflate that layout or bind a view already inflated from it. All
 * paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_header,
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    /**
     * Root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Header divider.
     */
    @NonNull
    public final View divider;

    /**
     * Header title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in the order rootLayout, divider, titleText, although the subclass numbers
     * the title as slot 1 and the divider as slot 2.
     */
    public ItemHeaderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            View divider,
            TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Delegates with the default component; that overload inflates with no parent and attachToRoot
     * false.
     */
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    public static ItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_header, null, false, component);
    }

    /**
     * For a view inflated from item_header; the result of bind is cast to ItemHeaderBinding.
     */
    public static ItemHeaderBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHeaderBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemHeaderBinding)
                ViewDataBinding.bind(
                        component,
                        view,
                        R.layout.item_header
                );
    }
}
