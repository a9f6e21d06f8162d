/*
 * Holds the process-wide session as one shared object, with RxJava subjects that let screens react
 * to changes. Getters only read fields that earlier setters stored, so a screen must store the
 * config, connection, selected item, media info or episodes before the next screen reads them.
 * Some answers fall back to stored preferences while unset: the device mode and the ad-free flag
 * use a null Boolean to mean "no override", and the PIN check reads the active profile or else the
 * device setting. Every layout question comes from just two inputs: the compact flag measured from
 * the display and the mobile/TV mode.
 */
package com.alletec.player.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alletec.player.common.PermissionUtils;
import com.alletec.player.models.LanguageModel;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdkmodels.Episodes;
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import config.AppStateUtils;
import prefs.AppPrefs;
import prefs.PrefKey;

/**
 * The session every screen shares: the remote config, the current connection, the device mode,
 * the item handed from one screen to the next and the app-wide event streams. There is one
 * instance; the screens reach it as sessionManager, appData, prefs or playlistManager.
 */
public class AppData {
    public static final AppData instance = new AppData();
    public static final AtomicReference<AppData> sharedState = new AtomicReference<>(instance);

    /**
     * Publish subjects deliver only to current subscribers, so a screen that subscribes after an
     * event misses it.
     */
    public final Subject<Boolean> adVisibility = PublishSubject.create();
    public final Subject<BaseModel> favoriteSubject = PublishSubject.create();
    /**
     * Starts at true to match parentalLocked's first value. As a behavior subject it replays the
     * latest lock state to each new subscriber.
     */
    public final BehaviorSubject<Boolean> parentalBehaviourSubject = BehaviorSubject.createDefault(true);
    public final Subject<Boolean> logoutEvent = PublishSubject.create();
    /**
     * Replays its latest value to each new subscriber of getStateSubject or playerState; that
     * value is false until something posts.
     */
    private final Subject<Boolean> stateSubject = BehaviorSubject.createDefault(false);
    private final Subject<String> updateEvents = PublishSubject.create();
    private final Subject<Boolean> purchaseEvents = PublishSubject.create();
    private final Subject<String> mediaTypeSubject = PublishSubject.create();

    private final int requestCode = 1001;
    private Context appContext;
    /**
     * Starts as an empty model rather than null, so getConfig and its aliases return null only if
     * setConfig is given null.
     */
    private ConfigModel config = new ConfigModel();
    /** Empty until a playlist is chosen, as the SDK's session starts; the screens read it without a null check. */
    private ConnectionInfoModel currentConnection = new ConnectionInfoModel();
    private String layout = "";
    /**
     * Null means no screen has set the mode; isMobile then reads the stored device type on each
     * call.
     */
    private Boolean mobile;
    private boolean compactScreen;
    private boolean parentalLocked = true;
    /**
     * Null means no override; isAdFree then follows the stored purchase flag.
     */
    private Boolean adFree;
    private boolean loginPending;
    private boolean skipThemeSelection;
    private boolean refreshRequired;
    private boolean languageChanged;
    private boolean timeZoneChanged;
    private boolean vpn;
    private String loginCode;
    private BaseModel selectedModel;
    private BaseModel baseModel;
    private MediaInfoModel mediaInfo;
    private ArrayList<Episodes> episodes;

    /**
     * Reads the shared reference on each call, so it returns whatever initSession last stored.
     */
    public static AppData getInstance() {
        return sharedState.get();
    }

    public static AppData get() {
        return getInstance();
    }

    /**
     * Replaces the object that getInstance and get return. The static instance field keeps the
     * first object, and objects fetched earlier are not updated.
     */
    public static void initSession(AppData data) {
        sharedState.set(data);
    }

    // region config
    public ConfigModel getConfig() {
        return config;
    }

    public ConfigModel config() {
        return config;
    }

    public ConfigModel getConfigModel() {
        return config;
    }

    public ConfigModel appSettings() {
        return config;
    }

