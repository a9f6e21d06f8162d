/*
 * Declares typed fields for the list item detail layout: a title and subtitle, two images, five
 * more text views and a divider. Views enter only through the constructor, which a concrete
 * subclass calls. The static inflate overloads end in inflateInternal with the listItemDetail
 * layout id, and bindView wraps an existing root through ViewDataBinding.bind. Both fall back to
 * DataBindingUtil's default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ListItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Receives the constructor's firstText argument. In the same way, txtScanQr and txtScanQrMsg
     * take thirdText and fourthText.
     */
    @NonNull
    public final TextView txtSteps;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView txtScanQr;

    @NonNull
    public final TextView txtScanQrMsg;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final View dividerView;

    /**
     * Views are stored by position, so a subclass must pass them in exactly this order. The ten
     * view arguments match the ten final fields one to one.
     */
    public ListItemDetailBinding(Object component, View root, int fields
        , TextView titleText
        , TextView subtitleText
        , ImageView iconImage
        , ImageView thumbnailImage
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , View dividerView) {
        super(component, root, fields);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.txtSteps = firstText;
        this.secondText = secondText;
        this.txtScanQr = thirdText;
        this.txtScanQrMsg = fourthText;
        this.fifthText = fifthText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view is returned
        // unattached.
        return inflate(inflater, null,false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the listItemDetail layout and returns its binding. With attachToRoot true and a
        // non-null root, the view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.listItemDetail, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component, and leaves the layout-id
     * lookup to the deprecated overload.
     */
    public static ListItemDetailBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemDetailBinding bindView(@NonNull View root, @Nullable Object bindingComponent) {
        return (ListItemDetailBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.LayoutIds.listItemDetail);
    }
}
