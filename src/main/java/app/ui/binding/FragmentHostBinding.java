/*
 * Abstract data-binding base for the fragmentHost layout, holding a FragmentContainerView, a
 * nested HeaderBinding and a TextView. The constructor stores the three references handed in by a
 * subclass. The static overloads bind or inflate fragmentHost through the library, use the default
 * component where none is given, and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.AppResources;

public abstract class FragmentHostBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentLoginFrame;
    /**
     * A separate binding object rather than a view, so the header's own fields are reached through
     * it.
     */
    @NonNull
    public final HeaderBinding innerBinding;
    @NonNull
    public final TextView txtLegalMsg;

    public FragmentHostBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FragmentContainerView fragmentContainer,
            HeaderBinding innerBinding,
            TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Parameter and field names differ: fragmentContainer is stored as fragmentLoginFrame and
        // titleView as txtLegalMsg.
        this.fragmentLoginFrame = fragmentContainer;
        this.innerBinding = innerBinding;
        this.txtLegalMsg = titleView;
    }

    public static FragmentHostBinding bindView(@NonNull View root) {
        // Same as the deprecated overload, with DataBindingUtil's default component.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHostBinding bindView(
            @NonNull View root,
            @Nullable Object bindingComponent
    ) {
        // Succeeds only when the binding the library creates for fragmentHost extends this class;
        // otherwise the cast throws ClassCastException.
        return (FragmentHostBinding) bind(bindingComponent, root, AppResources.LayoutIds.fragmentHost);
    }

    @NonNull
    public static FragmentHostBinding inflateView(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which inflates without a parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHostBinding inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Adds only the default component; parent and attachToParent are passed on as given.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHostBinding inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        return (FragmentHostBinding) inflateInternal(
                inflater,
                AppResources.LayoutIds.fragmentHost,
                parent,
                attachToParent,
                bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static FragmentHostBinding inflateView(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        // Uses a null parent and no attach, so the returned root is detached.
        return (FragmentHostBinding) inflateInternal(
                inflater,
                AppResources.LayoutIds.fragmentHost,
                null,
                false,
                bindingComponent
        );
    }
}
