/*
 * Builds explicit intents for the app's screens and starts them as Activity extension functions.
 * Each launcher creates an Intent for one screen, adds extras or flags, and then starts it. Some
 * launchers hand the intent to a caller-supplied ActivityResultLauncher instead, so the caller
 * receives the result. A BaseModel argument is not added as an extra; it is stored in the shared
 * AppData singleton, so a later launcher call that stores one replaces the earlier value. The
 * forwarding functions at the end call these launchers under other names, or take the activity as
 * a plain first argument.
 */
package extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.presentation.catchup_detail.CatchupDetailActivity
import com.alletec.player.presentation.dashboard.DashboardNewSimpleActivity
import com.alletec.player.presentation.details.episodes.EpisodeListActivity
import com.alletec.player.presentation.details.movie_detail.VODMovieDetailActivity
import com.alletec.player.presentation.details.seasons.SeasonListActivity
import com.alletec.player.presentation.details.series_detail.SeriesDetailActivity
import com.alletec.player.presentation.details.series_detail.VODSeriesDetailActivity
import com.alletec.player.presentation.device_qr.AddDeviceQRCodeActivity
import com.alletec.player.presentation.fetchdata.FetchDataActivity
import com.alletec.player.presentation.login.login.LoginActivity
import com.alletec.player.presentation.login.login_option.LoginOptionActivity
import com.alletec.player.presentation.login.new_login_option.NewTVLoginOptionActivity
import com.alletec.player.presentation.login.purple_login.PurpleLoginActivity
import com.alletec.player.presentation.movie_series_list.MovieSeriesListActivity
import com.alletec.player.presentation.player.PlayerActivity
import com.alletec.player.presentation.profile.add_profile.AddProfileActivity
import com.alletec.player.presentation.profile.choose_profile.ChooseProfileActivity
import com.alletec.player.presentation.purchase.PurchaseActivity
import com.alletec.player.presentation.search.SearchMovieSeriesActivity
import com.alletec.player.presentation.setting.SettingActivity
import com.alletec.player.presentation.show_channel_detail.ShowChannelDetailActivity
import com.alletec.player.presentation.show_detail.ShowDetailActivity
import com.alletec.player.presentation.splash.SplashActivity
import com.alletec.player.presentation.theme_selection.DashboardThemeSelectionActivity
import com.alletec.player.presentation.user_playlist.UserPlaylistActivity
import com.alletec.player.utils.AppData
import androidx.media3.common.util.UnstableApi as Z_2
import toast.SafeToast
import androidx.annotation.StringRes as h0_2
import java.io.Serializable

/**
 * The PlayerModel travels as an extra under PLAYER_MODEL, but the BaseModel is handed to AppData
 * and is passed on even when it is null.
 */
fun Activity.startPlayerActivity(
    whatFrom: String,
    baseModel: BaseModel?,
    model: PlayerModel?,
    streamId: String,
    position: Int
) {
    val intent = Intent(this, PlayerActivity::class.java)
    intent.putExtra("whatfrom", whatFrom)
    // Stored before startActivity so that the value is already in place when the start is issued.
    AppData.getInstance().setBaseModel(baseModel)
    intent.putExtra("PLAYER_MODEL", model)
    intent.putExtra("Stream_ids", streamId)
    // True when the series screens start an episode of a season list.
    intent.putExtra("seriesseasons", whatFrom == "seriesseasons")
    intent.putExtra("position", position)
    startActivity(intent)
}

/**
 * The block runs with the intent as its receiver, so callers add their extras and flags before
 * startActivity; the other block-taking launchers work the same way.
 */
fun Activity.startPurchaseActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, PurchaseActivity::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * With clearTask set, only FLAG_ACTIVITY_CLEAR_TOP is added, so unlike startSplashClearTask the
 * existing task itself is not cleared.
 */
