package com.dorvobex.purplesdk.sdkcore

import android.app.Application
import android.content.Context
import app.core.CountlyEventTracker
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.requests.PSCodeModeConfigurationsRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.java.KoinJavaComponent
import prefs.AppPrefs
import prefs.PrefKey
import session.PsDataSession

/**
 * The SDK's entry point. Koin must be started with getPurpleSdkKoinModule() before initialize.
 * The requests are started through the builders these members (and the PSxxCalls interfaces)
 * return; the base urls of the clouds arrive with the config. Members that callers read both as x and as getX() keep the
 * function's JVM name, the property's getter is renamed.
 */
class PurpleSDK {
    companion object : PSLoginCalls, PSPlaylistCalls, PSFetchDataCalls, PUCloudCalls, PMediaMCalls, PMediaMDataCalls {
        private var initialized = false
        private var devMode = false
        private var purchased = false
        private var purpleUserUrl = ""
        private var mediaDataUrl: String? = null
        internal var recordingBaseUrl: String? = null
            private set

        lateinit var sdkContext: Context
            private set

        var config: ConfigModel? = null
            @JvmName("config") get
            internal set

        private val psData: PsDataSession get() = KoinJavaComponent.get(PsDataSession::class.java)

        val PSDatabase: PSDatabase get() = KoinJavaComponent.get(PSDatabase::class.java)

        /**
         * The arguments between internalExternalEnabled and isDevMode describe the app to the
         * servers; the SDK keeps none of them. Dev mode sends the device logins to the dev server.
         */
        fun initialize(
            context: Application,
            isTv: Boolean,
            languageName: String,
            userConsent: Boolean,
            internalExternalEnabled: Boolean,
            applicationId: String,
            firebaseAppName: String,
            isDebug: Boolean,
            appCode: String,
            isDevMode: Boolean,
            appName: String,
        ) {
            sdkContext = context
            AppPrefs.init(context)
            psData.isTv = isTv
            countly.consent = userConsent
            devMode = isDevMode
            initialized = true
        }

        fun ensureInitialization() {
            check(initialized) { "PurpleSDK.initialize() must be called first" }
        }

        /** A new hub each time, so its builders take the connection and profile current now. */
        val db: PSDbRequest @JvmName("db") get() = PSDbRequest()
        fun getDb(): PSDbRequest = db

        val countly: CountlyEventTracker @JvmName("countly") get() = KoinJavaComponent.get(CountlyEventTracker::class.java)
        fun getCountly(): CountlyEventTracker = countly

        /** The saved current connection; setting it makes it current for the session and the database builders. */
        var connection: ConnectionInfoModel?
            @JvmName("connection") get() = db.currentConnectionModel
            set(value) {
                value?.let { db.setCurrentConnectionModel(it) }
            }
        fun getConnection(): ConnectionInfoModel? = connection

        val activateProfile: UserProfileModel? @JvmName("activateProfile") get() = db.activateProfile
        fun getActivateProfile(): UserProfileModel? = activateProfile
        fun setActivateProfile(profile: UserProfileModel?) = db.setActivateProfile(profile)

        fun getConfig(): ConfigModel? = config
        fun getConfigFromAPI(url: String) = PSConfigRequest.ConfigBuilder(url)

        val codeModeConfigurations: PSCodeModeConfigurations
            @JvmName("codeModeConfigurations") get() = PSCodeModeConfigurationsRequest().init()
        fun getCodeModeConfigurations(): PSCodeModeConfigurations = codeModeConfigurations

        fun getMacAddress(): String = psData.macAddress()

        /** Cloud sync is on while a Purple cloud user is logged in, that is while its token is stored. */
        val isCloudSyncOn: Boolean
            @JvmName("cloudSyncOn") get() = !AppPrefs.pref.getString(PrefKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN.name, null).isNullOrEmpty()
        fun isCloudSyncOn(): Boolean = isCloudSyncOn

        /** Recording is on once the config named a recording server. */
        fun isRecordingOn(): Boolean = !recordingBaseUrl.isNullOrEmpty()
        fun isDevModeOn(): Boolean = devMode
        fun isPurchased(): Boolean = purchased
        fun setPurchasedStatus(isPurchased: Boolean) {
            purchased = isPurchased
        }

        val purpleUserBaseUrl: String @JvmName("purpleUserBaseUrl") get() = purpleUserUrl
        fun getPurpleUserBaseUrl(): String = purpleUserUrl
        fun setPurpleUserBaseUrl(url: String) {
            purpleUserUrl = url
        }

        val userMediaDataBaseUrl: String? get() = mediaDataUrl
        fun setUserMediaDataBaseUrl(url: String?) {
            mediaDataUrl = url
        }

        fun setRecordingBaseUrl(url: String?) {
            recordingBaseUrl = url
        }

        // region Stream urls: a playlist (M3U) connection keeps each stream's url as its id, the
        // others build the Xtream url from the connection's server and credentials.

        fun getLiveTvUrl(streamId: String?, format: String?): String =
            streamUrl("live", streamId, format ?: "ts")

        fun getMovieUrl(streamId: String?, containerExtension: String?, mediaInfo: MediaInfoModel?): String =
            streamUrl("movie", streamId, containerExtension.ifNullOrBlank { mediaInfo?.container_extension.ifNullOrBlank { "mp4" } })

        fun getSeriesEpisodeUrl(episodeId: String?, extension: String?, episodeModel: Episodes?): String =
            streamUrl("series", episodeId ?: episodeModel?.id,
                extension.ifNullOrBlank { episodeModel?.container_extension.ifNullOrBlank { "mp4" } })

        /**
         * The programme's start (UTC) and length in minutes, as the Xtream timeshift path or, when
         * isXstreamCatchupServer is false, as the timeshift.php query. Playlists have no catch-up.
         */
        fun getCatchupUrl(item: CatchupShowModel, isXstreamCatchupServer: Boolean): String? {
            val connection = psData.connectionInfo
            val streamId = item.stream_id
            if (isPlaylist(connection) || streamId.isNullOrEmpty()) return null
            val start = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(item.start_timestamp * 1000)
            val minutes = (item.stop_timestamp - item.start_timestamp) / 60
            val server = connection.domainUrl.orEmpty().trimEnd('/')
            val user = connection.username
            val password = connection.password
            return if (isXstreamCatchupServer) "$server/timeshift/$user/$password/$minutes/$start/$streamId.ts"
            else "$server/streaming/timeshift.php?username=${URLEncoder.encode(user.orEmpty(), "UTF-8")}&password=${URLEncoder.encode(password.orEmpty(), "UTF-8")}&stream=$streamId&start=$start&duration=$minutes"
        }

        private fun streamUrl(kind: String, id: String?, extension: String): String {
            val connection = psData.connectionInfo
            if (isPlaylist(connection)) return id.orEmpty()
            return "${connection.domainUrl.orEmpty().trimEnd('/')}/$kind/${connection.username}/${connection.password}/$id.$extension"
        }

        private fun isPlaylist(connection: ConnectionInfoModel) =
            connection.loginType == PSLoginType.M3U || connection.type == PSConnectionType.PLAYLIST

        private inline fun String?.ifNullOrBlank(other: () -> String): String = if (isNullOrBlank()) other() else this

        // endregion
    }
}
