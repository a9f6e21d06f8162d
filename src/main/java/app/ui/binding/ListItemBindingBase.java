/*
 * Abstract data-binding base for the listItem layout, holding typed references to four plain
 * Views, two ImageViews, two ConstraintLayouts and three TextViews. A subclass passes the views
 * into the constructor, which stores them and hands the root and observable-field count to
 * ViewDataBinding. The static bindView and inflateView overloads bind or inflate listItem through
 * the library, use the default component when none is given, and cast the result back to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;

public abstract class ListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView iconStart;
    /**
     * Set from the iconEnd constructor argument.
     */
    @NonNull
    public final ImageView imgFavoriteHomeLivetv;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    /**
     * viewLeft and viewRight are set from the dividerLeft and dividerRight arguments.
     */
    @NonNull
    public final View viewLeft;
    @NonNull
    public final View viewRight;

    public ListItemBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View dividerTop,
            View dividerBottom,
            ImageView iconStart,
            ImageView iconEnd,
            ConstraintLayout rowLayout,
            ConstraintLayout footerLayout,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            View dividerLeft,
            View dividerRight
    ) {
        // localFieldCount is the number of observable fields a subclass registers with
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconStart = iconStart;
        this.imgFavoriteHomeLivetv = iconEnd;
        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.viewLeft = dividerLeft;
        this.viewRight = dividerRight;
    }

    public static ListItemBindingBase bindView(@NonNull View root) {
        // Uses the default component from DataBindingUtil.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBindingBase bindView(
            @NonNull View root,
            @Nullable Object bindingComponent
    ) {
        // The cast holds only when the binding the library creates for listItem extends this
        // class; otherwise it throws ClassCastException.
        return (ListItemBindingBase) bind(bindingComponent, root, AppResources.LayoutIds.listItem);
    }

    @NonNull
    public static ListItemBindingBase inflateView(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and no attachment.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Only adds the default component; parent and attachToParent are passed on unchanged.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // Every inflate overload ends in inflateInternal with listItem as the layout ID.
        return (ListItemBindingBase) inflateInternal(
                inflater,
                AppResources.LayoutIds.listItem,
                parent,
                attachToParent,
                bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static ListItemBindingBase inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        // Inflates detached, with a null parent and no attach, so layout params from a parent are
        // not applied.
        return (ListItemBindingBase) inflateInternal(
                inflater,
                AppResources.LayoutIds.listItem,
                null,
                false,
                bindingComponent
        );
    }
}
