package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.AppResources;

import u.O_2;
import u.Q_2;

/**
 * Binds a layout made of a ConstraintLayout root and one RecyclerView.
 */
public final class RecyclerListBinding implements L3.b_2 {
    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@O_2 ConstraintLayout rootLayout,
            @O_2 RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @O_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @O_2
    public static RecyclerListBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static RecyclerListBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static RecyclerListBinding bind(@O_2 View rootView) {
        // Only one view is required, so a single null check replaces the labelled block used by
        // the larger bindings.
        int id = AppResources.ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) L3.c_2.a(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing recycler view is reported before a wrong
        // root type.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        return new RecyclerListBinding(rootLayout, recyclerView);
    }
}
