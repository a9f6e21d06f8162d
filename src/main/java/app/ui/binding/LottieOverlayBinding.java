/*
 * Gives typed access to an overlay layout made of a root ConstraintLayout, a Lottie animation view
 * and a title TextView. Both inflate paths end in bind. bind looks up each required child by id
 * and builds the holder, or throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    public LottieOverlayBinding(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animationView, @NonNull TextView titleText) {
        this.root = root;
        this.animationView = animationView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // parent; the root is added to parent afterward. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(AppResources.LayoutIds.lottieOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the missing view. findChildViewById searches below rootView, not rootView itself.
        missingId: {
            id = AppResources.ViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = AppResources.ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new LottieOverlayBinding((ConstraintLayout) rootView, animationView, titleText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
