/*
 * Binds the toolbar layout: bind casts the root to ConstraintLayout, then finds eight images,
 * seven text views and one plain view among its children in a fixed order, and passes them with
 * the root to the constructor. The first view not found stops the chain and its resource name goes
 * into a NullPointerException. The two inflate methods create the layout and call bind. Five
 * fields beyond those filled from the layout hold objects already stored in other fields, so one
 * view can be reached under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class ToolbarBinding implements ViewBinding {

   @NonNull
    public final ConstraintLayout rootView;
   
   /**
    * Same object as rootView, since bind passes the root twice.
    */
   @NonNull
    public final ConstraintLayout rootLayout;
   
   /**
    * Filled from toolbarLogoImage; btnToolbarLeft is the same object.
    */
   @NonNull
    public final ImageView imgHeaderAppIcon;
   
   /**
    * Filled from toolbarLeftArrowImage; actionButton is the same object.
    */
   @NonNull
    public final ImageView imgSettingBack;
   
   /**
    * Filled from toolbarRightArrowImage.
    */
   @NonNull
    public final ImageView imgHeaderRemoveAds;
   
   @NonNull
    public final ImageView imgWifi;
   
   /**
    * Filled from toolbarProfileImage; btnToolbarNext is the same object.
    */
   @NonNull
    public final ImageView imgHeaderSwitchProfile;
   
   @NonNull
    public final ImageView imgSetting;
   
   /**
    * Filled from toolbarLogoutImage.
    */
   @NonNull
    public final ImageView imgAnnouncement;
   
   /**
    * Filled from toolbarExitImage.
    */
   @NonNull
    public final ImageView imgHeaderParentalLock;
   
   @NonNull
    public final AppCompatTextView txtHeaderTime;
   
   @NonNull
    public final AppCompatTextView txtHeaderTitle;
   
   @NonNull
    public final AppCompatTextView txtHeaderDate;
   
   /**
    * Filled from primaryText, the id HeaderBinding also uses; messageText is the same object.
    */
   @NonNull
    public final AppCompatTextView txtHeaderLayoutTitle;
   
   /**
    * Filled from toolbarInfoText.
    */
   @NonNull
    public final AppCompatTextView txtHeaderVersionName;
   
   /**
    * Filled from toolbarStateText; layoutToolbarRight is the same object.
    */
   @NonNull
    public final AppCompatTextView txtHeaderPlaylist;
   
   /**
    * Filled from toolbarTimeFormatText.
    */
   @NonNull
    public final AppCompatTextView txtHeaderExpiry;
   
   /**
    * Typed as plain View and filled from toolbarStatusDivider.
    */
   @NonNull
    public final View txtAnnouncementCount;

    /** The back arrow and the layout title under the names the catch-up screen gives its header. */
    @NonNull
    public final ImageView actionButton;

    /**
     * Same object as txtHeaderLayoutTitle.
     */
    @NonNull
    public final AppCompatTextView messageText;

    /** The logo, the profile icon and the playlist text under the names the settings screen gives them. */
    @NonNull
    public final ImageView btnToolbarLeft;

    /**
     * Same object as imgHeaderSwitchProfile.
     */
    @NonNull
    public final ImageView btnToolbarNext;

    /**
     * Same object as txtHeaderPlaylist.
     */
    @NonNull
    public final AppCompatTextView layoutToolbarRight;

    /**
     * Stores the eighteen arguments in order, then writes the first, second and fifth images and
     * the fourth and sixth text views a second time into the five extra fields, so each such pair
     * always refers to one view.
     */
    public ToolbarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull View view) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.imgHeaderAppIcon = imageView;
        this.imgSettingBack = imageView2;
        this.imgHeaderRemoveAds = imageView3;
        this.imgWifi = imageView4;
        this.imgHeaderSwitchProfile = imageView5;
        this.imgSetting = imageView6;
        this.imgAnnouncement = imageView7;
        this.imgHeaderParentalLock = imageView8;
        this.txtHeaderTime = appCompatTextView;
        this.txtHeaderTitle = appCompatTextView2;
        this.txtHeaderDate = appCompatTextView3;
        this.txtHeaderLayoutTitle = appCompatTextView4;
        this.txtHeaderVersionName = appCompatTextView5;
        this.txtHeaderPlaylist = appCompatTextView6;
        this.txtHeaderExpiry = appCompatTextView7;
        this.txtAnnouncementCount = view;
        this.actionButton = imageView2;
        this.messageText = appCompatTextView4;
        this.btnToolbarLeft = imageView;
        this.btnToolbarNext = imageView5;
        this.layoutToolbarRight = appCompatTextView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that rootLayout holds.
        return this.rootView;
    }

    /**
     * The root cast comes first, so a wrong root type throws ClassCastException before any lookup.
     * Each of the sixteen lookups sets i before searching; a null result skips every deeper if and
     * leaves i naming that view. For example, if everything through toolbarDateText is found but
     * primaryText is not, i equals primaryText and the message reports its resource name.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        String str;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = AppResources.ViewIds.toolbarLogoImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = AppResources.ViewIds.toolbarLeftArrowImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = AppResources.ViewIds.toolbarRightArrowImage;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = AppResources.ViewIds.toolbarWifiImage;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = AppResources.ViewIds.toolbarProfileImage;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = AppResources.ViewIds.toolbarSettingsImage;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView6 != null) {
                                i = AppResources.ViewIds.toolbarLogoutImage;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView7 != null) {
                                    i = AppResources.ViewIds.toolbarExitImage;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView8 != null) {
                                        i = AppResources.ViewIds.toolbarTimeText;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (appCompatTextView != null) {
                                            i = AppResources.ViewIds.toolbarTitleText;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView2 != null) {
                                                i = AppResources.ViewIds.toolbarDateText;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView3 != null) {
                                                    i = AppResources.ViewIds.primaryText;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatTextView4 != null) {
                                                        i = AppResources.ViewIds.toolbarInfoText;
                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatTextView5 != null) {
                                                            i = AppResources.ViewIds.toolbarStateText;
                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (appCompatTextView6 != null) {
                                                                i = AppResources.ViewIds.toolbarTimeFormatText;
                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (appCompatTextView7 != null) {
                                                                    i = AppResources.ViewIds.toolbarStatusDivider;
                                                                    // Looked up without a cast, so any view type is
                                                                    // accepted for this slot.
                                                                    View statusDividerView = ViewBindings.findChildViewById(view, i);
                                                                    if (statusDividerView != null) {
                                                                        // Argument order must match the constructor: the
                                                                        // root twice, then images and text views in lookup
                                                                        // order, and the status divider last.
                                                                        return new ToolbarBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, statusDividerView);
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
        // Reached only when a lookup failed; every success returns inside the chain.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithGroup(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so the parent's layout params apply, adds the view to viewGroup only
     * when z is true, then binds it; z true needs a non-null viewGroup.
     */
    @NonNull
    public static ToolbarBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.LayoutIds.toolbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
