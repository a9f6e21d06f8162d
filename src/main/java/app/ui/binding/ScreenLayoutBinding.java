package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.purpleiptv.AppResources;
import com.google.android.material.tabs.TabLayout;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

/**
 * Holds a typed reference to every view with an id in the screenLayout layout, plus the binding of
 * one included layout. The class is abstract: a concrete subclass finds the views and passes them
 * to the constructor, and the static factories below return that subclass through this base type.
 * Every field is final, so a binding is tied to one inflated view tree for its whole life. Showing
 * the layout again means creating a new binding.
 */
public abstract class ScreenLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fields are declared in the same order as the constructor parameters, so the assignment list
     * can be checked against the signature line by line.
     */
    @u.O_2 public final View bgRefreshLive;
    @u.O_2 public final TextView btnBufferDuration;
    @u.O_2 public final AppCompatTextView btnDecoder;
    @u.O_2 public final AppCompatTextView btnPlayerCatchup;
    @u.O_2 public final TextView btnPlayerCloudshift;
    @u.O_2 public final TextView btnPlayerEpg;
    @u.O_2 public final TextView btnPlayerLiveTv;
    @u.O_2 public final TextView btnPlayerMovie;
    @u.O_2 public final TextView btnPlayerSeries;
    @u.O_2 public final TextView btnStreamFormatLiveTv;
    @u.O_2 public final AppCompatTextView selectedTimeZone;
    @u.O_2 public final SwitchCompat btnUserConsent;
    @u.O_2 public final TextView txtExpiryDate;
    @u.O_2 public final TextView txtMaxConnections;
    @u.O_2 public final TextView txtPUserEmail;
    @u.O_2 public final TextView txtPUserName;
    @u.O_2 public final TextView txtPlaylistName;
    @u.O_2 public final TextView txtProfileName;
    @u.O_2 public final SwitchCompat btnViewDNS;
    @u.O_2 public final TextView txtRefreshLive;
    @u.O_2 public final AppCompatTextView txtUsername;
    @u.O_2 public final AppCompatTextView btnClearCache;
    @u.O_2 public final AppCompatTextView btnEditProfile;
    @u.O_2 public final AppCompatTextView btnResetTimeZone;
    @u.O_2 public final AppCompatTextView btnSaveTimeZone;
    @u.O_2 public final AppCompatTextView btnSwitchProfile;
    @u.O_2 public final AppCompatTextView btnTimeFormat12;
    @u.O_2 public final AppCompatTextView btnPlayerReset;
    @u.O_2 public final AppCompatTextView btnStreamFormatReset;
    @u.O_2 public final AppCompatTextView txtAllPlaylist;
    @u.O_2 public final AppCompatTextView txtChangePassword;
    @u.O_2 public final AppCompatTextView txtDeleteAccount;
    @u.O_2 public final AppCompatTextView txtLogout;
    @u.O_2 public final ImageView imgPUserProfile;
    @u.O_2 public final AppCompatImageView imgProfile;
    @u.O_2 public final ImageView radio12H;
    @u.O_2 public final ImageView radio24H;
    @u.O_2 public final ImageView radioMobile;
    @u.O_2 public final ImageView radioTv;
    @u.O_2 public final ImageView imageView6;
    @u.O_2 public final ImageView imageView7;
    @u.O_2 public final AppCompatImageView appCompatImageView2;
    /**
     * This is the binding object of an included layout, not a View. Its views are reached through
     * its own fields.
     */
    @u.O_2 public final ToolbarBinding includedToolbar;
    @u.O_2 public final LinearLayout layoutRight;
    @u.O_2 public final LinearLayout layoutAccountInfo;
    @u.O_2 public final ConstraintLayout layoutProfileInfo;
    @u.O_2 public final ConstraintLayout layoutPlaylistInfo;
    @u.O_2 public final ConstraintLayout layoutLoggedInAc;
    @u.O_2 public final ConstraintLayout layoutNotLoggedInAc;
    @u.O_2 public final LinearLayout linearSwitchPlaylist;
    @u.O_2 public final ConstraintLayout layoutChangeLanguage;
    @u.O_2 public final ConstraintLayout layoutCheckUpdate;
    @u.O_2 public final FrameLayout layoutVpn;
    @u.O_2 public final FrameLayout frameLayout2;
    @u.O_2 public final ConstraintLayout layoutClearCache;
    @u.O_2 public final LinearLayout layoutDeviceType;
    @u.O_2 public final LinearLayout layoutTv;
    @u.O_2 public final LinearLayout layoutMobile;
    @u.O_2 public final LinearLayout layoutExternalPlayer;
    @u.O_2 public final ConstraintLayout layoutFragmentContainer;
    @u.O_2 public final ConstraintLayout layoutFragmentThemeSelection;
    @u.O_2 public final ConstraintLayout layoutGeneralSetting;
    @u.O_2 public final ConstraintLayout llPlaybackSetting;
    @u.O_2 public final ConstraintLayout llCatchUpSetting;
    @u.O_2 public final FrameLayout frameLayout3;
    @u.O_2 public final ConstraintLayout llOtherSetting;
    @u.O_2 public final FrameLayout frameLayout4;
    @u.O_2 public final FrameLayout frameLayout5;
    @u.O_2 public final FrameLayout frameLayout6;
    @u.O_2 public final FrameLayout frameLayout7;
    @u.O_2 public final ConstraintLayout llAutoUpdate;
    @u.O_2 public final SkyRoundCornerLayout skyRoundCornerLayout;
    @u.O_2 public final ConstraintLayout layoutParentalControl;
    @u.O_2 public final ConstraintLayout layoutPlayerSelection;
    @u.O_2 public final LinearLayout layoutPrivacyPolicy;
    @u.O_2 public final LinearLayout layoutRefreshData;
    @u.O_2 public final ConstraintLayout layoutRefreshLive;
    @u.O_2 public final ConstraintLayout layoutRefreshEpg;
    @u.O_2 public final LinearLayout layoutRefreshMovie;
    @u.O_2 public final LinearLayout layoutRefreshSeries;
    @u.O_2 public final LinearLayout layoutRefreshAll;
    @u.O_2 public final LinearLayout layoutRemoveAds;
    @u.O_2 public final LinearLayoutCompat layoutStreamFormat;
    @u.O_2 public final LinearLayoutCompat layoutDefault;
    @u.O_2 public final LinearLayoutCompat layoutTs;
    @u.O_2 public final LinearLayoutCompat layoutM3u8;
    @u.O_2 public final ProgressBar progressBar;
    @u.O_2 public final ImageView imageView8;
    @u.O_2 public final ImageView imageView9;
    @u.O_2 public final ImageView imageView10;
    @u.O_2 public final ImageView imageView11;
    @u.O_2 public final AppCompatImageView appCompatImageView3;
    @u.O_2 public final AppCompatImageView appCompatImageView4;
    @u.O_2 public final ImageView imageView12;
    @u.O_2 public final ImageView imageView13;
    @u.O_2 public final ImageView imageView14;
    @u.O_2 public final ImageView imageView15;
    @u.O_2 public final TextView txtPUserLogIn;
    @u.O_2 public final TextView txtPUserRegister;
    @u.O_2 public final TabLayout tabRemoveAds;
    @u.O_2 public final TextView txt12H;
    @u.O_2 public final TextView txt24H;
    @u.O_2 public final AppCompatTextView txtMobile;
    @u.O_2 public final AppCompatTextView txtTv;
    @u.O_2 public final TextView txtDeviceTypeTitle;
    @u.O_2 public final LinearLayout layoutTimeFormat;
    @u.O_2 public final LinearLayout layout12H;
    @u.O_2 public final TextView txtViewDNS;
    @u.O_2 public final TextView visibleDNS;
    @u.O_2 public final TextView textView22;
    @u.O_2 public final TextView textView23;
    @u.O_2 public final TextView textView24;
    @u.O_2 public final LinearLayout layout24H;
    @u.O_2 public final AppCompatTextView appCompatTextView19;
    @u.O_2 public final AppCompatTextView appCompatTextView20;
    @u.O_2 public final AppCompatTextView appCompatTextView21;
    @u.O_2 public final AppCompatTextView appCompatTextView22;
    @u.O_2 public final LinearLayout layoutUserConsent;
    @u.O_2 public final TextView textView25;
    @u.O_2 public final AppCompatTextView appCompatTextView23;
    @u.O_2 public final AppCompatTextView appCompatTextView24;
    @u.O_2 public final AppCompatTextView appCompatTextView25;
    @u.O_2 public final AppCompatTextView appCompatTextView26;
    @u.O_2 public final AppCompatTextView appCompatTextView27;
    @u.O_2 public final AppCompatTextView appCompatTextView28;
    @u.O_2 public final AppCompatTextView appCompatTextView29;
    @u.O_2 public final AppCompatTextView appCompatTextView30;
    @u.O_2 public final AppCompatTextView appCompatTextView31;
    @u.O_2 public final AppCompatTextView appCompatTextView32;
    @u.O_2 public final AppCompatTextView appCompatTextView33;
    @u.O_2 public final AppCompatTextView appCompatTextView34;
    @u.O_2 public final AppCompatTextView appCompatTextView35;
    @u.O_2 public final AppCompatTextView appCompatTextView36;
    @u.O_2 public final TextView textView26;
    @u.O_2 public final AppCompatTextView appCompatTextView37;
    @u.O_2 public final AppCompatTextView appCompatTextView38;
    @u.O_2 public final TextView textView27;
    @u.O_2 public final TextView textView28;
    @u.O_2 public final TextView textView29;
    @u.O_2 public final TextView textView30;
    @u.O_2 public final TextView textView31;
    @u.O_2 public final TextView textView32;
    @u.O_2 public final TextView textView33;
    @u.O_2 public final TextView textView34;
    @u.O_2 public final VerticalGridView vgvChooseLanguage;
    @u.O_2 public final VerticalGridView vgvSetting;
    @u.O_2 public final View view2;
    @u.O_2 public final View view3;
    @u.O_2 public final FragmentContainerView fragmentContainerView;
    @u.O_2 public final ViewPager2 viewPager;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. A member's
     * visibility set directly can therefore be overwritten when the group's visibility is applied.
     */
    @u.O_2 public final Group group;
    @u.O_2 public final WebView webViewPrivacyPolicy;

    /**
     * Views are passed by position, in exactly the order of this parameter list. Many neighbouring
     * parameters share a type, such as the long runs of TextView and AppCompatTextView. Swapping
     * two of them still compiles, but each field then holds the other's view. Adding, removing or
     * reordering ids in the layout means changing this signature and the subclass call together.
     */
    public ScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount, View view, TextView textView,
            AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            AppCompatTextView appCompatTextView3, SwitchCompat switchCompat, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            SwitchCompat switchCompat2, TextView textView14, AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
            AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8,
            AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10,
            AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12,
            AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14,
            AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, ImageView imageView,
            AppCompatImageView appCompatImageView, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7, AppCompatImageView appCompatImageView2,
            ToolbarBinding toolbar, LinearLayout linearLayout, LinearLayout linearLayout2,
            ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4, LinearLayout linearLayout3, ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6, FrameLayout frameLayout, FrameLayout frameLayout2,
            ConstraintLayout constraintLayout7, LinearLayout linearLayout4, LinearLayout linearLayout5,
            LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10,
            ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, FrameLayout frameLayout3,
            ConstraintLayout constraintLayout13, FrameLayout frameLayout4, FrameLayout frameLayout5,
            FrameLayout frameLayout6, FrameLayout frameLayout7, ConstraintLayout constraintLayout14,
            SkyRoundCornerLayout skyRoundCornerLayout, ConstraintLayout constraintLayout15,
            ConstraintLayout constraintLayout16, LinearLayout linearLayout8, LinearLayout linearLayout9,
            ConstraintLayout constraintLayout17, ConstraintLayout constraintLayout18, LinearLayout linearLayout10,
            LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13,
            LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2,
            LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, ProgressBar progressBar,
            ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
            AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ImageView imageView12,
            ImageView imageView13, ImageView imageView14, ImageView imageView15, TextView textView15,
            TextView textView16, TabLayout tabLayout, TextView textView17, TextView textView18,
            AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, TextView textView19,
            LinearLayout linearLayout14, LinearLayout linearLayout15, TextView textView20, TextView textView21,
            TextView textView22, TextView textView23, TextView textView24, LinearLayout linearLayout16,
            AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20,
            AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22,
            LinearLayout linearLayout17, TextView textView25, AppCompatTextView appCompatTextView23,
            AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25,
            AppCompatTextView appCompatTextView26, AppCompatTextView appCompatTextView27,
            AppCompatTextView appCompatTextView28, AppCompatTextView appCompatTextView29,
            AppCompatTextView appCompatTextView30, AppCompatTextView appCompatTextView31,
            AppCompatTextView appCompatTextView32, AppCompatTextView appCompatTextView33,
            AppCompatTextView appCompatTextView34, AppCompatTextView appCompatTextView35,
            AppCompatTextView appCompatTextView36, TextView textView26, AppCompatTextView appCompatTextView37,
            AppCompatTextView appCompatTextView38, TextView textView27, TextView textView28, TextView textView29,
            TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34,
            VerticalGridView verticalGridView, VerticalGridView verticalGridView2, View view2, View view3,
            FragmentContainerView fragmentContainerView, ViewPager2 viewPager, Group group, WebView webView) {
        // The base constructor has to run first. localFieldCount tells ViewDataBinding how many
        // observable fields to track. It comes from the subclass, since this class declares none.
        super(bindingComponent, root, localFieldCount);
        this.bgRefreshLive = view;
        this.btnBufferDuration = textView;
        this.btnDecoder = appCompatTextView;
        this.btnPlayerCatchup = appCompatTextView2;
        this.btnPlayerCloudshift = textView2;
        this.btnPlayerEpg = textView3;
        this.btnPlayerLiveTv = textView4;
        this.btnPlayerMovie = textView5;
        this.btnPlayerSeries = textView6;
        this.btnStreamFormatLiveTv = textView7;
        this.selectedTimeZone = appCompatTextView3;
        this.btnUserConsent = switchCompat;
        this.txtExpiryDate = textView8;
        this.txtMaxConnections = textView9;
        this.txtPUserEmail = textView10;
        this.txtPUserName = textView11;
        this.txtPlaylistName = textView12;
        this.txtProfileName = textView13;
        this.btnViewDNS = switchCompat2;
        this.txtRefreshLive = textView14;
        this.txtUsername = appCompatTextView4;
        this.btnClearCache = appCompatTextView5;
        this.btnEditProfile = appCompatTextView6;
        this.btnResetTimeZone = appCompatTextView7;
        this.btnSaveTimeZone = appCompatTextView8;
        this.btnSwitchProfile = appCompatTextView9;
        this.btnTimeFormat12 = appCompatTextView10;
        this.btnPlayerReset = appCompatTextView11;
        this.btnStreamFormatReset = appCompatTextView12;
        this.txtAllPlaylist = appCompatTextView13;
        this.txtChangePassword = appCompatTextView14;
        this.txtDeleteAccount = appCompatTextView15;
        this.txtLogout = appCompatTextView16;
        this.imgPUserProfile = imageView;
        this.imgProfile = appCompatImageView;
        this.radio12H = imageView2;
        this.radio24H = imageView3;
        this.radioMobile = imageView4;
        this.radioTv = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.appCompatImageView2 = appCompatImageView2;
        this.includedToolbar = toolbar;
        this.layoutRight = linearLayout;
        this.layoutAccountInfo = linearLayout2;
        this.layoutProfileInfo = constraintLayout;
        this.layoutPlaylistInfo = constraintLayout2;
        this.layoutLoggedInAc = constraintLayout3;
        this.layoutNotLoggedInAc = constraintLayout4;
        this.linearSwitchPlaylist = linearLayout3;
        this.layoutChangeLanguage = constraintLayout5;
        this.layoutCheckUpdate = constraintLayout6;
        this.layoutVpn = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.layoutClearCache = constraintLayout7;
        this.layoutDeviceType = linearLayout4;
        this.layoutTv = linearLayout5;
        this.layoutMobile = linearLayout6;
        this.layoutExternalPlayer = linearLayout7;
        this.layoutFragmentContainer = constraintLayout8;
        this.layoutFragmentThemeSelection = constraintLayout9;
        this.layoutGeneralSetting = constraintLayout10;
        this.llPlaybackSetting = constraintLayout11;
        this.llCatchUpSetting = constraintLayout12;
        this.frameLayout3 = frameLayout3;
        this.llOtherSetting = constraintLayout13;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.llAutoUpdate = constraintLayout14;
        this.skyRoundCornerLayout = skyRoundCornerLayout;
        this.layoutParentalControl = constraintLayout15;
        this.layoutPlayerSelection = constraintLayout16;
        this.layoutPrivacyPolicy = linearLayout8;
        this.layoutRefreshData = linearLayout9;
        this.layoutRefreshLive = constraintLayout17;
        this.layoutRefreshEpg = constraintLayout18;
        this.layoutRefreshMovie = linearLayout10;
        this.layoutRefreshSeries = linearLayout11;
        this.layoutRefreshAll = linearLayout12;
        this.layoutRemoveAds = linearLayout13;
        this.layoutStreamFormat = linearLayoutCompat;
        this.layoutDefault = linearLayoutCompat2;
        this.layoutTs = linearLayoutCompat3;
        this.layoutM3u8 = linearLayoutCompat4;
        this.progressBar = progressBar;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.txtPUserLogIn = textView15;
        this.txtPUserRegister = textView16;
        this.tabRemoveAds = tabLayout;
        this.txt12H = textView17;
        this.txt24H = textView18;
        this.txtMobile = appCompatTextView17;
        this.txtTv = appCompatTextView18;
        this.txtDeviceTypeTitle = textView19;
        this.layoutTimeFormat = linearLayout14;
        this.layout12H = linearLayout15;
        this.txtViewDNS = textView20;
        this.visibleDNS = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.layout24H = linearLayout16;
        this.appCompatTextView19 = appCompatTextView19;
        this.appCompatTextView20 = appCompatTextView20;
        this.appCompatTextView21 = appCompatTextView21;
        this.appCompatTextView22 = appCompatTextView22;
        this.layoutUserConsent = linearLayout17;
        this.textView25 = textView25;
        this.appCompatTextView23 = appCompatTextView23;
        this.appCompatTextView24 = appCompatTextView24;
        this.appCompatTextView25 = appCompatTextView25;
        this.appCompatTextView26 = appCompatTextView26;
        this.appCompatTextView27 = appCompatTextView27;
        this.appCompatTextView28 = appCompatTextView28;
        this.appCompatTextView29 = appCompatTextView29;
        this.appCompatTextView30 = appCompatTextView30;
        this.appCompatTextView31 = appCompatTextView31;
        this.appCompatTextView32 = appCompatTextView32;
        this.appCompatTextView33 = appCompatTextView33;
        this.appCompatTextView34 = appCompatTextView34;
        this.appCompatTextView35 = appCompatTextView35;
        this.appCompatTextView36 = appCompatTextView36;
        this.textView26 = textView26;
        this.appCompatTextView37 = appCompatTextView37;
        this.appCompatTextView38 = appCompatTextView38;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.vgvChooseLanguage = verticalGridView;
        this.vgvSetting = verticalGridView2;
        this.view2 = view2;
        this.view3 = view3;
        this.fragmentContainerView = fragmentContainerView;
        this.viewPager = viewPager;
        this.group = group;
        this.webViewPrivacyPolicy = webView;
    }

