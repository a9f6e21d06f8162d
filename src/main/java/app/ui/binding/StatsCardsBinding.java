package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.AppResources;

import u.O_2;
import u.Q_2;

/**
 * Binds the stats layout: a ConstraintLayout root with four cards, each having an icon and a
 * label. All twelve views are required.
 */
public final class StatsCardsBinding implements L3.b_2 {
    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final LinearLayout cardOne;

    @O_2
    public final LinearLayout cardTwo;

    @O_2
    public final LinearLayout cardThree;

    @O_2
    public final LinearLayout cardFour;

    @O_2
    public final ImageView iconOne;

    @O_2
    public final ImageView iconTwo;

    @O_2
    public final ImageView iconThree;

    @O_2
    public final ImageView iconFour;

    @O_2
    public final TextView labelOne;

    @O_2
    public final TextView labelTwo;

    @O_2
    public final TextView labelThree;

    @O_2
    public final TextView labelFour;

    public StatsCardsBinding(@O_2 ConstraintLayout rootLayout, @O_2 LinearLayout cardOne,
            @O_2 LinearLayout cardTwo, @O_2 LinearLayout cardThree,
            @O_2 LinearLayout cardFour, @O_2 ImageView iconOne, @O_2 ImageView iconTwo,
            @O_2 ImageView iconThree, @O_2 ImageView iconFour, @O_2 TextView labelOne,
            @O_2 TextView labelTwo, @O_2 TextView labelThree,
            @O_2 TextView labelFour) {
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @O_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @O_2
    public static StatsCardsBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static StatsCardsBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done below. With
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(AppResources.LayoutIds.statsCards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static StatsCardsBinding bind(@O_2 View rootView) {
        int id;
        // Lookups run in a fixed order: cards, then icons, then labels. id holds the one being
        // tried, so the error names only the first missing view in that order, even when later
        // ones are also missing.
        missingId: {
            id = AppResources.ViewIds.cardOne;
            LinearLayout cardOne = (LinearLayout) L3.c_2.a(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardTwo;
            LinearLayout cardTwo = (LinearLayout) L3.c_2.a(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardThree;
            LinearLayout cardThree = (LinearLayout) L3.c_2.a(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardFour;
            LinearLayout cardFour = (LinearLayout) L3.c_2.a(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconOne;
            ImageView iconOne = (ImageView) L3.c_2.a(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconTwo;
            ImageView iconTwo = (ImageView) L3.c_2.a(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconThree;
            ImageView iconThree = (ImageView) L3.c_2.a(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconFour;
            ImageView iconFour = (ImageView) L3.c_2.a(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelOne;
            TextView labelOne = (TextView) L3.c_2.a(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelTwo;
            TextView labelTwo = (TextView) L3.c_2.a(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelThree;
            TextView labelThree = (TextView) L3.c_2.a(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelFour;
            TextView labelFour = (TextView) L3.c_2.a(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The root is cast, not looked up by id, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new StatsCardsBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree,
                    cardFour, iconOne, iconTwo, iconThree, iconFour, labelOne, labelTwo,
                    labelThree, labelFour);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name, and
        // that exception then replaces the one below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
