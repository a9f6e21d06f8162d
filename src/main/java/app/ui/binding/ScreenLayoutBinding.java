package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.purpleiptv.AppResources;
import com.google.android.material.tabs.TabLayout;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

/**
 * Holds a typed reference to every view with an id in the screenLayout layout, plus the binding of
 * one included layout. The class is abstract: a concrete subclass finds the views and passes them
 * to the constructor, and the static factories below return that subclass through this base type.
 * Every field is final, so a binding is tied to one inflated view tree for its whole life. Showing
 * the layout again means creating a new binding.
 */
public abstract class ScreenLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fields are declared in the same order as the constructor parameters, so the assignment list
     * can be checked against the signature line by line.
     */
    @u.O_2 public final View view;
    @u.O_2 public final TextView textView;
    @u.O_2 public final AppCompatTextView appCompatTextView;
    @u.O_2 public final AppCompatTextView appCompatTextView2;
    @u.O_2 public final TextView textView2;
    @u.O_2 public final TextView textView3;
    @u.O_2 public final TextView textView4;
    @u.O_2 public final TextView textView5;
    @u.O_2 public final TextView textView6;
    @u.O_2 public final TextView textView7;
    @u.O_2 public final AppCompatTextView appCompatTextView3;
    @u.O_2 public final SwitchCompat switchCompat;
    @u.O_2 public final TextView textView8;
    @u.O_2 public final TextView textView9;
    @u.O_2 public final TextView textView10;
    @u.O_2 public final TextView textView11;
    @u.O_2 public final TextView textView12;
    @u.O_2 public final TextView textView13;
    @u.O_2 public final SwitchCompat switchCompat2;
    @u.O_2 public final TextView textView14;
    @u.O_2 public final AppCompatTextView appCompatTextView4;
    @u.O_2 public final AppCompatTextView appCompatTextView5;
    @u.O_2 public final AppCompatTextView appCompatTextView6;
    @u.O_2 public final AppCompatTextView appCompatTextView7;
    @u.O_2 public final AppCompatTextView appCompatTextView8;
    @u.O_2 public final AppCompatTextView appCompatTextView9;
    @u.O_2 public final AppCompatTextView appCompatTextView10;
    @u.O_2 public final AppCompatTextView appCompatTextView11;
    @u.O_2 public final AppCompatTextView appCompatTextView12;
    @u.O_2 public final AppCompatTextView appCompatTextView13;
    @u.O_2 public final AppCompatTextView appCompatTextView14;
    @u.O_2 public final AppCompatTextView appCompatTextView15;
    @u.O_2 public final AppCompatTextView appCompatTextView16;
    @u.O_2 public final ImageView imageView;
    @u.O_2 public final AppCompatImageView appCompatImageView;
    @u.O_2 public final ImageView imageView2;
    @u.O_2 public final ImageView imageView3;
    @u.O_2 public final ImageView imageView4;
    @u.O_2 public final ImageView imageView5;
    @u.O_2 public final ImageView imageView6;
    @u.O_2 public final ImageView imageView7;
    @u.O_2 public final AppCompatImageView appCompatImageView2;
    /**
     * This is the binding object of an included layout, not a View. Its views are reached through
     * its own fields.
     */
    @u.O_2 public final ToolbarBinding toolbar;
    @u.O_2 public final LinearLayout linearLayout;
    @u.O_2 public final LinearLayout linearLayout2;
    @u.O_2 public final ConstraintLayout constraintLayout;
    @u.O_2 public final ConstraintLayout constraintLayout2;
    @u.O_2 public final ConstraintLayout constraintLayout3;
    @u.O_2 public final ConstraintLayout constraintLayout4;
    @u.O_2 public final LinearLayout linearLayout3;
    @u.O_2 public final ConstraintLayout constraintLayout5;
    @u.O_2 public final ConstraintLayout constraintLayout6;
    @u.O_2 public final FrameLayout frameLayout;
    @u.O_2 public final FrameLayout frameLayout2;
    @u.O_2 public final ConstraintLayout constraintLayout7;
    @u.O_2 public final LinearLayout linearLayout4;
    @u.O_2 public final LinearLayout linearLayout5;
    @u.O_2 public final LinearLayout linearLayout6;
    @u.O_2 public final LinearLayout linearLayout7;
    @u.O_2 public final ConstraintLayout constraintLayout8;
    @u.O_2 public final ConstraintLayout constraintLayout9;
    @u.O_2 public final ConstraintLayout constraintLayout10;
    @u.O_2 public final ConstraintLayout constraintLayout11;
    @u.O_2 public final ConstraintLayout constraintLayout12;
    @u.O_2 public final FrameLayout frameLayout3;
    @u.O_2 public final ConstraintLayout constraintLayout13;
    @u.O_2 public final FrameLayout frameLayout4;
    @u.O_2 public final FrameLayout frameLayout5;
    @u.O_2 public final FrameLayout frameLayout6;
    @u.O_2 public final FrameLayout frameLayout7;
    @u.O_2 public final ConstraintLayout constraintLayout14;
    @u.O_2 public final SkyRoundCornerLayout skyRoundCornerLayout;
    @u.O_2 public final ConstraintLayout constraintLayout15;
    @u.O_2 public final ConstraintLayout constraintLayout16;
    @u.O_2 public final LinearLayout linearLayout8;
    @u.O_2 public final LinearLayout linearLayout9;
    @u.O_2 public final ConstraintLayout constraintLayout17;
    @u.O_2 public final ConstraintLayout constraintLayout18;
    @u.O_2 public final LinearLayout linearLayout10;
    @u.O_2 public final LinearLayout linearLayout11;
    @u.O_2 public final LinearLayout linearLayout12;
    @u.O_2 public final LinearLayout linearLayout13;
    @u.O_2 public final LinearLayoutCompat linearLayoutCompat;
    @u.O_2 public final LinearLayoutCompat linearLayoutCompat2;
    @u.O_2 public final LinearLayoutCompat linearLayoutCompat3;
    @u.O_2 public final LinearLayoutCompat linearLayoutCompat4;
    @u.O_2 public final ProgressBar progressBar;
    @u.O_2 public final ImageView imageView8;
    @u.O_2 public final ImageView imageView9;
    @u.O_2 public final ImageView imageView10;
    @u.O_2 public final ImageView imageView11;
    @u.O_2 public final AppCompatImageView appCompatImageView3;
    @u.O_2 public final AppCompatImageView appCompatImageView4;
    @u.O_2 public final ImageView imageView12;
    @u.O_2 public final ImageView imageView13;
    @u.O_2 public final ImageView imageView14;
    @u.O_2 public final ImageView imageView15;
    @u.O_2 public final TextView textView15;
    @u.O_2 public final TextView textView16;
    @u.O_2 public final TabLayout tabLayout;
    @u.O_2 public final TextView textView17;
    @u.O_2 public final TextView textView18;
    @u.O_2 public final AppCompatTextView appCompatTextView17;
    @u.O_2 public final AppCompatTextView appCompatTextView18;
    @u.O_2 public final TextView textView19;
    @u.O_2 public final LinearLayout linearLayout14;
    @u.O_2 public final LinearLayout linearLayout15;
    @u.O_2 public final TextView textView20;
    @u.O_2 public final TextView textView21;
    @u.O_2 public final TextView textView22;
    @u.O_2 public final TextView textView23;
    @u.O_2 public final TextView textView24;
    @u.O_2 public final LinearLayout linearLayout16;
    @u.O_2 public final AppCompatTextView appCompatTextView19;
    @u.O_2 public final AppCompatTextView appCompatTextView20;
    @u.O_2 public final AppCompatTextView appCompatTextView21;
    @u.O_2 public final AppCompatTextView appCompatTextView22;
    @u.O_2 public final LinearLayout linearLayout17;
    @u.O_2 public final TextView textView25;
    @u.O_2 public final AppCompatTextView appCompatTextView23;
    @u.O_2 public final AppCompatTextView appCompatTextView24;
    @u.O_2 public final AppCompatTextView appCompatTextView25;
    @u.O_2 public final AppCompatTextView appCompatTextView26;
    @u.O_2 public final AppCompatTextView appCompatTextView27;
    @u.O_2 public final AppCompatTextView appCompatTextView28;
    @u.O_2 public final AppCompatTextView appCompatTextView29;
    @u.O_2 public final AppCompatTextView appCompatTextView30;
    @u.O_2 public final AppCompatTextView appCompatTextView31;
    @u.O_2 public final AppCompatTextView appCompatTextView32;
    @u.O_2 public final AppCompatTextView appCompatTextView33;
    @u.O_2 public final AppCompatTextView appCompatTextView34;
    @u.O_2 public final AppCompatTextView appCompatTextView35;
    @u.O_2 public final AppCompatTextView appCompatTextView36;
    @u.O_2 public final TextView textView26;
    @u.O_2 public final AppCompatTextView appCompatTextView37;
    @u.O_2 public final AppCompatTextView appCompatTextView38;
    @u.O_2 public final TextView textView27;
    @u.O_2 public final TextView textView28;
    @u.O_2 public final TextView textView29;
    @u.O_2 public final TextView textView30;
    @u.O_2 public final TextView textView31;
    @u.O_2 public final TextView textView32;
    @u.O_2 public final TextView textView33;
    @u.O_2 public final TextView textView34;
    @u.O_2 public final VerticalGridView verticalGridView;
    @u.O_2 public final VerticalGridView verticalGridView2;
    @u.O_2 public final View view2;
    @u.O_2 public final View view3;
    @u.O_2 public final FragmentContainerView fragmentContainerView;
    @u.O_2 public final ViewPager2 viewPager;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. A member's
     * visibility set directly can therefore be overwritten when the group's visibility is applied.
     */
    @u.O_2 public final Group group;
    @u.O_2 public final WebView webView;

    /**
     * Views are passed by position, in exactly the order of this parameter list. Many neighbouring
     * parameters share a type, such as the long runs of TextView and AppCompatTextView. Swapping
     * two of them still compiles, but each field then holds the other's view. Adding, removing or
     * reordering ids in the layout means changing this signature and the subclass call together.
     */
    public ScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount, View view, TextView textView,
            AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            AppCompatTextView appCompatTextView3, SwitchCompat switchCompat, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            SwitchCompat switchCompat2, TextView textView14, AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
            AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8,
            AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10,
            AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12,
            AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14,
            AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, ImageView imageView,
            AppCompatImageView appCompatImageView, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7, AppCompatImageView appCompatImageView2,
            ToolbarBinding toolbar, LinearLayout linearLayout, LinearLayout linearLayout2,
            ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4, LinearLayout linearLayout3, ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6, FrameLayout frameLayout, FrameLayout frameLayout2,
            ConstraintLayout constraintLayout7, LinearLayout linearLayout4, LinearLayout linearLayout5,
            LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10,
            ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, FrameLayout frameLayout3,
            ConstraintLayout constraintLayout13, FrameLayout frameLayout4, FrameLayout frameLayout5,
            FrameLayout frameLayout6, FrameLayout frameLayout7, ConstraintLayout constraintLayout14,
            SkyRoundCornerLayout skyRoundCornerLayout, ConstraintLayout constraintLayout15,
            ConstraintLayout constraintLayout16, LinearLayout linearLayout8, LinearLayout linearLayout9,
            ConstraintLayout constraintLayout17, ConstraintLayout constraintLayout18, LinearLayout linearLayout10,
            LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13,
            LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2,
            LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, ProgressBar progressBar,
            ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
            AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ImageView imageView12,
            ImageView imageView13, ImageView imageView14, ImageView imageView15, TextView textView15,
            TextView textView16, TabLayout tabLayout, TextView textView17, TextView textView18,
            AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, TextView textView19,
            LinearLayout linearLayout14, LinearLayout linearLayout15, TextView textView20, TextView textView21,
            TextView textView22, TextView textView23, TextView textView24, LinearLayout linearLayout16,
            AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20,
            AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22,
            LinearLayout linearLayout17, TextView textView25, AppCompatTextView appCompatTextView23,
            AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25,
            AppCompatTextView appCompatTextView26, AppCompatTextView appCompatTextView27,
            AppCompatTextView appCompatTextView28, AppCompatTextView appCompatTextView29,
            AppCompatTextView appCompatTextView30, AppCompatTextView appCompatTextView31,
            AppCompatTextView appCompatTextView32, AppCompatTextView appCompatTextView33,
            AppCompatTextView appCompatTextView34, AppCompatTextView appCompatTextView35,
            AppCompatTextView appCompatTextView36, TextView textView26, AppCompatTextView appCompatTextView37,
            AppCompatTextView appCompatTextView38, TextView textView27, TextView textView28, TextView textView29,
            TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34,
            VerticalGridView verticalGridView, VerticalGridView verticalGridView2, View view2, View view3,
            FragmentContainerView fragmentContainerView, ViewPager2 viewPager, Group group, WebView webView) {
        // The base constructor has to run first. localFieldCount tells ViewDataBinding how many
        // observable fields to track. It comes from the subclass, since this class declares none.
        super(bindingComponent, root, localFieldCount);
        this.view = view;
        this.textView = textView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.appCompatTextView3 = appCompatTextView3;
        this.switchCompat = switchCompat;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.switchCompat2 = switchCompat2;
        this.textView14 = textView14;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.appCompatTextView6 = appCompatTextView6;
        this.appCompatTextView7 = appCompatTextView7;
        this.appCompatTextView8 = appCompatTextView8;
        this.appCompatTextView9 = appCompatTextView9;
        this.appCompatTextView10 = appCompatTextView10;
        this.appCompatTextView11 = appCompatTextView11;
        this.appCompatTextView12 = appCompatTextView12;
        this.appCompatTextView13 = appCompatTextView13;
        this.appCompatTextView14 = appCompatTextView14;
        this.appCompatTextView15 = appCompatTextView15;
        this.appCompatTextView16 = appCompatTextView16;
        this.imageView = imageView;
        this.appCompatImageView = appCompatImageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.appCompatImageView2 = appCompatImageView2;
        this.toolbar = toolbar;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.linearLayout3 = linearLayout3;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.constraintLayout7 = constraintLayout7;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.constraintLayout9 = constraintLayout9;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout12 = constraintLayout12;
        this.frameLayout3 = frameLayout3;
        this.constraintLayout13 = constraintLayout13;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.constraintLayout14 = constraintLayout14;
        this.skyRoundCornerLayout = skyRoundCornerLayout;
        this.constraintLayout15 = constraintLayout15;
        this.constraintLayout16 = constraintLayout16;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.constraintLayout17 = constraintLayout17;
        this.constraintLayout18 = constraintLayout18;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.linearLayoutCompat4 = linearLayoutCompat4;
        this.progressBar = progressBar;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.tabLayout = tabLayout;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.appCompatTextView17 = appCompatTextView17;
        this.appCompatTextView18 = appCompatTextView18;
        this.textView19 = textView19;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.linearLayout16 = linearLayout16;
        this.appCompatTextView19 = appCompatTextView19;
        this.appCompatTextView20 = appCompatTextView20;
        this.appCompatTextView21 = appCompatTextView21;
        this.appCompatTextView22 = appCompatTextView22;
        this.linearLayout17 = linearLayout17;
        this.textView25 = textView25;
        this.appCompatTextView23 = appCompatTextView23;
        this.appCompatTextView24 = appCompatTextView24;
        this.appCompatTextView25 = appCompatTextView25;
        this.appCompatTextView26 = appCompatTextView26;
        this.appCompatTextView27 = appCompatTextView27;
        this.appCompatTextView28 = appCompatTextView28;
        this.appCompatTextView29 = appCompatTextView29;
        this.appCompatTextView30 = appCompatTextView30;
        this.appCompatTextView31 = appCompatTextView31;
        this.appCompatTextView32 = appCompatTextView32;
        this.appCompatTextView33 = appCompatTextView33;
        this.appCompatTextView34 = appCompatTextView34;
        this.appCompatTextView35 = appCompatTextView35;
        this.appCompatTextView36 = appCompatTextView36;
        this.textView26 = textView26;
        this.appCompatTextView37 = appCompatTextView37;
        this.appCompatTextView38 = appCompatTextView38;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.verticalGridView = verticalGridView;
        this.verticalGridView2 = verticalGridView2;
        this.view2 = view2;
        this.view3 = view3;
        this.fragmentContainerView = fragmentContainerView;
        this.viewPager = viewPager;
        this.group = group;
        this.webView = webView;
    }

/**
 * Uses the process-wide default DataBindingComponent from DataBindingUtil. No parent is given, so
 * the caller has to add the root view to a hierarchy itself.
 */
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater) {
   return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

/**
 * root supplies layout params for the inflated root view. With attachToRoot true the view is also
 * added to root. With a null root, attachToRoot has no effect and the view comes back detached.
 */
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

/**
 * Deprecated variant that takes an explicit binding component. The overloads above pass the
 * default one.
 */
@Deprecated
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup root, boolean attachToRoot, @u.Q_2 Object component) {
   // The cast relies on the binding created for the screenLayout id being of this class.
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.screenLayout, root, attachToRoot, component);
}

/**
 * A null parent together with false means the root view gets no layout params from a parent and is
 * not attached.
 */
@Deprecated
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 Object component) {
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.screenLayout, null, false, component);
}

/**
 * Binds a view that is already inflated instead of inflating a new one. The view has to be the
 * root of the screenLayout layout, carrying the tags data binding uses to locate its views.
 */
public static ScreenLayoutBinding bindView(@u.O_2 View view) {
  return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ScreenLayoutBinding bindView(@u.O_2 View v, @u.Q_2 Object component) {
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, v, AppResources.LayoutIds.screenLayout);
}
}
