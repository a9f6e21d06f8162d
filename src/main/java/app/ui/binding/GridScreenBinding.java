/*
 * Wraps the grid-screen layout: a ConstraintLayout root, an included toolbar exposed through its
 * own ToolbarBinding, a text view and a leanback VerticalGridView. inflate builds the layout and
 * ends in bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class GridScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ToolbarBinding layoutHeader;

    /**
     * Holds the view found under gridTitle, and vgvAnnouncement holds the one found under
     * gridList, whatever the field names suggest.
     */
    @NonNull
    public final TextView txtNoData;

    @NonNull
    public final VerticalGridView vgvAnnouncement;

    public GridScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ToolbarBinding toolbarSection,
            @NonNull TextView titleText, @NonNull VerticalGridView gridList) {
        this.rootLayout = rootLayout;
        this.layoutHeader = toolbarSection;
        this.txtNoData = titleText;
        this.vgvAnnouncement = gridList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GridScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the view is attached below only when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.grid_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridScreenBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = AppResources.ViewIds.toolbar;
            View toolbarSectionView = ViewBindings.findChildViewById(view, id);
            if (toolbarSectionView == null) {
                break missingId;
            }
            // The toolbar is found by id first, so a missing include is reported by its id; only a
            // found view is handed to ToolbarBinding.bind.
            ToolbarBinding toolbarSection = ToolbarBinding.bind(toolbarSectionView);

            id = AppResources.ViewIds.gridTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.gridList;
            VerticalGridView gridList = ViewBindings.findChildViewById(view, id);
            if (gridList == null) {
                break missingId;
            }

            return new GridScreenBinding((ConstraintLayout) view, toolbarSection, titleText, gridList);
        }
        // id still holds the failed lookup; for example, it is gridList if the toolbar and title
        // exist but the grid does not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
