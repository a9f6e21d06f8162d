/*
 * Declares the data-binding type for the live grid layout and exposes its root container and
 * horizontal grid as public final fields. Each static bind or inflate method without a component
 * argument forwards to its component-taking variant with DataBindingUtil's default component.
 * Those variants hand the live grid layout id to ViewDataBinding, which creates the binding
 * registered for that layout. The result is cast to this type, so the registered class must extend
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.LiveHorizontalGridView;

public abstract class LiveGridBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LiveHorizontalGridView liveGrid;

    /**
     * Called by a concrete subclass, which supplies views it already located in the inflated tree;
     * this class only stores them.
     */
    public LiveGridBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout contentLayout,
            LiveHorizontalGridView liveGrid
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
        this.contentLayout = contentLayout;
        this.liveGrid = liveGrid;
    }

    public static LiveGridBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveGridBinding bindWithComponent(
            @NonNull View view,
            @Nullable Object bindingComponent
    ) {
        // Binds a view tree that is already inflated instead of inflating a new one, so the view
        // must come from the live grid layout.
        return (LiveGridBinding) ViewDataBinding.bind(
                bindingComponent,
                view,
                AppResources.LayoutIds.liveGrid
        );
    }

    @NonNull
    public static LiveGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveGridBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflateWithParentAndComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static LiveGridBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // With attachToRoot true the inflated tree is added to root, which then must be non-null;
        // with false, root only supplies layout params.
        return (LiveGridBinding) ViewDataBinding.inflateInternal(
                inflater,
                AppResources.LayoutIds.liveGrid,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static LiveGridBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        // Inflates detached, with no parent to supply layout params for the top view.
        return (LiveGridBinding) ViewDataBinding.inflateInternal(
                inflater,
                AppResources.LayoutIds.liveGrid,
                null,
                false,
                bindingComponent
        );
    }
}
