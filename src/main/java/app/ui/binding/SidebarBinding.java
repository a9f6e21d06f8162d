/*
 * Abstract data-binding base for the sidebar layout: eleven typed fields, set once by a subclass
 * constructor, cover two dividers, the icon and category columns, a logo, an arrow and five
 * category labels. The static methods pass the sidebar layout id to the data binding library and
 * cast what it returns; the ones without a component argument use DataBindingUtil's default
 * component and delegate to the deprecated ones that take it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class SidebarBinding extends androidx.databinding.ViewDataBinding {

   /**
    * Typed as plain View, so only View methods are available without a cast.
    */
   @NonNull
    public final View verticalDividerTop;
   
   @NonNull
    public final View verticalDividerBottom;
   
   @NonNull
    public final LinearLayout icons;
   
   @NonNull
    public final LinearLayout categories;
   
   @NonNull
    public final ImageView logo;
   
   @NonNull
    public final ImageView arrow;
   
   @NonNull
    public final TextView categoryText1;
   
   @NonNull
    public final TextView categoryText2;
   
   @NonNull
    public final TextView categoryText3;
   
   @NonNull
    public final TextView categoryText4;
   
   @NonNull
    public final TextView categoryText5;

    /**
     * After the three ViewDataBinding arguments, the views arrive in field order: two dividers,
     * two LinearLayouts, two images, then five labels.
     */
    public SidebarBinding(Object obj, View view, int i, View view2, View view3, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.verticalDividerTop = view2;
        this.verticalDividerBottom = view3;
        this.icons = linearLayout;
        this.categories = linearLayout2;
        this.logo = imageView;
        this.arrow = imageView2;
        this.categoryText1 = textView;
        this.categoryText2 = textView2;
        this.categoryText3 = textView3;
        this.categoryText4 = textView4;
        this.categoryText5 = textView5;
    }

    public static SidebarBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the library maps the sidebar layout to a subclass of this type.
     */
    @Deprecated
    public static SidebarBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        return (SidebarBinding) androidx.databinding.ViewDataBinding.bind(obj, view, AppResources.LayoutIds.sidebar);
    }

    @NonNull
    public static SidebarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the library itself attaches the inflated root to viewGroup.
     */
    @NonNull
    public static SidebarBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithGroupAndComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SidebarBinding inflateWithGroupAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SidebarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.sidebar, viewGroup, z, obj);
    }

    /**
     * Same as the group form with no parent and no attaching, so the root gets no parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static SidebarBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SidebarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.sidebar, null, false, obj);
    }
}