/**
 * Uses the process-wide default DataBindingComponent from DataBindingUtil. No parent is given, so
 * the caller has to add the root view to a hierarchy itself.
 */
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater) {
   return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

/**
 * root supplies layout params for the inflated root view. With attachToRoot true the view is also
 * added to root. With a null root, attachToRoot has no effect and the view comes back detached.
 */
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

/**
 * Deprecated variant that takes an explicit binding component. The overloads above pass the
 * default one.
 */
@Deprecated
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup root, boolean attachToRoot, @u.Q_2 Object component) {
   // The cast relies on the binding created for the screenLayout id being of this class.
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.screenLayout, root, attachToRoot, component);
}

/**
 * A null parent together with false means the root view gets no layout params from a parent and is
 * not attached.
 */
@Deprecated
@u.O_2
public static ScreenLayoutBinding inflate(@u.O_2 LayoutInflater inflater, @u.Q_2 Object component) {
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.screenLayout, null, false, component);
}

/**
 * Binds a view that is already inflated instead of inflating a new one. The view has to be the
 * root of the screenLayout layout, carrying the tags data binding uses to locate its views.
 */
public static ScreenLayoutBinding bindView(@u.O_2 View view) {
  return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ScreenLayoutBinding bindView(@u.O_2 View v, @u.Q_2 Object component) {
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, v, AppResources.LayoutIds.screenLayout);
}
}
