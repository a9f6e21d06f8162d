/*
 * Binds one inflated content-card layout to typed fields for its images, text views and five
 * divider views. inflate creates the view tree and passes it to bindView, which looks up seventeen
 * children by id one after another, casts each, and constructs the binding only when all of them
 * are found. If any lookup returns null, the chain stops and a NullPointerException names the id
 * that failed, so every field of a built binding is non-null. The root must itself be a
 * ConstraintLayout, because bindView casts it for rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class ContentCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds the view found under cardArrowImage; the constructor stores its arrowImage2 argument
     * here.
     */
    @NonNull
    public final ImageView btnSettings;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView checkImage;
    /**
     * The divider fields are typed as plain View, so a view of any class under these ids is
     * accepted without a cast.
     */
    @NonNull
    public final View dividerFive;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    /**
     * Holds the view found under cardIconImage, which is passed in as iconImage2.
     */
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bindView, which differs from the field order, and two
     * are stored under other names: iconImage2 goes into btnSearch and arrowImage2 into
     * btnSettings. Swapping two adjacent arguments of the same type would still compile but would
     * bind the wrong view.
     */
    public ContentCardBinding(@NonNull ConstraintLayout rootLayout2, @NonNull ImageView logoImage2, @NonNull ImageView iconImage2, @NonNull ImageView avatarImage2, @NonNull ImageView badgeImage2, @NonNull TextView titleText2, @NonNull ImageView arrowImage2, @NonNull ImageView checkImage2, @NonNull View dividerOne2, @NonNull View dividerTwo2, @NonNull View dividerThree2, @NonNull View dividerFour2, @NonNull View dividerFive2, @NonNull TextView subtitleText2, @NonNull TextView infoText2, @NonNull TextView detailText2, @NonNull TextView statusText2, @NonNull TextView footerText2) {
        this.rootLayout = rootLayout2;
        this.logoImage = logoImage2;
        this.btnSearch = iconImage2;
        this.avatarImage = avatarImage2;
        this.badgeImage = badgeImage2;
        this.titleText = titleText2;
        this.btnSettings = arrowImage2;
        this.checkImage = checkImage2;
        this.dividerOne = dividerOne2;
        this.dividerTwo = dividerTwo2;
        this.dividerThree = dividerThree2;
        this.dividerFour = dividerFour2;
        this.dividerFive = dividerFive2;
        this.subtitleText = subtitleText2;
        this.infoText = infoText2;
        this.detailText = detailText2;
        this.statusText = statusText2;
        this.footerText = footerText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root that bindView received, cast to ConstraintLayout.
        return this.rootLayout;
    }

    @NonNull
    public static ContentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attachment, so the root is neither attached nor
        // given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build the root's layout params against it, and
        // attaching is left to the addView call below; with attachToParent true, a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.contentCardLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding always runs on the inflated root, whether or not it was attached.
        return bindView(root);
    }

    @NonNull
    public static ContentCardBinding bindView(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the throw it names the first view that was
        // not found; with the first five children present but cardArrowImage absent, for example,
        // the message names cardArrowImage and no later lookups run.
        int id = AppResources.ViewIds.cardLogoImage;
        // findChildViewById searches the descendants of rootView rather than the root itself; a
        // view found under the id but of the wrong class fails the cast with ClassCastException,
        // not the missing-view error.
        ImageView logoImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage2 != null) {
            id = AppResources.ViewIds.cardIconImage;
            ImageView iconImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 != null) {
                id = AppResources.ViewIds.cardAvatarImage;
                ImageView avatarImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage2 != null) {
                    id = AppResources.ViewIds.cardBadgeImage;
                    ImageView badgeImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage2 != null) {
                        id = AppResources.ViewIds.cardTitleText;
                        TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText2 != null) {
                            id = AppResources.ViewIds.cardArrowImage;
                            ImageView arrowImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (arrowImage2 != null) {
                                id = AppResources.ViewIds.cardCheckImage;
                                ImageView checkImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (checkImage2 != null) {
                                    id = AppResources.ViewIds.cardDividerOne;
                                    // Dividers need no cast because they are kept as plain View.
                                    View dividerOne2 = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerOne2 != null) {
                                        id = AppResources.ViewIds.cardDividerTwo;
                                        View dividerTwo2 = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerTwo2 != null) {
                                            id = AppResources.ViewIds.cardDividerThree;
                                            View dividerThree2 = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerThree2 != null) {
                                                id = AppResources.ViewIds.cardDividerFour;
                                                View dividerFour2 = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerFour2 != null) {
                                                    id = AppResources.ViewIds.cardDividerFive;
                                                    View dividerFive2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerFive2 != null) {
                                                        id = AppResources.ViewIds.cardSubtitleText;
                                                        TextView subtitleText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (subtitleText2 != null) {
                                                            id = AppResources.ViewIds.cardInfoText;
                                                            TextView infoText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (infoText2 != null) {
                                                                id = AppResources.ViewIds.cardDetailText;
                                                                TextView detailText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (detailText2 != null) {
                                                                    id = AppResources.ViewIds.cardStatusText;
                                                                    TextView statusText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText2 != null) {
                                                                        id = AppResources.ViewIds.cardFooterText;
                                                                        TextView footerText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerText2 != null) {
                                                                            // The root is cast only here, after all seventeen
                                                                            // lookups have succeeded; a root that is not a
                                                                            // ConstraintLayout throws ClassCastException at this
                                                                            // point.
                                                                            ContentCardBinding contentCardBinding = new ContentCardBinding((ConstraintLayout) rootView, logoImage2, iconImage2, avatarImage2, badgeImage2, titleText2, arrowImage2, checkImage2, dividerOne2, dividerTwo2, dividerThree2, dividerFour2, dividerFive2, subtitleText2, infoText2, detailText2, statusText2, footerText2);
                                                                            return contentCardBinding;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName converts the failing id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
