/*
 * Holds direct references to a ConstraintLayout-rooted screen with a title text and a leanback
 * VerticalGridView. inflate and inflateWithGroup inflate the category grid layout and hand the
 * view to bind. bind finds the title and then the grid by id and throws a NullPointerException
 * naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridScreenBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Holds the view with id grid_view, received as the constructor's gridView parameter.
     */
    @androidx.annotation.NonNull
    public final VerticalGridView vgvCategories;

    public GridScreenBinding2(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull VerticalGridView gridView
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.vgvCategories = gridView;
    }

    @androidx.annotation.NonNull
    public static GridScreenBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridScreenBinding2 inflateWithGroup(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached; addView attaches it only when
        // attachToParent is true, and parent must be non-null then.
        View view = inflater.inflate(AppResources.LayoutIds.category_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static GridScreenBinding2 bind(@androidx.annotation.NonNull View rootView) {
        int id = AppResources.ViewIds.grid_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = AppResources.ViewIds.grid_view;
            VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                // The cast throws ClassCastException if the root is not a ConstraintLayout; this
                // check comes only after both children were found.
                return new GridScreenBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, gridView);
            }
        }
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
