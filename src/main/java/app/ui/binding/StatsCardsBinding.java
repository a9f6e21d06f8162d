/*
 * Holds the thirteen views of a stats layout: the root ConstraintLayout plus four LinearLayouts,
 * four ImageViews and four TextViews. Inflation always ends in bind. bind looks up all twelve
 * children by id in a fixed order and either builds the holder or throws NullPointerException
 * naming the first missing id. The fields are final and set once, so a holder never changes which
 * views it points at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsCardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout cardOne;

    @NonNull
    public final LinearLayout cardTwo;

    @NonNull
    public final LinearLayout cardThree;

    @NonNull
    public final LinearLayout cardFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Views are taken by position: the four LinearLayouts come first, then the ImageViews, then
     * the TextViews, each group in One to Four order. Swapping two arguments of the same type
     * compiles but puts views in the wrong fields.
     */
    public StatsCardsBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout cardOne,
            @NonNull LinearLayout cardTwo, @NonNull LinearLayout cardThree,
            @NonNull LinearLayout cardFour, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatsCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root; when attachToParent is
        // true the root is added to parent afterward, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.statsCards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsCardsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break from this block leaves id pointing at the
        // missing view. The checks run cards, then icons, then labels. For example, with iconTwo
        // and labelFour both absent, the message names only iconTwo.
        missingId: {
            id = AppResources.ViewIds.cardOne;
            LinearLayout cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardTwo;
            LinearLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardThree;
            LinearLayout cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardFour;
            LinearLayout cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            // findChildViewById searches below rootView, not rootView itself, so an id placed on
            // the root would count as missing.
            id = AppResources.ViewIds.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout without a check; another root type throws
            // ClassCastException, but only after all twelve lookups have passed.
            return new StatsCardsBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree,
                    cardFour, iconOne, iconTwo, iconThree, iconFour, labelOne, labelTwo,
                    labelThree, labelFour);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
