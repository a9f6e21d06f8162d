/*
 * Plain view binding for the progress-list layout, with no data-binding flags or variables. bind
 * looks up the progress bar and then the vertical grid under the given view by id, and wraps them
 * with the view cast to ConstraintLayout. It throws if either one is missing. The inflate
 * overloads inflate the layout and pass the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public final class ProgressListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final VerticalGridView gridView;

    public ProgressListBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ProgressBar progressBar,
                                @NonNull VerticalGridView gridView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View view) {
        // id holds whichever id is being looked up, so the error message names the first missing
        // view. For example, if the progress bar is found but the grid is not, id is listGridView
        // when the exception is built.
        int id = AppResources.ViewIds.listProgressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = AppResources.ViewIds.listGridView;
            VerticalGridView grid = ViewBindings.findChildViewById(view, id);
            if (grid != null) {
                // The view passed in must itself be a ConstraintLayout, or this cast throws.
                return new ProgressListBinding((ConstraintLayout) view, progressBar, grid);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated without attaching because inflating with attach returns root
        // instead of the new view. When attachToRoot is true, root must be non-null for addView.
        View view = inflater.inflate(AppResources.LayoutIds.progressList, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
