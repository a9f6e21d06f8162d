package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alletec.player.utils.TrackSelectionView;

/**
 * Binding for a layout whose root is a ScrollView that holds a single TrackSelectionView, and the
 * caller needs that view.
 */
public final class TrackSelectionScrollBinding implements L3.b_2 {
    @u.O_2
    public final ScrollView rootScroll;

    @u.O_2
    public final ScrollView bodyScroll;
    @u.O_2
    public final TrackSelectionView trackSelection;

    public TrackSelectionScrollBinding(@u.O_2 ScrollView rootScroll, @u.O_2 ScrollView bodyScroll,
                                       @u.O_2 TrackSelectionView trackSelection) {
        this.rootScroll = rootScroll;
        this.bodyScroll = bodyScroll;
        this.trackSelection = trackSelection;
    }

    @Override
    @u.O_2
    public ScrollView getRoot() {
        return rootScroll;
    }

    @u.O_2
    public static TrackSelectionScrollBinding bind(@u.O_2 View rootView) {
        // The layout's root view is itself the scroll view
        ScrollView rootScroll = (ScrollView) rootView;
        int id = com.example.purpleiptv.AppResources.ViewIds.trackSelection;
        TrackSelectionView trackSelection = L3.c_2.a(rootView, id);
        if (trackSelection != null) {
            // The root and body fields are deliberately the same object, because the root view
            // doubles as the body scroll view.
            return new TrackSelectionScrollBinding(rootScroll, rootScroll, trackSelection);
        }
        // Fail at bind time and name the resource, so a layout that lacks the view points to the
        // right ID.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @u.O_2
    public static TrackSelectionScrollBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u.O_2
    public static TrackSelectionScrollBinding inflate(@u.O_2 LayoutInflater inflater,
                                                      @u.Q_2 ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflate without attaching, so the returned view is the layout root and not the parent.
        // Attach only afterwards.
        View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.trackSelectionScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
