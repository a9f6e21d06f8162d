/*
 * Inflates the item_parental_category layout, finds five named child views and wraps them with the
 * root in an immutable binding. The constructor is private, so inflate is the only way to get one:
 * it inflates, optionally attaches to the parent, then resolves each child in a fixed order and
 * throws at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/**
 * View binding of the item_parental_category layout: a category row of the parental-control lists with
 * its name, channel count and lock state.
 */
public final class ItemParentalCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final View viewTopMargin;

    private ItemParentalCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutItem, @NonNull TextView tvCategoryName, @NonNull TextView tvCount, @NonNull ImageView ivLock, @NonNull View viewTopMargin) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.tvCategoryName = tvCategoryName;
        this.tvCount = tvCount;
        this.ivLock = ivLock;
        this.viewTopMargin = viewTopMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParentalCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below lets parent supply layout params while attaching
        // only on request. parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_parental_category, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is reassigned before each lookup, so a failure reports the ID that was being
        // searched.
        int id;
        id = R.id.layoutItem;
        // findChildViewById searches the root's children and their subtrees, so the root view
        // itself is never matched.
        LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
        if (layoutItem == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvCategoryName;
        TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryName == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw missing(rootView, id);
        }
        id = R.id.ivLock;
        ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
        if (ivLock == null) {
            throw missing(rootView, id);
        }
        id = R.id.viewTopMargin;
        View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
        if (viewTopMargin == null) {
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new ItemParentalCategoryBinding((ConstraintLayout) rootView, layoutItem, tvCategoryName, tvCount, ivLock, viewTopMargin);
    }

    /**
     * Returns the exception instead of throwing it, so each call site's throw statement ends that
     * branch for the compiler.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