fun Activity.startPurpleLoginActivity(clearTask: Boolean, loginType: Int) {
    val intent = Intent(this, PurpleLoginActivity::class.java)
    if (clearTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("loginType", loginType)
    startActivity(intent)
}

fun Activity.startSearchMovieSeriesActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, SearchMovieSeriesActivity::class.java)
    intent.block()
    startActivity(intent)
}

fun Activity.startSeasonListActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, SeasonListActivity::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * Unlike the player launcher, baseModel must be non-null here; it goes to AppData, and only the
 * series id is sent as an extra.
 */
fun Activity.startSeriesDetailActivity(seriesId: String, baseModel: BaseModel) {
    val intent = Intent(this, SeriesDetailActivity::class.java)
    intent.putExtra("SERIES_ID", seriesId)
    AppData.getInstance().setBaseModel(baseModel)
    startActivity(intent)
}

/**
 * isFrom is added only when it is 0 or more, so the default of -1 leaves that extra absent, while
 * isFromDashboard is always added. For example, isFrom = 2 adds both extras, and isFrom = -1 adds
 * only isFromDashboard.
 */
fun Activity.startSettingActivity(isFromDashboard: Boolean = false, isFrom: Int = -1) {
    val intent = Intent(this, SettingActivity::class.java)
    if (isFrom > -1) intent.putExtra("isFrom", isFrom)
    intent.putExtra("isFromDashboard", isFromDashboard)
    startActivity(intent)
}

