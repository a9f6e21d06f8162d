/*
 * Declares the typed handle for the detail_content layout: one final field per view with an id,
 * each set once by the constructor, and static helpers that inflate or bind that layout through
 * the data-binding library. The overloads without a component argument fetch the default component
 * from DataBindingUtil and pass it on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * AppResources.LayoutIds.detail_content and cast the result to this type. DetailContentBindingImpl
 * in this package fills the fields from the mapped view array and supplies the rebinding hooks.
 * The views form a header, three sections that each hold a layout, a view, a text and seven item
 * texts, a check box row and a footer with two texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

/**
 * Abstract so that the view fields and the factory methods for this layout live here, while the
 * rebinding behaviour ViewDataBinding requires is left to DetailContentBindingImpl.
 */
public abstract class DetailContentBinding extends ViewDataBinding {
    @NonNull
    public final View thirdSectionView;
    @NonNull
    public final View firstSectionView;
    @NonNull
    public final View topView;
    @NonNull
    public final View secondSectionView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Holds a HeaderBinding rather than a bare view. DetailContentBindingImpl builds it with
     * HeaderBinding.bind from slot 1 of the mapped views, and hands in null when that slot is
     * empty.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ConstraintLayout thirdSectionLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout firstSectionLayout;
    @NonNull
    public final ConstraintLayout secondSectionLayout;
    @NonNull
    public final AppCompatTextView thirdSectionText;
    @NonNull
    public final AppCompatTextView firstSectionText;
    @NonNull
    public final AppCompatTextView secondSectionText;
    /**
     * This is a plain TextView, while every other text field is an AppCompatTextView, so code that
     * needs AppCompat features cannot use it the same way.
     */
    @NonNull
    public final TextView checkBoxText;
    /**
     * In each section the item fields run 1, 3 to 7, then 2. That order matches the constructor
     * parameters, so a new item must go into both lists at the same position.
     */
    @NonNull
    public final AppCompatTextView thirdSectionItem1;
    @NonNull
    public final AppCompatTextView thirdSectionItem3;
    @NonNull
    public final AppCompatTextView thirdSectionItem4;
    @NonNull
    public final AppCompatTextView thirdSectionItem5;
    @NonNull
    public final AppCompatTextView thirdSectionItem6;
    @NonNull
    public final AppCompatTextView thirdSectionItem7;
    @NonNull
    public final AppCompatTextView thirdSectionItem2;
    @NonNull
    public final AppCompatTextView footerSecondText;
    @NonNull
    public final AppCompatTextView footerFirstText;
    @NonNull
    public final AppCompatTextView firstSectionItem1;
    @NonNull
    public final AppCompatTextView firstSectionItem3;
    @NonNull
    public final AppCompatTextView firstSectionItem4;
    @NonNull
    public final AppCompatTextView firstSectionItem5;
    @NonNull
    public final AppCompatTextView firstSectionItem6;
    @NonNull
    public final AppCompatTextView firstSectionItem7;
    @NonNull
    public final AppCompatTextView firstSectionItem2;
    @NonNull
    public final AppCompatTextView secondSectionItem1;
    @NonNull
    public final AppCompatTextView secondSectionItem3;
    @NonNull
    public final AppCompatTextView secondSectionItem4;
    @NonNull
    public final AppCompatTextView secondSectionItem5;
    @NonNull
    public final AppCompatTextView secondSectionItem6;
    @NonNull
    public final AppCompatTextView secondSectionItem7;
    @NonNull
    public final AppCompatTextView secondSectionItem2;

