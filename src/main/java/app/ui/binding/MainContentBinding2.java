/*
 * Abstract data-binding base for the mainContent2 layout: it holds seven typed view fields set by
 * a subclass constructor, and its static methods hand the layout id to the data binding library,
 * which inflates or binds and returns a binding that is cast to this type. The undeprecated
 * methods fill in DataBindingUtil's default component and delegate to the deprecated ones that
 * take it explicitly. Unlike the view-binding classes in this package, the library call itself
 * attaches to a parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.AppResources;

public abstract class MainContentBinding2 extends androidx.databinding.ViewDataBinding {

   @NonNull
    public final AppCompatTextView titleText;
   
   @NonNull
    public final AppCompatImageView iconImage;
   
   @NonNull
    public final LinearLayout topLayout;
   
   @NonNull
    public final ConstraintLayout rootLayout;
   
   @NonNull
    public final VerticalGridView gridView;
   
   @NonNull
    public final RecyclerView recyclerView;
   
   @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Passes obj, view and i to ViewDataBinding as binding component, root and count of observed
     * fields; MainContentBindingImpl passes 0 for i.
     */
    public MainContentBinding2(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout, VerticalGridView verticalGridView, RecyclerView recyclerView, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.iconImage = appCompatImageView;
        this.topLayout = linearLayout;
        this.rootLayout = constraintLayout;
        this.gridView = verticalGridView;
        this.recyclerView = recyclerView;
        this.bottomLayout = linearLayout2;
    }

    /**
     * Binds an already inflated mainContent2 view using the default component.
     */
    public static MainContentBinding2 bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainContentBinding2 bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the library returns a subclass of this type for mainContent2, such as
        // MainContentBindingImpl.
        return (MainContentBinding2) androidx.databinding.ViewDataBinding.bind(obj, view, AppResources.LayoutIds.mainContent2);
    }

    @NonNull
    public static MainContentBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true, attaching the root to viewGroup happens inside the library's inflate call,
     * not here.
     */
    @NonNull
    public static MainContentBinding2 inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithGroupAndComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainContentBinding2 inflateWithGroupAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate path ends here with the layout id mainContent2.
        return (MainContentBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.mainContent2, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static MainContentBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MainContentBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.mainContent2, null, false, obj);
    }
}
