/*
 * Declares typed references to the views of one large screen layout, together with the static
 * entry points that inflate or bind that layout. The abstract constructor copies its view
 * arguments into the public final fields strictly by position, so a subclass must pass them in the
 * same order. The inflate and bindView overloads without a component fetch DataBindingUtil's
 * default component and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with AppResources.LayoutIds.screenLayout and cast the
 * result to this type.
 */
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
 * Because the class is abstract, it is never created directly. inflateInternal and bind produce
 * the concrete binding registered for this layout id, and the cast in each factory assumes that
 * binding extends this class.
 */
public abstract class ScreenLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @androidx.annotation.NonNull public final View bgRefreshLive;
    @androidx.annotation.NonNull public final TextView btnBufferDuration;
    @androidx.annotation.NonNull public final AppCompatTextView btnDecoder;
    @androidx.annotation.NonNull public final AppCompatTextView btnPlayerCatchup;
    @androidx.annotation.NonNull public final TextView btnPlayerCloudshift;
    @androidx.annotation.NonNull public final TextView btnPlayerEpg;
    @androidx.annotation.NonNull public final TextView btnPlayerLiveTv;
    @androidx.annotation.NonNull public final TextView btnPlayerMovie;
    @androidx.annotation.NonNull public final TextView btnPlayerSeries;
    @androidx.annotation.NonNull public final TextView btnStreamFormatLiveTv;
    @androidx.annotation.NonNull public final AppCompatTextView selectedTimeZone;
    /**
     * One of two SwitchCompat fields: the first SwitchCompat constructor argument lands here and
     * the second lands in btnViewDNS.
     */
    @androidx.annotation.NonNull public final SwitchCompat btnUserConsent;
    @androidx.annotation.NonNull public final TextView txtExpiryDate;
    @androidx.annotation.NonNull public final TextView txtMaxConnections;
    @androidx.annotation.NonNull public final TextView txtPUserEmail;
    @androidx.annotation.NonNull public final TextView txtPUserName;
    @androidx.annotation.NonNull public final TextView txtPlaylistName;
    @androidx.annotation.NonNull public final TextView txtProfileName;
    @androidx.annotation.NonNull public final SwitchCompat btnViewDNS;
    @androidx.annotation.NonNull public final TextView txtRefreshLive;
    @androidx.annotation.NonNull public final AppCompatTextView txtUsername;
    @androidx.annotation.NonNull public final AppCompatTextView btnClearCache;
    @androidx.annotation.NonNull public final AppCompatTextView btnEditProfile;
    @androidx.annotation.NonNull public final AppCompatTextView btnResetTimeZone;
    @androidx.annotation.NonNull public final AppCompatTextView btnSaveTimeZone;
    @androidx.annotation.NonNull public final AppCompatTextView btnSwitchProfile;
    @androidx.annotation.NonNull public final AppCompatTextView btnTimeFormat12;
    @androidx.annotation.NonNull public final AppCompatTextView btnPlayerReset;
    @androidx.annotation.NonNull public final AppCompatTextView btnStreamFormatReset;
    @androidx.annotation.NonNull public final AppCompatTextView txtAllPlaylist;
    @androidx.annotation.NonNull public final AppCompatTextView txtChangePassword;
    @androidx.annotation.NonNull public final AppCompatTextView txtDeleteAccount;
    @androidx.annotation.NonNull public final AppCompatTextView txtLogout;
    @androidx.annotation.NonNull public final ImageView imgPUserProfile;
    @androidx.annotation.NonNull public final AppCompatImageView imgProfile;
    /**
     * These four are typed ImageView, so they carry no checked state of their own.
     */
    @androidx.annotation.NonNull public final ImageView radio12H;
    @androidx.annotation.NonNull public final ImageView radio24H;
    @androidx.annotation.NonNull public final ImageView radioMobile;
    @androidx.annotation.NonNull public final ImageView radioTv;
    @androidx.annotation.NonNull public final ImageView imageView6;
    @androidx.annotation.NonNull public final ImageView imageView7;
    @androidx.annotation.NonNull public final AppCompatImageView appCompatImageView2;
    /**
     * Holds a nested ToolbarBinding rather than a view, so the views inside that included layout
     * are reached through this object.
     */
    @androidx.annotation.NonNull public final ToolbarBinding includedToolbar;
    @androidx.annotation.NonNull public final LinearLayout layoutRight;
    @androidx.annotation.NonNull public final LinearLayout layoutAccountInfo;
    @androidx.annotation.NonNull public final ConstraintLayout layoutProfileInfo;
    @androidx.annotation.NonNull public final ConstraintLayout layoutPlaylistInfo;
    @androidx.annotation.NonNull public final ConstraintLayout layoutLoggedInAc;
    @androidx.annotation.NonNull public final ConstraintLayout layoutNotLoggedInAc;
    @androidx.annotation.NonNull public final LinearLayout linearSwitchPlaylist;
    @androidx.annotation.NonNull public final ConstraintLayout layoutChangeLanguage;
    @androidx.annotation.NonNull public final ConstraintLayout layoutCheckUpdate;
    @androidx.annotation.NonNull public final FrameLayout layoutVpn;
    @androidx.annotation.NonNull public final FrameLayout frameLayout2;
    @androidx.annotation.NonNull public final ConstraintLayout layoutClearCache;
    @androidx.annotation.NonNull public final LinearLayout layoutDeviceType;
    @androidx.annotation.NonNull public final LinearLayout layoutTv;
    @androidx.annotation.NonNull public final LinearLayout layoutMobile;
    @androidx.annotation.NonNull public final LinearLayout layoutExternalPlayer;
    @androidx.annotation.NonNull public final ConstraintLayout layoutFragmentContainer;
    @androidx.annotation.NonNull public final ConstraintLayout layoutFragmentThemeSelection;
    @androidx.annotation.NonNull public final ConstraintLayout layoutGeneralSetting;
    @androidx.annotation.NonNull public final ConstraintLayout llPlaybackSetting;
    @androidx.annotation.NonNull public final ConstraintLayout llCatchUpSetting;
    @androidx.annotation.NonNull public final FrameLayout frameLayout3;
    @androidx.annotation.NonNull public final ConstraintLayout llOtherSetting;
    @androidx.annotation.NonNull public final FrameLayout frameLayout4;
    @androidx.annotation.NonNull public final FrameLayout frameLayout5;
    @androidx.annotation.NonNull public final FrameLayout frameLayout6;
    @androidx.annotation.NonNull public final FrameLayout frameLayout7;
    @androidx.annotation.NonNull public final ConstraintLayout llAutoUpdate;
    /**
     * Typed as a custom layout class from another package, so its own methods are available
     * through this field without a cast.
     */
    @androidx.annotation.NonNull public final SkyRoundCornerLayout skyRoundCornerLayout;
    @androidx.annotation.NonNull public final ConstraintLayout layoutParentalControl;
    @androidx.annotation.NonNull public final ConstraintLayout layoutPlayerSelection;
    @androidx.annotation.NonNull public final LinearLayout layoutPrivacyPolicy;
    @androidx.annotation.NonNull public final LinearLayout layoutRefreshData;
    @androidx.annotation.NonNull public final ConstraintLayout layoutRefreshLive;
    @androidx.annotation.NonNull public final ConstraintLayout layoutRefreshEpg;
    @androidx.annotation.NonNull public final LinearLayout layoutRefreshMovie;
    @androidx.annotation.NonNull public final LinearLayout layoutRefreshSeries;
    @androidx.annotation.NonNull public final LinearLayout layoutRefreshAll;
    @androidx.annotation.NonNull public final LinearLayout layoutRemoveAds;
    @androidx.annotation.NonNull public final LinearLayoutCompat layoutStreamFormat;
    @androidx.annotation.NonNull public final LinearLayoutCompat layoutDefault;
    @androidx.annotation.NonNull public final LinearLayoutCompat layoutTs;
    @androidx.annotation.NonNull public final LinearLayoutCompat layoutM3u8;
    @androidx.annotation.NonNull public final ProgressBar progressBar;
    @androidx.annotation.NonNull public final ImageView imageView8;
    @androidx.annotation.NonNull public final ImageView imageView9;
    @androidx.annotation.NonNull public final ImageView imageView10;
    @androidx.annotation.NonNull public final ImageView imageView11;
    @androidx.annotation.NonNull public final AppCompatImageView appCompatImageView3;
    @androidx.annotation.NonNull public final AppCompatImageView appCompatImageView4;
    @androidx.annotation.NonNull public final ImageView imageView12;
    @androidx.annotation.NonNull public final ImageView imageView13;
    @androidx.annotation.NonNull public final ImageView imageView14;
    @androidx.annotation.NonNull public final ImageView imageView15;
    @androidx.annotation.NonNull public final TextView txtPUserLogIn;
    @androidx.annotation.NonNull public final TextView txtPUserRegister;
    @androidx.annotation.NonNull public final TabLayout tabRemoveAds;
    @androidx.annotation.NonNull public final TextView txt12H;
    @androidx.annotation.NonNull public final TextView txt24H;
    @androidx.annotation.NonNull public final AppCompatTextView txtMobile;
    @androidx.annotation.NonNull public final AppCompatTextView txtTv;
    @androidx.annotation.NonNull public final TextView txtDeviceTypeTitle;
    @androidx.annotation.NonNull public final LinearLayout layoutTimeFormat;
    @androidx.annotation.NonNull public final LinearLayout layout12H;
    @androidx.annotation.NonNull public final TextView txtViewDNS;
    @androidx.annotation.NonNull public final TextView visibleDNS;
    @androidx.annotation.NonNull public final TextView textView22;
    @androidx.annotation.NonNull public final TextView textView23;
    @androidx.annotation.NonNull public final TextView textView24;
    @androidx.annotation.NonNull public final LinearLayout layout24H;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView19;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView20;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView21;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView22;
    @androidx.annotation.NonNull public final LinearLayout layoutUserConsent;
    @androidx.annotation.NonNull public final TextView textView25;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView23;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView24;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView25;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView26;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView27;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView28;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView29;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView30;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView31;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView32;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView33;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView34;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView35;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView36;
    @androidx.annotation.NonNull public final TextView textView26;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView37;
    @androidx.annotation.NonNull public final AppCompatTextView appCompatTextView38;
    @androidx.annotation.NonNull public final TextView textView27;
    @androidx.annotation.NonNull public final TextView textView28;
    @androidx.annotation.NonNull public final TextView textView29;
    @androidx.annotation.NonNull public final TextView textView30;
    @androidx.annotation.NonNull public final TextView textView31;
    @androidx.annotation.NonNull public final TextView textView32;
    @androidx.annotation.NonNull public final TextView textView33;
    @androidx.annotation.NonNull public final TextView textView34;
    /**
     * VerticalGridView is RecyclerView-based, so it shows items only once an adapter is set.
     */
    @androidx.annotation.NonNull public final VerticalGridView vgvChooseLanguage;
    @androidx.annotation.NonNull public final VerticalGridView vgvSetting;
    @androidx.annotation.NonNull public final View view2;
    @androidx.annotation.NonNull public final View view3;
    /**
     * FragmentContainerView rejects child views that do not belong to a fragment, so content must
     * arrive through a FragmentManager transaction.
     */
    @androidx.annotation.NonNull public final FragmentContainerView fragmentContainerView;
    /**
     * ViewPager2 is RecyclerView-backed and shows pages only after an adapter is set.
     */
    @androidx.annotation.NonNull public final ViewPager2 viewPager;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so setting visibility on one of those views directly can be overridden at the next layout
     * pass.
     */
    @androidx.annotation.NonNull public final Group group;
    @androidx.annotation.NonNull public final WebView webViewPrivacyPolicy;

    /**
     * Each parameter is stored in exactly one field by position. Names such as textView12 or
     * linearLayout3 give only the type and an ordinal, so the assignment list below, not the name,
     * decides which field each one feeds.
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
        // Hands the component, the root and localFieldCount (the number of observable fields a
        // subclass tracks) to ViewDataBinding before any field is set.
        super(bindingComponent, root, localFieldCount);
        // The assignments follow parameter order. Many neighbouring parameters share a type, so
        // swapping two of them in a subclass call still compiles but points a field at the wrong
        // view.
        this.bgRefreshLive = view;
        this.btnBufferDuration = textView;
        // btnDecoder and btnPlayerCatchup take the first two AppCompatTextView arguments, which
        // come before the run of TextView arguments that ends at textView7.
        this.btnDecoder = appCompatTextView;
        this.btnPlayerCatchup = appCompatTextView2;
        this.btnPlayerCloudshift = textView2;
        this.btnPlayerEpg = textView3;
        this.btnPlayerLiveTv = textView4;
        this.btnPlayerMovie = textView5;
        this.btnPlayerSeries = textView6;
        this.btnStreamFormatLiveTv = textView7;
        // selectedTimeZone takes appCompatTextView3, which sits between textView7 and the first
        // SwitchCompat, so arguments of the same type are interleaved with others rather than
        // grouped.
        this.selectedTimeZone = appCompatTextView3;
        this.btnUserConsent = switchCompat;
        this.txtExpiryDate = textView8;
        this.txtMaxConnections = textView9;
        this.txtPUserEmail = textView10;
        this.txtPUserName = textView11;
        this.txtPlaylistName = textView12;
        this.txtProfileName = textView13;
        // btnViewDNS takes the second SwitchCompat, which follows textView13 in the parameter
        // list.
        this.btnViewDNS = switchCompat2;
        this.txtRefreshLive = textView14;
        // appCompatTextView4 through appCompatTextView16 fill txtUsername through txtLogout, one
        // to one in order.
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
        // The image arguments alternate types: imageView, then appCompatImageView, then imageView2
        // to imageView7, then appCompatImageView2.
        this.imgPUserProfile = imageView;
        this.imgProfile = appCompatImageView;
        this.radio12H = imageView2;
        this.radio24H = imageView3;
        this.radioMobile = imageView4;
        this.radioTv = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.appCompatImageView2 = appCompatImageView2;
        // The toolbar argument is the only nested binding in the list, and this class stores it as
        // given instead of creating it.
        this.includedToolbar = toolbar;
        // The containers follow, with LinearLayout, ConstraintLayout and FrameLayout arguments
        // mixed together. For example, linearLayout3 lands in linearSwitchPlaylist, between
        // constraintLayout4 and constraintLayout5.
        this.layoutRight = linearLayout;
        this.layoutAccountInfo = linearLayout2;
        this.layoutProfileInfo = constraintLayout;
        this.layoutPlaylistInfo = constraintLayout2;
        this.layoutLoggedInAc = constraintLayout3;
        this.layoutNotLoggedInAc = constraintLayout4;
        this.linearSwitchPlaylist = linearLayout3;
        this.layoutChangeLanguage = constraintLayout5;
        this.layoutCheckUpdate = constraintLayout6;
        // The first FrameLayout argument goes to layoutVpn, while frameLayout2 through
        // frameLayout7 keep matching field names.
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
        // llAutoUpdate takes constraintLayout14, the last ConstraintLayout before the custom
        // SkyRoundCornerLayout argument.
        this.llAutoUpdate = constraintLayout14;
        this.skyRoundCornerLayout = skyRoundCornerLayout;
        // constraintLayout15 and constraintLayout16 come before linearLayout8 and linearLayout9,
        // and constraintLayout17 and constraintLayout18 come after them.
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
        // The four LinearLayoutCompat arguments fill layoutStreamFormat, layoutDefault, layoutTs
        // and layoutM3u8 in that order.
        this.layoutStreamFormat = linearLayoutCompat;
        this.layoutDefault = linearLayoutCompat2;
        this.layoutTs = linearLayoutCompat3;
        this.layoutM3u8 = linearLayoutCompat4;
        this.progressBar = progressBar;
        // imageView8 to imageView15 keep their names, but appCompatImageView3 and
        // appCompatImageView4 fall between imageView11 and imageView12.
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
        // textView15 and textView16 become txtPUserLogIn and txtPUserRegister, and the single
        // TabLayout argument that follows fills tabRemoveAds.
        this.txtPUserLogIn = textView15;
        this.txtPUserRegister = textView16;
        this.tabRemoveAds = tabLayout;
        // textView17, textView18, appCompatTextView17, appCompatTextView18 and textView19 fill
        // txt12H through txtDeviceTypeTitle. The field names differ from the parameter names, so
        // edit these by position.
        this.txt12H = textView17;
        this.txt24H = textView18;
        this.txtMobile = appCompatTextView17;
        this.txtTv = appCompatTextView18;
        this.txtDeviceTypeTitle = textView19;
        // linearLayout14 and linearLayout15 fill layoutTimeFormat and layout12H. linearLayout16
        // comes later, after textView20 to textView24, and fills layout24H.
        this.layoutTimeFormat = linearLayout14;
        this.layout12H = linearLayout15;
        // textView20 and textView21 are renamed to txtViewDNS and visibleDNS; from textView22 on,
        // most fields keep the parameter name.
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
        // linearLayout17, the last LinearLayout argument, fills layoutUserConsent between
        // appCompatTextView22 and textView25.
        this.layoutUserConsent = linearLayout17;
        this.textView25 = textView25;
        // appCompatTextView23 to appCompatTextView36 are assigned one to one. textView26 then
        // breaks the run before appCompatTextView37 and appCompatTextView38.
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
        // textView27 to textView34 are assigned one to one, ending the run of text arguments.
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        // The two VerticalGridView arguments fill vgvChooseLanguage and then vgvSetting, so
        // swapping them in a subclass call would swap the two grids.
        this.vgvChooseLanguage = verticalGridView;
        this.vgvSetting = verticalGridView2;
        // view2 and view3 are plain View fields, like bgRefreshLive, with no widget type.
        this.view2 = view2;
        this.view3 = view3;
        this.fragmentContainerView = fragmentContainerView;
        this.viewPager = viewPager;
        this.group = group;
        // The final parameter, webView, is stored as webViewPrivacyPolicy, so it must stay last in
        // any subclass call.
        this.webViewPrivacyPolicy = webView;
    }

@androidx.annotation.NonNull
public static ScreenLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
   // Fetches the default component, which may be null if none was set, and inflates with no
   // parent. The resulting root is not attached and gets no layout params from a container.
   return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@androidx.annotation.NonNull
public static ScreenLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
   // Behaves like the four-argument overload with the default component. root supplies layout
   // params, and attachToRoot true also adds the inflated view to root.
   return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
@androidx.annotation.NonNull
public static ScreenLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
   // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
   // for that layout id. The cast throws ClassCastException if that binding does not extend this
   // class.
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.screenLayout, root, attachToRoot, component);
}

@Deprecated
@androidx.annotation.NonNull
public static ScreenLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
   // Passes a null parent and false, so the view is never attached here and callers must add it to
   // a hierarchy themselves.
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.screenLayout, null, false, component);
}

public static ScreenLayoutBinding bindView(@androidx.annotation.NonNull View view) {
  // Binds a view already inflated from this layout, using the default component, instead of
  // inflating a new one.
  return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ScreenLayoutBinding bindView(@androidx.annotation.NonNull View v, @androidx.annotation.Nullable Object component) {
   // bind hands the view and the layout id to DataBindingUtil, so the view must come from this
   // layout for a matching binding to be returned. The cast then narrows that binding to this
   // type.
   return (ScreenLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, v, AppResources.LayoutIds.screenLayout);
}
}
