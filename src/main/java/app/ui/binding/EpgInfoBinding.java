/*
 * Exposes the views of the epg_info layout as public final fields and provides static entry points
 * to inflate that layout or bind an existing view of it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.epg_info, and bindView funnels into
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * EpgInfoBindingImpl fills the fields by passing the views it finds to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R;

public abstract class EpgInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The layout's root view; the subclass passes its bindings[0] here.
     */
    @NonNull
    public final FrameLayout panel;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatTextView genreText;

    @NonNull
    public final AppCompatTextView castText;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Stores nine text views and one frame layout in the order given, and the argument names match
     * the field names one to one. All the text views share one type, so swapped arguments would
     * compile and quietly put the wrong view in a field.
     */
    public EpgInfoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            AppCompatTextView valueText,
            AppCompatTextView labelText,
            FrameLayout panel,
            AppCompatTextView subtitleText,
            AppCompatTextView durationText,
            AppCompatTextView ratingText,
            AppCompatTextView genreText,
            AppCompatTextView castText,
            AppCompatTextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.panel = panel;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.castText = castText;
        this.descriptionText = descriptionText;
    }

    /**
     * Inflates with no parent and without attaching, through the component overload.
     */
    @NonNull
    public static EpgInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters to the inflated view.
     */
    @NonNull
    public static EpgInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpgInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.epg_info,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static EpgInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.epg_info,
                null,
                false,
                component
        );
    }

    /**
     * For a view already inflated from epg_info; uses the default component.
     */
    public static EpgInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EpgInfoBinding bindView(
            @NonNull View view,
            @Nullable Object component
    ) {
        // ViewDataBinding.bind is given R.layout.epg_info, and its result is cast to this type.
        return (EpgInfoBinding)
                ViewDataBinding.bind(
                        component,
                        view,
                        R.layout.epg_info
                );
    }
}