    /**
     * Stores each view as given; obj is the binding component and i the number of observed local
     * fields, and both are forwarded to ViewDataBinding. The arguments are positional and many
     * share a type, so swapping two AppCompatTextView arguments still compiles but wires the wrong
     * view. For example, passing the item-2 view where item 3 is expected would make
     * thirdSectionItem3 point at item 2.
     */
    public DetailContentBinding(Object obj, View view, int i, View thirdSectionView, View firstSectionView, View topView, View secondSectionView, AppCompatCheckBox checkBox, FrameLayout frameLayout, HeaderBinding header, LinearLayout bottomLayout, ConstraintLayout thirdSectionLayout, LinearLayout footerLayout, ConstraintLayout firstSectionLayout, ConstraintLayout secondSectionLayout, AppCompatTextView thirdSectionText, AppCompatTextView firstSectionText, AppCompatTextView secondSectionText, TextView checkBoxText, AppCompatTextView thirdSectionItem1, AppCompatTextView thirdSectionItem3, AppCompatTextView thirdSectionItem4, AppCompatTextView thirdSectionItem5, AppCompatTextView thirdSectionItem6, AppCompatTextView thirdSectionItem7, AppCompatTextView thirdSectionItem2, AppCompatTextView footerSecondText, AppCompatTextView footerFirstText, AppCompatTextView firstSectionItem1, AppCompatTextView firstSectionItem3, AppCompatTextView firstSectionItem4, AppCompatTextView firstSectionItem5, AppCompatTextView firstSectionItem6, AppCompatTextView firstSectionItem7, AppCompatTextView firstSectionItem2, AppCompatTextView secondSectionItem1, AppCompatTextView secondSectionItem3, AppCompatTextView secondSectionItem4, AppCompatTextView secondSectionItem5, AppCompatTextView secondSectionItem6, AppCompatTextView secondSectionItem7, AppCompatTextView secondSectionItem2) {
        super(obj, view, i);
        this.thirdSectionView = thirdSectionView;
        this.firstSectionView = firstSectionView;
        this.topView = topView;
        this.secondSectionView = secondSectionView;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.header = header;
        this.bottomLayout = bottomLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.footerLayout = footerLayout;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionText = thirdSectionText;
        this.firstSectionText = firstSectionText;
        this.secondSectionText = secondSectionText;
        this.checkBoxText = checkBoxText;
        this.thirdSectionItem1 = thirdSectionItem1;
        this.thirdSectionItem3 = thirdSectionItem3;
        this.thirdSectionItem4 = thirdSectionItem4;
        this.thirdSectionItem5 = thirdSectionItem5;
        this.thirdSectionItem6 = thirdSectionItem6;
        this.thirdSectionItem7 = thirdSectionItem7;
        this.thirdSectionItem2 = thirdSectionItem2;
        this.footerSecondText = footerSecondText;
        this.footerFirstText = footerFirstText;
        this.firstSectionItem1 = firstSectionItem1;
        this.firstSectionItem3 = firstSectionItem3;
        this.firstSectionItem4 = firstSectionItem4;
        this.firstSectionItem5 = firstSectionItem5;
        this.firstSectionItem6 = firstSectionItem6;
        this.firstSectionItem7 = firstSectionItem7;
        this.firstSectionItem2 = firstSectionItem2;
        this.secondSectionItem1 = secondSectionItem1;
        this.secondSectionItem3 = secondSectionItem3;
        this.secondSectionItem4 = secondSectionItem4;
        this.secondSectionItem5 = secondSectionItem5;
        this.secondSectionItem6 = secondSectionItem6;
        this.secondSectionItem7 = secondSectionItem7;
        this.secondSectionItem2 = secondSectionItem2;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. It is the same
     * as inflateView(inflater, null, false) with the default component.
     */
    @NonNull
    public static DetailContentBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z says whether the inflated root is attached to viewGroup. When z is false, LayoutInflater
     * still uses viewGroup to create the root's layout params.
     */
    @NonNull
    public static DetailContentBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateView(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailContentBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // obj is a DataBindingComponent or null. The cast assumes the layout id yields a binding
        // of this type; otherwise a ClassCastException is thrown here.
        return (DetailContentBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.detail_content, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DetailContentBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with no parent and no attaching.
        return (DetailContentBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.detail_content, (ViewGroup) null, false, obj);
    }

    /**
     * Wraps a view that was inflated from detail_content without these helpers. The view must come
     * from that layout, because the bind is keyed by AppResources.LayoutIds.detail_content.
     */
    public static DetailContentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailContentBinding bindView(@NonNull View view, @Nullable Object obj) {
        return (DetailContentBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutIds.detail_content);
    }
}