    public ConfigModel getAppSettings() {
        return config;
    }

    public ConfigModel getAppConfig() {
        return config;
    }

    public ConfigModel getAppInfo() {
        return config;
    }

    public ConfigModel getDnsConfig() {
        return config;
    }

    public ConfigModel getLabels() {
        return config;
    }

    public void setConfig(ConfigModel config) {
        this.config = config;
    }

    public void saveConfig(ConfigModel config) {
        setConfig(config);
    }
    // endregion

    // region connection
    public ConnectionInfoModel getCurrentConnection() {
        return currentConnection;
    }

    public ConnectionInfoModel getConnectionInfo() {
        return currentConnection;
    }

    public ConnectionInfoModel currentLogin() {
        return currentConnection;
    }

    public ConnectionInfoModel currentPlaylist() {
        return currentConnection;
    }

    public ConnectionInfoModel getCurrentPlaylist() {
        return currentConnection;
    }

    public ConnectionInfoModel getPlaylistModel() {
        return currentConnection;
    }

    public void setCurrentConnection(ConnectionInfoModel connection) {
        currentConnection = connection;
    }

    public void setConnectionInfo(ConnectionInfoModel connection) {
        setCurrentConnection(connection);
    }

    public void saveConnection(ConnectionInfoModel connection) {
        setCurrentConnection(connection);
    }

    public UserProfileModel activeProfile() {
        return AppPrefs.INSTANCE.activateProfile();
    }

    public boolean isXtreamPlaylist(ConnectionInfoModel connection) {
        // A null connection gives false here, so isNotXstream gives true for a null connection.
        return connection != null && connection.getPlaylistType() == PSPlaylistType.XSTREAM;
    }

    public boolean isNotXstream(ConnectionInfoModel connection) {
        return !isXtreamPlaylist(connection);
    }

    public boolean isM3uPlaylist() {
        return currentConnection != null && currentConnection.getPlaylistType() == PSPlaylistType.M3U;
    }

    public boolean isCodeLogin(ConnectionInfoModel connection) {
        // Two login types count as code logins; a null connection is not one.
        return connection != null && (connection.getLoginType() == PSLoginType.LOGIN_WITH_CODE
                || connection.getLoginType() == PSLoginType.CODELOGIN);
    }

    /** Xtream playlists have a guide on their server; others only when they name an EPG url. */
    public boolean shouldFetchEpg(ConnectionInfoModel connection) {
        // For example, a non-Xtream connection with a non-empty EPG url passes; the same
        // connection with a null or empty url does not.
        return isXtreamPlaylist(connection) || (connection != null && connection.getEpgUrl() != null
                && !connection.getEpgUrl().isEmpty());
    }

    public boolean isSetupRequired() {
        // A null connection, or one whose uid is 0, counts as not set up; storing a connection
        // with a non-zero uid makes this false.
        return currentConnection == null || currentConnection.getUid() == 0;
    }

    public void saveLoginCode(String code) {
        loginCode = code;
    }

    public void resetDnsCode() {
        loginCode = null;
    }

