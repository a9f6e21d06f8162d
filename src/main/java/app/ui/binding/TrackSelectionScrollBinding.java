/*
 * View binding for a layout whose root is a ScrollView holding a TrackSelectionView. Inflation
 * creates the view tree and hands it to bind, which looks up the track selection child and throws
 * if it is absent. The finished binding then exposes the scroll view as its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alletec.player.utils.TrackSelectionView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackSelectionScrollBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ScrollView rootScroll;

    @androidx.annotation.NonNull
    public final ScrollView bodyScroll;
    @androidx.annotation.NonNull
    public final TrackSelectionView trackSelection;

    /**
     * Although bodyScroll is stored as its own field, bind passes the same scroll view for both it
     * and rootScroll.
     */
    public TrackSelectionScrollBinding(@androidx.annotation.NonNull ScrollView rootScroll, @androidx.annotation.NonNull ScrollView bodyScroll,
                                       @androidx.annotation.NonNull TrackSelectionView trackSelection) {
        this.rootScroll = rootScroll;
        this.bodyScroll = bodyScroll;
        this.trackSelection = trackSelection;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * rootView must be a ScrollView, or the cast at the start throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public static TrackSelectionScrollBinding bind(@androidx.annotation.NonNull View rootView) {
        // The layout's root view is itself the scroll view
        ScrollView rootScroll = (ScrollView) rootView;
        int id = com.example.purpleiptv.AppResources.ViewIds.trackSelection;
        // The lookup searches the views beneath rootView by id. A null result means the layout
        // lacks the required child.
        TrackSelectionView trackSelection = ViewBindings.findChildViewById(rootView, id);
        if (trackSelection != null) {
            return new TrackSelectionScrollBinding(rootScroll, rootScroll, trackSelection);
        }
        // Because trackSelection is declared non-null, a missing view is reported by its resource
        // name instead of producing a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static TrackSelectionScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TrackSelectionScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation always passes attachToRoot false so that the returned view is the layout root
        // itself rather than the parent. Attaching, when requested, is done by hand below.
        View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.trackSelectionScroll, parent, false);
        if (attachToParent) {
            // parent is nullable, so calling with attachToParent true and a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
