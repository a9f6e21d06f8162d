/*
 * Declares the abstract data-binding type for the item_setting layout. A subclass supplies the
 * four views through the protected constructor, each stored once in a final field, and the single
 * inflate overload loads that layout through ViewDataBinding with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Holds the views of the item_setting layout, a row of the settings menu: icon, title and divider.
 * HeaderRowBinding finds them.
 */
public abstract class HeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgSettingIcon;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final AppCompatTextView txtSetting;

    @NonNull
    public final View divider;

    /**
     * Only subclasses can construct it. localFieldCount goes straight to ViewDataBinding, and each
     * view argument is stored in the field of the same name.
     */
    protected HeaderBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imgSettingIcon, ConstraintLayout settingLayout, AppCompatTextView txtSetting,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imgSettingIcon = imgSettingIcon;
        this.settingLayout = settingLayout;
        this.txtSetting = txtSetting;
        this.divider = divider;
    }

    @NonNull
    public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal infers HeaderBindingBase as its result type, so no cast is written. root
        // must be non-null when attachToRoot is true.
        return inflateInternal(inflater, R.layout.item_setting, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