    /**
     * Success only clears the pending flag; the stored login code stays until resetDnsCode.
     */
    public void onLoginSuccess() {
        loginPending = false;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    public void setLoginPending(boolean pending) {
        loginPending = pending;
    }

    public void setRefreshRequired(boolean required) {
        refreshRequired = required;
    }

    public void setVpn(boolean vpn) {
        this.vpn = vpn;
    }
    // endregion

    // region device and layout
    public void attach(Activity activity) {
        // Keeps the application context rather than the activity, so holding it does not hold the
        // activity.
        appContext = activity.getApplicationContext();
        updateDisplaySize(activity);
    }

    /** Screens at or below 720 pixels on their short side get the compact layout. */
    public void updateDisplaySize(Activity activity) {
        appContext = activity.getApplicationContext();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AppConfig.displayWidth = metrics.widthPixels;
        AppConfig.displayHeight = metrics.heightPixels;
        // The shorter side decides, so rotation does not change the result. For example, 1920x1080
        // gives 1080, not compact; 1280x720 gives 720, compact; 854x480 gives 480, compact.
        compactScreen = Math.min(metrics.widthPixels, metrics.heightPixels) <= 720;
    }

    public boolean isCompactScreen() {
        return compactScreen;
    }

    public boolean isCompactLayout() {
        return compactScreen;
    }

    public boolean isViewAdjustmentEnabled() {
        return compactScreen;
    }

    public boolean shouldShowHeader() {
        return !compactScreen;
    }

    public boolean isTablet() {
        // False until attach or updateDisplaySize has stored a context.
        return appContext != null && PermissionUtils.INSTANCE.isTablet(appContext);
    }

    /** The device type chosen at onboarding ("Mobile" or "TV") until a screen sets the mode. */
    public boolean isMobile() {
        // An override from setMobile wins over the stored onboarding choice. Every mode, layout
        // and paging question below goes through here, so one setMobile call flips all of them.
        if (mobile != null) return mobile;
        // Any stored value other than exactly "Mobile", including no value, counts as TV.
        return "Mobile".equals(AppPreferences.INSTANCE.getString(PrefKey.KEY_DEVICE_TYPE, ""));
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public void setMobileMode(boolean mobile) {
        setMobile(mobile);
    }

    public boolean isMobileMode() {
        return isMobile();
    }

    public boolean isTv() {
        return !isMobile();
    }

    public boolean isTvLayout() {
        return isTv();
    }

    public boolean isTvMode() {
        return isTv();
    }

    public boolean isTvDevice() {
        return isTv();
    }

    /** "Press OK to play" is on by default on TVs. */
    public boolean defaultPressOkToPlay() {
        return isTv();
    }

    /** Phones use RecyclerView lists; TVs use the leanback grids. */
    public boolean useRecyclerLayout() {
        return isMobile();
    }

    public boolean isRecyclerLayoutEnabled() {
        return isMobile();
    }

    /**
     * Gives the same answer as useRecyclerLayout and isRecyclerLayoutEnabled.
     */
    public boolean isGridLayoutEnabled() {
        return isMobile();
    }

    public boolean isLeanbackMode() {
        return !isMobile();
    }

    /** TV lists load a page at a time; phones load the whole list. */
    public boolean isPagingEnabled() {
        // isPagingDisabled is always the opposite of this.
        return !isMobile();
    }

    public boolean isPagingDisabled() {
        return isMobile();
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String appType() {
        return layout;
    }

    public boolean getSkipThemeSelection() {
        return skipThemeSelection;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<LanguageModel> getLanguageList() {
        ArrayList<LanguageModel> list = new ArrayList<>();
        // Builds a new list on each call, with one entry per language option in declaration order,
        // so callers may change it freely.
        for (AppConfig.LanguageOption option : AppConfig.LanguageOption.values()) {
            list.add(new LanguageModel(option.getLanguageCode(), option.getLanguageName()));
        }
        return list;
    }

    public ArrayList<LanguageModel> languageList() {
        return getLanguageList();
    }

    public void setLanguageChanged(boolean changed) {
        languageChanged = changed;
    }

    /** A new zone changes the clock the screens' headers show. */
    public void setTimeZoneChanged(boolean changed) {
        timeZoneChanged = changed;
        // Only setting the flag to true posts; clearing it is silent. Subscribers of updateEvents
        // get the same message that refreshTimeFormat posts.
        if (changed) updateEvents.onNext(AppDataKt.TIME_FORMAT_UPDATE);
    }

    public void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view; flag 0 sets no extra hide conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    // endregion

    // region parental control and purchase
    public boolean isParentalLocked() {
        return parentalLocked;
    }

    public void setParentalLocked(boolean locked) {
        parentalLocked = locked;
        // Every call posts, even when the value is unchanged, so subscribers may see repeats.
        parentalBehaviourSubject.onNext(locked);
    }

    /** A PIN is set, on the active profile or for the device. */
    public boolean requiresPin() {
        UserProfileModel profile = activeProfile();
        // The active profile's PIN takes precedence, and the device PIN is read only when no
        // profile is active. A profile whose PIN is null or empty means no PIN, even if the device
        // has one.
        String pin = profile != null ? profile.getParentalPin()
                : AppPreferences.INSTANCE.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD, "");
        return pin != null && !pin.isEmpty();
    }

    public boolean isPinEnabled() {
        // Needs both a PIN and the lock. With no PIN set, the lock flag alone gates nothing, so
        // isAdultAllowed is then true.
        return requiresPin() && parentalLocked;
    }

    public boolean isParentalEnabled() {
        return isPinEnabled();
    }

    public boolean isParentalPasswordRequired() {
        return parentalLocked;
    }

    public boolean isAdultAllowed() {
        return !isPinEnabled();
    }

    public boolean isPremium() {
        return AppPreferences.INSTANCE.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED, false);
    }

    public boolean isAdFree() {
        // An override from setAdFree lasts for the life of this object. Without one, the purchase
        // flag is read from preferences on each call.
        return adFree != null ? adFree : isPremium();
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }

    public boolean shouldShowRemoveAds() {
        return !isPremium();
    }

    public boolean shouldShowPurchaseIcon() {
        return !isPremium() && AppStateUtils.INSTANCE.isPurchaseFlowEnabled();
    }

    public boolean useAlternateProfileIcon() {
        return activeProfile() == null;
    }

    public Observable<Boolean> observeRemoveAdsPurchased() {
        // The preference is read when each subscriber subscribes, not when this method is called.
        // The observable emits once and completes.
        return Observable.fromCallable(this::isPremium);
    }
    // endregion

    // region screen hand-over
    public BaseModel getSelectedModel() {
        return selectedModel;
    }

    public void setSelectedModel(BaseModel model) {
        selectedModel = model;
    }

    public BaseModel getSelectedItem() {
        return selectedModel;
    }

    public void setSelectedItem(BaseModel model) {
        selectedModel = model;
    }

    public BaseModel getSelectedSeries() {
        return selectedModel;
    }

    public void setSelectedSeries(BaseModel model) {
        selectedModel = model;
    }

    /** The item a launcher hands to the screen it opens. */
    public void setBaseModel(BaseModel model) {
        baseModel = model;
    }

    public BaseModel lastChannel() {
        return baseModel;
    }

    /** Returns the handed-over item once; a second call gives null. */
    public BaseModel takeDashboardModel() {
        // Clearing before returning makes the hand-over one-shot. lastChannel reads the same
        // field, so it also returns null after a take.
        BaseModel model = baseModel;
        baseModel = null;
        return model;
    }

    public MediaInfoModel getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfoModel info) {
        mediaInfo = info;
    }

    public void setSelectedMediaInfo(MediaInfoModel info) {
        setMediaInfo(info);
    }

    public void saveMediaInfo(MediaInfoModel info) {
        setMediaInfo(info);
    }

    public ArrayList<Episodes> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(ArrayList<Episodes> list) {
        episodes = list;
    }

    public void setEpisodeList(ArrayList<Episodes> list) {
        setEpisodes(list);
    }

    public void saveEpisodeList(ArrayList<Episodes> list) {
        setEpisodes(list);
    }
    // endregion

    // region events
    public Subject<String> updateEvents() {
        return updateEvents;
    }

    public Subject<Boolean> purchaseEvents() {
        return purchaseEvents;
    }

    public Subject<String> getMediaTypeSubject() {
        return mediaTypeSubject;
    }

    public Subject<Boolean> getStateSubject() {
        return stateSubject;
    }

    public Observable<Boolean> playerState() {
        // The same subject as getStateSubject, typed as an Observable so callers can observe it
        // but not post to it.
        return stateSubject;
    }

    public Observable<BaseModel> getFavouriteChanges() {
        return favoriteSubject;
    }
    // endregion
}