fun Activity.startSplashActivity() {
    val intent = Intent(this, SplashActivity::class.java)
    // CLEAR_TOP is always set, so if SplashActivity is already in the task, the activities above
    // it are closed.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

/**
 * When clearTask is true, NEW_TASK together with CLEAR_TASK clears the existing task before the
 * splash screen starts, so Back cannot return to earlier screens; when it is false, this is a
 * plain start.
 */
fun Activity.startSplashClearTask(clearTask: Boolean) {
    val intent = Intent(this, SplashActivity::class.java)
    if (clearTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * The task is always cleared here, with no flag to turn it off, and the isFromSetting flag is sent
 * along.
 */
fun Activity.startUserPlaylistActivity(isFromSetting: Boolean) {
    val intent = Intent(this, UserPlaylistActivity::class.java)
    intent.putExtra("isFromSetting", isFromSetting)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Activity.startVodMovieDetailActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, VODMovieDetailActivity::class.java)
    intent.block()
    startActivity(intent)
}

fun Activity.startVodSeriesDetailActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, VODSeriesDetailActivity::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * The same gated clear-task flags as startSplashClearTask, applied to the QR device screen.
 */
fun Activity.startAddDeviceQrCodeActivity(clearTask: Boolean) {
    val intent = Intent(this, AddDeviceQRCodeActivity::class.java)
    if (clearTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * The connection model is sent as a Gson JSON string, where a null model becomes the text "null".
 * It is started through the launcher so that the caller gets the result callback.
 */
fun Activity.startAddProfileActivity(
    model: ConnectionInfoModel?,
    addProfileLauncher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(this, AddProfileActivity::class.java)
    intent.putExtra("playlist_model", Gson().toJson(model))
    addProfileLauncher.launch(intent)
}

fun Activity.startCatchupDetailActivity(streamType: PSStreamType, baseModel: BaseModel? = null, position: Int = 0) {
    val intent = Intent(this, CatchupDetailActivity::class.java)
    // The stream type is put as an object extra here, while startShowChannelDetailActivity sends
    // its toString(), so each receiving screen must read the matching form.
    intent.putExtra("STREAM_TYPE", streamType)
    // When a baseModel is given, it also marks the start as coming from the dashboard; when it is
    // null, neither the flag nor AppData is touched.
    baseModel?.also {
        intent.putExtra("isFromDashboard", true)
        AppData.getInstance().setBaseModel(it)
    }
    startActivity(intent)
}

fun Activity.startShowChannelDetailActivity(streamType: PSStreamType, baseModel: BaseModel? = null) {
    val intent = Intent(this, ShowChannelDetailActivity::class.java)
    // The stream type is sent as a string, not as the object extra that the catchup and show
    // detail launchers use.
    intent.putExtra("STREAM_TYPE", streamType.toString())
    baseModel?.also {
        intent.putExtra("isFromDashboard", true)
        AppData.getInstance().setBaseModel(it)
    }
    startActivity(intent)
}

/**
 * Serializes the playlist model from the AppData passed in, not from AppData.getInstance().
 */
fun Activity.startChooseProfileActivity(appData: AppData, showPlaylistScreen: Boolean = false) {
    this.startActivity(Intent(this, ChooseProfileActivity::class.java).apply {
        putExtra("playlist_model", Gson().toJson(appData.getPlaylistModel()))
        putExtra("show_playlist_screen", showPlaylistScreen)
    })
}

@Z_2
fun Activity.startDashboardActivity(clearTop: Boolean) {
    val intent = Intent(this, DashboardNewSimpleActivity::class.java)
    if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

/**
 * The default empty block starts the theme screen with no extras.
 */
fun Activity.startDashboardThemeSelectionActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, DashboardThemeSelectionActivity::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * Same pattern as startCatchupDetailActivity: an object stream-type extra, plus the dashboard flag
 * and AppData only when a baseModel is given.
 */
fun Activity.startShowDetailActivity(streamType: PSStreamType, baseModel: BaseModel? = null) {
    val intent = Intent(this, ShowDetailActivity::class.java)
    intent.putExtra("STREAM_TYPE", streamType)
    baseModel?.also {
        intent.putExtra("isFromDashboard", true)
        AppData.getInstance().setBaseModel(it)
    }
    startActivity(intent)
}

fun Activity.startEpisodeListActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, EpisodeListActivity::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * With finishPreviousActivity set, only CLEAR_TOP is added. The model goes under FETCH_DATA_MODEL
 * as a Parcelable or Serializable extra.
 */
fun Activity.startFetchDataActivity(
    fetchDataModel: FetchDataModel,
    finishPreviousActivity: Boolean,
    fetchDataLauncher: ActivityResultLauncher<Intent>? = null
) {
    val intent = Intent(this, FetchDataActivity::class.java)
    if (finishPreviousActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("FETCH_DATA_MODEL", fetchDataModel)
    // a given launcher takes over the start, otherwise start directly
    fetchDataLauncher?.launch(intent) ?: startActivity(intent)
}

/**
 * Flags and launcher handling match startFetchDataActivity. Here isFrom carries a String, whereas
 * the settings launcher puts an Int under that same key.
 */
fun Activity.startLoginActivity(isFromPlayList: Boolean, finishPreviousActivity: Boolean, loginTypeArg: Int, openFrom: String, loginLauncher: ActivityResultLauncher<Intent>? = null) {
    val intent = Intent(this, LoginActivity::class.java)
    if (finishPreviousActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("isFromPlaylist", isFromPlayList)
    intent.putExtra("loginType", loginTypeArg)
    intent.putExtra("isFrom", openFrom)
    // Because launch returns Unit, which is never null, the elvis branch runs only when no
    // launcher was passed.
    loginLauncher?.launch(intent) ?: startActivity(intent)
}

/**
 * Adds the same extras as startLoginActivity plus the JSON playlist model, and always starts
 * directly with no result launcher.
 */
fun Activity.startLoginActivityWithModel(isFromPlayList: Boolean, finishPreviousActivity: Boolean, loginTypeArg: Int, openFrom: String, model: ConnectionInfoModel?) {
    val intent = Intent(this, LoginActivity::class.java)
    if (finishPreviousActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("isFromPlaylist", isFromPlayList)
    intent.putExtra("loginType", loginTypeArg)
    intent.putExtra("isFrom", openFrom)
    intent.putExtra("playlist_model", Gson().toJson(model))
    startActivity(intent)
}

/**
 * Only the isFromPlaylist extra is sent; finishPreviousActivity adds CLEAR_TOP.
 */
fun Activity.startLoginOptionActivity(isFromPlayList: Boolean, finishPreviousActivity: Boolean) {
    val intent = Intent(this, LoginOptionActivity::class.java)
    if (finishPreviousActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("isFromPlaylist", isFromPlayList)
    startActivity(intent)
}

fun Activity.startMovieSeriesListActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, MovieSeriesListActivity::class.java)
    intent.block()
    startActivity(intent)
}

/**
 * By default this is a plain start, and CLEAR_TOP is added only on request.
 */
fun Activity.startNewTvLoginOptionActivity(finishPreviousActivity: Boolean = false) {
    val intent = Intent(this, NewTVLoginOptionActivity::class.java)
    if (finishPreviousActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    startActivity(intent)
}

// The forms the screens call the launchers in: with the activity as first argument, under the
// launch* names, and the settings screen under its other names.
@JvmName("startPlayerActivityOf")
fun startPlayerActivity(
    activity: Activity,
    whatFrom: String,
    baseModel: BaseModel?,
    model: PlayerModel?,
    live_stream_series_id: String,
    position: Int
) = activity.startPlayerActivity(whatFrom, baseModel, model, live_stream_series_id, position)

/**
 * JvmName gives this top-level overload its own JVM name. The extension compiles to a static
 * method with the same (Activity, String, BaseModel) signature, so the two would otherwise clash.
 */
@JvmName("startSeriesDetailActivityOf")
fun startSeriesDetailActivity(activity: Activity, seriesId: String, baseModel: BaseModel) =
    activity.startSeriesDetailActivity(seriesId, baseModel)

/**
 * Sets only isFrom, so isFromDashboard stays false; a negative selectedTab adds no isFrom extra at
 * all.
 */
fun Activity.startSettingActivity(selectedTab: Int) = startSettingActivity(isFrom = selectedTab)

fun Activity.startSettingDetailActivity(isFromDashboard: Boolean, isFrom: Int) = startSettingActivity(isFromDashboard, isFrom)

/**
 * Leaves showPlaylistScreen at its default of false.
 */
fun Activity.startSwitchPlaylistActivity(appData: AppData) = startChooseProfileActivity(appData)

/**
 * Each launch* function forwards its block unchanged to the matching start* launcher.
 */
fun Activity.launchPurchaseActivity(block: Intent.() -> Unit) = startPurchaseActivity(block)

fun Activity.launchMovieSeriesListActivity(block: Intent.() -> Unit) = startMovieSeriesListActivity(block)

fun Activity.launchSearchMovieSeriesListActivity(block: Intent.() -> Unit) = startSearchMovieSeriesActivity(block)

fun Activity.launchVODMovieDetailActivity(block: Intent.() -> Unit) = startVodMovieDetailActivity(block)

fun Activity.launchVODSeriesDetailActivity(block: Intent.() -> Unit) = startVodSeriesDetailActivity(block)

fun Activity.launchSeasonListActivity(block: Intent.() -> Unit) = startSeasonListActivity(block)

fun Activity.launchEpisodeListActivity(block: Intent.() -> Unit) = startEpisodeListActivity(block)

/**
 * Here the block is required, unlike the start* form, which defaults to an empty block.
 */
fun Activity.launchDashboardThemeSelectionActivity(block: Intent.() -> Unit) = startDashboardThemeSelectionActivity(block)

/**
 * Renamed on the JVM for the same signature clash as the series detail overload.
 */
@JvmName("launchVODMovieDetailActivityOf")
fun launchVODMovieDetailActivity(activity: Activity, block: Intent.() -> Unit) = activity.startVodMovieDetailActivity(block)

@JvmName("launchEpisodeListActivityOf")
fun launchEpisodeListActivity(activity: Activity, block: Intent.() -> Unit) = activity.startEpisodeListActivity(block)
