package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;

import u.O_2;
import u.Q_2;

/**
 * Binds the overlay layout. Its root must be a ConstraintLayout that holds an animation view and a
 * title text.
 */
public final class LottieOverlayBinding implements L3.b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final LottieAnimationView animationView;

    @O_2
    public final TextView titleText;

    public LottieOverlayBinding(@O_2 ConstraintLayout root,
            @O_2 LottieAnimationView animationView, @O_2 TextView titleText) {
        this.root = root;
        this.animationView = animationView;
        this.titleText = titleText;
    }

    @Override
    @O_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @O_2
    public static LottieOverlayBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static LottieOverlayBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done below. With
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(AppResources.LayoutIds.lottieOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static LottieOverlayBinding bind(@O_2 View rootView) {
        int id;
        // id keeps the last id tried, so a break names the first missing view. animationView is
        // checked before titleText.
        missingId: {
            id = AppResources.ViewIds.animationView;
            LottieAnimationView animationView = (LottieAnimationView) L3.c_2.a(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = AppResources.ViewIds.titleText;
            TextView titleText = (TextView) L3.c_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view error.
            return new LottieOverlayBinding((ConstraintLayout) rootView, animationView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
