/*
 * Wraps the screen_overlay layout and exposes thirty-two references: the RelativeLayout root held
 * in both rootLayout and contentLayout, an included header exposed through HeaderBinding, and
 * twenty-nine other child views. Callers inflate through either inflate overload, and both end in
 * bind, or they pass an existing view straight to bind. bind fetches the children one by one in
 * field order and builds the binding only after all thirty lookups succeed. The first missing id
 * aborts with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.PagingIndicator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;

public final class ScreenOverlayBinding implements ViewBinding {
    /**
     * The inflated root; the same object is also stored in contentLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under the animationView id; like every field here it is non-null once bind returns,
     * because bind throws instead of passing on a missing view.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final FrameLayout bannerFrame;

    /**
     * Not a view but the binding of the included header, built from the view found under
     * headerSection; its children are reached through it.
     */
    @NonNull
    public final HeaderBinding headerSection;

    /**
     * leftPanel through extraPanel are seven LinearLayouts that bind looks up one after another in
     * declaration order.
     */
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LinearLayout centerPanel;

    @NonNull
    public final LinearLayout sidePanel;

    @NonNull
    public final LinearLayout extraPanel;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * The same RelativeLayout as rootLayout when built by bind, which casts the root view for both
     * rather than looking this one up by id.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout controlsRow;

    /**
     * A leanback PagingIndicator; bind requires it just like every other child.
     */
    @NonNull
    public final PagingIndicator pagingDots;

    /**
     * Found under itemList; nothing here sets an adapter or layout manager on it, so that is left
     * to the caller.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * primaryLabel through descriptionText are seven TextViews, looked up last and in this order.
     */
    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Stores each argument as given, with no null or type checks; bind passes the root view twice,
     * as rootLayout and contentLayout, while a direct caller could pass two different views.
     */
    public ScreenOverlayBinding(@NonNull RelativeLayout rootLayout, @NonNull LottieAnimationView animationView,
            @NonNull ImageView iconImage, @NonNull FrameLayout containerFrame,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button actionButton,
            @NonNull FrameLayout footerFrame, @NonNull TextView counterText, @NonNull FrameLayout bannerFrame,
            @NonNull HeaderBinding headerSection, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull LinearLayout topBar, @NonNull LinearLayout bottomBar, @NonNull LinearLayout centerPanel,
            @NonNull LinearLayout sidePanel, @NonNull LinearLayout extraPanel, @NonNull ImageView thumbImage,
            @NonNull ImageView badgeImage, @NonNull FrameLayout overlayFrame, @NonNull RelativeLayout contentLayout,
            @NonNull LinearLayout controlsRow, @NonNull PagingIndicator pagingDots, @NonNull RecyclerView itemList,
            @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel, @NonNull TextView durationText,
            @NonNull TextView dateText, @NonNull TextView ratingText, @NonNull TextView genreText,
            @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.containerFrame = containerFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerFrame = footerFrame;
        this.counterText = counterText;
        this.bannerFrame = bannerFrame;
        this.headerSection = headerSection;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.centerPanel = centerPanel;
        this.sidePanel = sidePanel;
        this.extraPanel = extraPanel;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.overlayFrame = overlayFrame;
        this.contentLayout = contentLayout;
        this.controlsRow = controlsRow;
        this.pagingDots = pagingDots;
        this.itemList = itemList;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.durationText = durationText;
        this.dateText = dateText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the inflater returns the overlay root itself and parent only supplies
        // layout params; the view is attached next only when asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.screen_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding share this path, so a freshly inflated layout that lacks any
        // required child fails here with the same exception as a direct bind.
        return bind(root);
    }

    @NonNull
    public static ScreenOverlayBinding bind(@NonNull View view) {
        // After a break this still holds the id whose lookup failed, which is what the error
        // message reports.
        int id;
        // The first null lookup breaks out of this block, so ids after it are not checked at all.
        missingId:
        {
            id = AppResources.ViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.containerFrame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(view, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(view, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = AppResources.ViewIds.counterText;
            TextView counterText = ViewBindings.findChildViewById(view, id);
            if (counterText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bannerFrame;
            FrameLayout bannerFrame = ViewBindings.findChildViewById(view, id);
            if (bannerFrame == null) {
                break missingId;
            }

            // The header is looked up by id first so a missing include reports headerSection; only
            // a found view is passed to HeaderBinding.bind.
            id = AppResources.ViewIds.headerSection;
            View headerSectionView = ViewBindings.findChildViewById(view, id);
            if (headerSectionView == null) {
                break missingId;
            }
            HeaderBinding headerSection = HeaderBinding.bind(headerSectionView);

            // The panel lookups follow the same pattern; if topBar is missing, leftPanel and
            // rightPanel were found but bind still throws naming topBar.
            id = AppResources.ViewIds.leftPanel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rightPanel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(view, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(view, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.centerPanel;
            LinearLayout centerPanel = ViewBindings.findChildViewById(view, id);
            if (centerPanel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sidePanel;
            LinearLayout sidePanel = ViewBindings.findChildViewById(view, id);
            if (sidePanel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.extraPanel;
            LinearLayout extraPanel = ViewBindings.findChildViewById(view, id);
            if (extraPanel == null) {
                break missingId;
            }

            // thumbImage and badgeImage are plain ImageViews; bind only finds them and loads
            // nothing into them.
            id = AppResources.ViewIds.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(view, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(view, id);
            if (overlayFrame == null) {
                break missingId;
            }

            // No lookup happens here: the root is reused for contentLayout, and id is left at
            // overlayFrame until the next lookup reassigns it before any break can occur.
            RelativeLayout contentLayout = (RelativeLayout) view;

            id = AppResources.ViewIds.controlsRow;
            LinearLayout controlsRow = ViewBindings.findChildViewById(view, id);
            if (controlsRow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pagingDots;
            PagingIndicator pagingDots = ViewBindings.findChildViewById(view, id);
            if (pagingDots == null) {
                break missingId;
            }

            id = AppResources.ViewIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            // The text views come last; a layout missing only descriptionText passes twenty-nine
            // lookups and fails on the thirtieth.
            id = AppResources.ViewIds.primaryLabel;
            TextView primaryLabel = ViewBindings.findChildViewById(view, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.secondaryLabel;
            TextView secondaryLabel = ViewBindings.findChildViewById(view, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.durationText;
            TextView durationText = ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(view, id);
            if (ratingText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.genreText;
            TextView genreText = ViewBindings.findChildViewById(view, id);
            if (genreText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again for rootLayout; any other root type would
            // already have thrown ClassCastException at the contentLayout cast.
            return new ScreenOverlayBinding((RelativeLayout) view, animationView, iconImage, containerFrame, titleText, subtitleText,
                    actionButton, footerFrame, counterText, bannerFrame, headerSection, leftPanel, rightPanel, topBar,
                    bottomBar, centerPanel, sidePanel, extraPanel, thumbImage, badgeImage, overlayFrame, contentLayout,
                    controlsRow, pagingDots, itemList, primaryLabel, secondaryLabel, durationText, dateText, ratingText,
                    genreText, descriptionText);
        }
        // getResourceName turns the integer id into its package-qualified resource name; for
        // example, a missing pagingDots is reported by that name rather than by a number.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name;
        // nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
