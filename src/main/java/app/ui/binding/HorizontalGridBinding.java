/*
 * Holds typed references to a layout whose root is a ConstraintLayout containing a
 * HorizontalGridView and a title text view. inflate builds the tree from the horizontal grid
 * layout id, optionally adds it to a parent, and passes the root to bind. bind looks up both
 * children by id and throws if either one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public final class HorizontalGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root layout for both.
     */
    @NonNull
    public final ConstraintLayout gridContainer;

    @NonNull
    public final HorizontalGridView gridView;

    @NonNull
    public final AppCompatTextView titleView;

    public HorizontalGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout gridContainer,
            @NonNull HorizontalGridView horizontalGrid,
            @NonNull AppCompatTextView gridTitle) {
        this.rootView = rootView;
        this.gridContainer = gridContainer;
        this.gridView = horizontalGrid;
        this.titleView = gridTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added below instead, so attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.horizontalGridLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalGridBinding bind(@NonNull View rootView) {
        ConstraintLayout layout = ((ConstraintLayout) rootView);
        // childId is reassigned before each lookup so the exception below names the id that
        // failed; a missing title reports the title id's resource name, not the grid's.
        int childId = AppResources.ViewIds.horizontalGrid;
        HorizontalGridView horizontalGrid = (HorizontalGridView) ViewBindings.findChildViewById(rootView, childId);
        if (horizontalGrid != null) {
            childId = AppResources.ViewIds.gridTitle;
            AppCompatTextView gridTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, childId);
            if (gridTitle != null) {
                return new HorizontalGridBinding(layout, layout, horizontalGrid, gridTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
