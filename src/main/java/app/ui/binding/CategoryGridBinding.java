/*
 * Wraps one inflated category-grid layout in typed references to its header bar, grid list, three
 * images and three panels. inflate builds the view tree and hands it to bindView, which looks up
 * each required child by id in a fixed order, casts it, and passes them all to the constructor.
 * The first child that cannot be found ends the lookup with a NullPointerException naming that id,
 * so a built binding holds every view. The root view is used for both rootLayout and
 * contentLayout, so those two fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class CategoryGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds the HeaderBinding produced from the included bar view, not the bar view itself.
     */
    @NonNull
    public final HeaderBinding includedBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final VerticalGridView gridList;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final LinearLayout panelOne;
    @NonNull
    public final LinearLayout panelTwo;
    @NonNull
    public final LinearLayout panelThree;

    /**
     * Arguments come in the order bindView finds them, not the order the fields are declared, and
     * each is stored as given without checks.
     */
    public CategoryGridBinding(@NonNull ConstraintLayout rootLayout2, @NonNull AppCompatImageView imageOne2, @NonNull AppCompatImageView imageTwo2, @NonNull AppCompatImageView imageThree2, @NonNull HeaderBinding includedBar2, @NonNull LinearLayout panelOne2, @NonNull LinearLayout panelTwo2, @NonNull LinearLayout panelThree2, @NonNull ConstraintLayout contentLayout2, @NonNull VerticalGridView gridList2) {
        this.rootLayout = rootLayout2;
        this.imageOne = imageOne2;
        this.imageTwo = imageTwo2;
        this.imageThree = imageThree2;
        this.includedBar = includedBar2;
        this.panelOne = panelOne2;
        this.panelTwo = panelTwo2;
        this.panelThree = panelThree2;
        this.contentLayout = contentLayout2;
        this.gridList = gridList2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, while
        // attaching is left to the addView call below; with attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.categoryGridLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static CategoryGridBinding bindView(@NonNull View rootView) {
        View view = rootView;
        // id always holds the id currently being looked up, so a failed step names that view; with
        // gridImageOne present and gridImageTwo absent, for example, the message reports
        // gridImageTwo.
        int id = AppResources.ViewIds.gridImageOne;
        // findChildViewById searches below rootView, so the root's own id never matches; a view of
        // the wrong class fails the cast with ClassCastException rather than the missing-view
        // error.
        AppCompatImageView imageOne2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne2 != null) {
            id = AppResources.ViewIds.gridImageTwo;
            AppCompatImageView imageTwo2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageTwo2 != null) {
                id = AppResources.ViewIds.gridImageThree;
                AppCompatImageView imageThree2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (imageThree2 != null) {
                    id = AppResources.ViewIds.gridHeaderBar;
                    View includedBar2 = ViewBindings.findChildViewById(view, id);
                    if (includedBar2 != null) {
                        // The header view is wrapped before the panels are checked, so
                        // HeaderBinding.bind has already run even when a later panel lookup fails.
                        HeaderBinding bind = HeaderBinding.bind(includedBar2);
                        id = AppResources.ViewIds.gridPanelOne;
                        LinearLayout panelOne2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panelOne2 != null) {
                            id = AppResources.ViewIds.gridPanelTwo;
                            LinearLayout panelTwo2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelTwo2 != null) {
                                id = AppResources.ViewIds.gridPanelThree;
                                LinearLayout panelThree2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelThree2 != null) {
                                    // This is a cast of the root, not a lookup; a root that is not
                                    // a ConstraintLayout throws ClassCastException here, while id
                                    // still names gridPanelThree.
                                    ConstraintLayout contentLayout2 = (ConstraintLayout) rootView;
                                    id = AppResources.ViewIds.gridList;
                                    VerticalGridView gridList2 = (VerticalGridView) ViewBindings.findChildViewById(view, id);
                                    if (gridList2 != null) {
                                        CategoryGridBinding categoryGridBinding = new CategoryGridBinding(contentLayout2, imageOne2, imageTwo2, imageThree2, bind, panelOne2, panelTwo2, panelThree2, contentLayout2, gridList2);
                                        return categoryGridBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
