/*
 * Gives the SDK one entry point to its local database and stored preferences: it hands out
 * per-table builder objects, runs bulk clears for logout and reload, and updates the active
 * connection and profile. Each builder shares one background scope and receives the connection and
 * profile that PsDataSession holds at the moment it is built. Each bulk clear runs one async
 * DELETE per table inside coroutineScope, so the tables empty concurrently and the caller resumes
 * only after all of them have finished. Table names come from DatabaseTablesName, where several
 * entries point at the same table and empty names are skipped. Connection and profile changes
 * update the session fields first, then the stored copy in AppPrefs, and then, where the database
 * is involved, the row on dbScope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.PUserDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.PurpleAiDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RecordingScheduleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SubtitleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import session.PsDataSession
import prefs.AppPrefs
import prefs.PrefKey
import org.koin.core.component.KoinComponent
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor is internal, so only code in this module creates instances.
 */
class PSDbRequest internal constructor() : KoinComponent {

    /**
     * Both dependencies are resolved from Koin on first use, not at construction, so the object
     * can be built before these definitions are registered as long as it is used afterwards.
     */
    internal val psDatabase: PSDatabase by lazy { getKoin().get<PSDatabase>() }
    internal val psData: PsDataSession by lazy { getKoin().get<PsDataSession>() }
    /**
     * Because of SupervisorJob, a failing launch does not cancel the scope or its other jobs.
     * Because of Dispatchers.Default, any callback invoked directly inside a launch block runs on
     * a background thread.
     */
    private val dbScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // region Db Coroutine Methods

    internal suspend fun listOfClearCloudDatabase(): List<Deferred<Unit>> {
        // coroutineScope returns only after every async child has finished, so the returned
        // Deferreds are already complete and awaitAll just yields their results. A failing DELETE
        // cancels the other children and is rethrown from here. Of the seven entries, one is
        // empty, and UserDataManageModel is emptied twice (archived and parental lock), so only
        // five distinct tables are cleared.
        return coroutineScope {
            listOf(
                clearDnsMulti(DatabaseTablesName.PS_TABLE_CONNECTION_INFO),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_USER_PROFILE_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_APP_DESIGN_MODEl),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_ARCHIVED_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_REFRESH_DATA_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_P_USER_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_PARENTAL_LOCK_MODEL)
            )
        }
    }

    /**
     * Only rows whose connectionId matches are deleted, so every named table must have a
     * connectionId column, otherwise that execSQL throws and the whole call fails. The 14 entries
     * reach 8 distinct tables: three names are empty, UserDataManageModel appears twice and
     * CategoryModel three times.
     */
    private suspend fun listOfClearTablesWithConnectionId(connectionId: Long): List<Deferred<Unit>> {
        return coroutineScope {
            listOf(
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_CATEGORY_ORDER_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_FAVOURITE_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_HISTORY_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_PARENTAL_LOCK_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_LIVE_TV_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_LIVE_CATEGORIES_MODEl),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_CATEGORY_ORDER_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_SERIES_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_SERIES_CATEGORIES_MODEl),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_SEASONS_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_EPISODES_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_VIDEOS_MODEL),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_VOD_CATEGORIES_MODEl),
                clearCurrentTablesWithConnectionIdMulti(connectionId, DatabaseTablesName.PS_TABLE_XSTREAM_USER_INFO_MODEL)
            )
        }
    }

    /**
     * Clears content and history tables as a whole, and the favourites. The connection, user
     * profile, app design and other account tables in the cloud list are not touched.
     */
    private suspend fun listOfKeepPlaylistDatabase(): List<Deferred<Unit>> {
        // Of the 14 entries, three are empty and four empty CategoryModel as a whole, so seven
        // tables are wiped fully. The favourites job works on UserDataManageModel, which no other
        // entry here touches, so its partial delete is not undone by a concurrent full clear.
        return coroutineScope {
            listOf(
                clearDnsMulti(DatabaseTablesName.PS_TABLE_CATEGORIES_LIST_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_CATEGORY_ORDER_MODEL),
                clearFavouritesMulti(),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_HISTORY_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_LIVE_TV_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_LIVE_CATEGORIES_MODEl),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_CATEGORY_ORDER_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_SERIES_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_SERIES_CATEGORIES_MODEl),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_SEASONS_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_EPISODES_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_VIDEOS_MODEL),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_VOD_CATEGORIES_MODEl),
                clearDnsMulti(DatabaseTablesName.PS_TABLE_XSTREAM_USER_INFO_MODEL)
            )
        }
    }

    /** Empties one table; a table name of "" stands for data this database keeps no table for. */
    private fun CoroutineScope.clearDnsMulti(tableName: String): Deferred<Unit> = async {
        // The table name is spliced into the SQL text rather than bound, so it must be a
        // DatabaseTablesName constant, which is what every caller here passes. With an empty name
        // the Deferred simply completes with Unit.
        if (tableName.isNotEmpty()) psDatabase.openHelper.writableDatabase.execSQL("DELETE FROM $tableName")
    }

    /** Favourites share their table with parental locks, hidden and archived entries, which stay. */
    private fun CoroutineScope.clearFavouritesMulti(): Deferred<Unit> = async {
        val database = psDatabase.openHelper.writableDatabase
        // The delete must come first: it removes rows that serve only as favourites, for example
        // favourite=1 with lock, archive and hide all 0. If the update ran first, those rows would
        // be left with every flag at 0.
        database.execSQL("DELETE FROM ${DatabaseTablesName.PS_TABLE_FAVOURITE_MODEL} WHERE favourite = 1 AND lock = 0 AND archive = 0 AND hide = 0")
        // Rows that are still favourites here also carry a lock, archive or hide flag. For
        // example, favourite=1 with lock=1 keeps its row and becomes favourite=0 with favouriteId
        // NULL.
        database.execSQL("UPDATE ${DatabaseTablesName.PS_TABLE_FAVOURITE_MODEL} SET favourite = 0, favouriteId = NULL WHERE favourite = 1")
    }

    /** Deletes the connection's rows of one table. */
    private fun CoroutineScope.clearCurrentTablesWithConnectionIdMulti(connectionId: Long, tableName: String): Deferred<Unit> =
        async {
            if (tableName.isNotEmpty()) {
                // connectionId is passed as a bound argument, while the table name is part of the
                // SQL text.
                psDatabase.openHelper.writableDatabase.execSQL("DELETE FROM $tableName WHERE connectionId = ?", arrayOf(connectionId))
            }
        }

    private fun setActivateProfileRequest(profile: UserProfileModel?) {
        // A null profile sends uid 0L to the DAO.
        psDatabase.userProfileDao().setActivateProfile(profile?.uid ?: 0L)
    }

    private fun updateConnectionDnsRequest(dnsUrl: String, onDbOperation: () -> Unit) {
        // The URL is written into the shared session object itself, not a copy, before it is
        // persisted.
        psData.connectionInfo.domainUrl = dnsUrl
        saveConnectionInfo(onDbOperation)
    }

    private fun updateLoginCredentialsRequest(dnsUrl: String, username: String, password: String, onDbOperation: () -> Unit) {
        psData.connectionInfo.domainUrl = dnsUrl
        psData.connectionInfo.username = username
        psData.connectionInfo.password = password
        saveConnectionInfo(onDbOperation)
    }

    /** Writes the session's connection to its row and to the stored copy, then calls back on the main thread. */
    private fun saveConnectionInfo(onDbOperation: () -> Unit) {
        // The row is written first. If the DAO throws, the prefs copy and the callback are skipped
        // and the exception ends the dbScope launch.
        psDatabase.connectionInfoDao().updatePlaylistConnection(psData.connectionInfo)
        AppPrefs.saveConnectionModel(psData.connectionInfo)
        launchOnMain { onDbOperation() }
    }

    // endregion

    // region Db Daos Methods

    fun appDesign(): AppDesignDaoBuilder {
        // Each builder call creates a new builder with the connection (and, for some builders, the
        // profile) psData holds now, so fetch a new builder after changing either.
        return AppDesignDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun archived(): ArchivedDaoBuilder {
        return ArchivedDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun category(): CategoryDaoBuilder {
        return CategoryDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun connection(): ConnectionDaoBuilder {
        // Unlike the others, this builder receives only the connection DAO, not the whole
        // database.
        return ConnectionDaoBuilder(dbScope, psDatabase.connectionInfoDao(), psData.connectionInfo)
    }

    fun epgDesc(): EpgDescDaoBuilder {
        return EpgDescDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun history(): HistoryDaoBuilder {
        return HistoryDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun liveTv(): LiveTvDaoBuilder {
        return LiveTvDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun liveTvForSc(): LiveTvForScDaoBuilder {
        return LiveTvForScDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun pUser(): PUserDaoBuilder {
        return PUserDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun parentalLock(): ParentLockDaoBuilder {
        return ParentLockDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun purpleAi(): PurpleAiDaoBuilder {
        // This builder receives neither the connection nor the profile.
        return PurpleAiDaoBuilder(dbScope, psDatabase)
    }

    fun recordingSchedule(): RecordingScheduleDaoBuilder {
        return RecordingScheduleDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun refreshData(): RefreshDataDaoBuilder {
        return RefreshDataDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun series(): SeriesDaoBuilder {
        return SeriesDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun subtitle(): SubtitleDaoBuilder {
        return SubtitleDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun userProfile(): UserProfileDaoBuilder {
        return UserProfileDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    fun vod(): VodDaoBuilder {
        return VodDaoBuilder(dbScope, psDatabase, psData.connectionInfo, psData.activeProfile)
    }

    fun xstreamUserInfo(): XstreamUserInfoDaoBuilder {
        return XstreamUserInfoDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    }

    // endregion

    // region General Methods

    fun cancelPendingOperations() {
        // This cancels only the scope's running children. The scope stays active, so later
        // launches on dbScope, including from builders already handed this scope, still run.
        dbScope.coroutineContext.cancelChildren()
    }

    fun clearCloudDatabase(onCompletion: () -> Unit): Job {
        // onCompletion runs on dbScope's background thread, not the main thread, and is skipped if
        // any delete throws. The returned Job lets the caller wait for or cancel the clear.
        return dbScope.launch {
            listOfClearCloudDatabase().awaitAll()
            onCompletion()
        }
    }

    fun clearContentTables(connectionId: Long, onCompletion: () -> Unit) {
        // Only the given connection's rows go; other connections' data and the account tables
        // stay. No Job is returned, and onCompletion runs on a background thread.
        dbScope.launch {
            listOfClearTablesWithConnectionId(connectionId).awaitAll()
            onCompletion()
        }
    }

    fun clearPref() {
        // Every stored preference is dropped, including the saved connection and profile, and
        // commit writes the change immediately.
        AppPrefs.prefEditor.clear()
        AppPrefs.prefEditor.commit()
    }

    internal fun clearPrefWithKey(key: PrefKey) {
        // The enum-style name of the key is used as the preference key.
        AppPrefs.prefEditor.remove(key.name)
        AppPrefs.prefEditor.commit()
    }

    fun isDataAvailable(streamType: PSStreamType, onDbOperation: (Boolean) -> Unit) {
        dbScope.launch {
            // Each query uses the session's current connection uid. Stream types other than LIVE,
            // VOD and SERIES give false without touching the database.
            val isAvailable = when (streamType) {
                PSStreamType.LIVE -> psDatabase.liveTvDao().isDataAvailable(psData.connectionInfo.uid)
                PSStreamType.VOD -> psDatabase.vodDao().isDataAvailable(psData.connectionInfo.uid)
                PSStreamType.SERIES -> psDatabase.seriesDao().isDataAvailable(psData.connectionInfo.uid)
                else -> false
            }
            // Handed to the main thread, as the screens update their views in the callback.
            launchOnMain { onDbOperation(isAvailable) }
        }
    }

    fun logoutCloudUser(removeData: Boolean, onCompletion: () -> Unit): Job {
        return dbScope.launch {
            // removeData true clears the account tables; false clears only the content tables and
            // keeps the account.
            // removeData also drops the stored cloud tokens and logins, and calls back on the main thread.
            if (removeData) {
                // The request object receives onCompletion, so the callback for this path is left
                // to it.
                ClearLoginDataRequest(this@PSDbRequest, onCompletion)()
                // Returning here keeps the onCompletion call below from running a second time.
                return@launch
            } else {
                listOfKeepPlaylistDatabase().awaitAll()
            }
            // This is reached only on the keep-account path, and it runs on dbScope's background
            // thread.
            onCompletion()
        }
    }

    fun removePreviousDataInDb(onDbOperation: (Boolean) -> Unit) {
        dbScope.launch {
            // This clears the same tables as logoutCloudUser(false) but reports success or failure
            // instead of letting an error end the coroutine. The callback runs on a background
            // thread.
            try {
                listOfKeepPlaylistDatabase().awaitAll()
                onDbOperation(true)
            } catch (exception: Exception) {
                onDbOperation(false)
            }
        }
    }

    // endregion

    val currentConnectionModel: ConnectionInfoModel?
        get() = if (AppPrefs.isConnected) AppPrefs.connectionModel() else null

    /**
     * This reads the JSON copy kept in prefs, not psData.activeProfile.
     */
    internal val activateProfile: UserProfileModel?
        get() = AppPrefs.activateProfile()

    internal fun setActivateProfile(profile: UserProfileModel?) {
        // The session is set first, so builders made right after this call already get the new
        // profile, even before the database write below has run.
        psData.activeProfile = profile
        // The stored profile is removed when there is no active profile
        if (profile != null) {
            // The profile is stored as JSON under a literal key, and commit writes it before the
            // database update starts.
            if (AppPrefs.prefEditor.putString("PS_KEY_PROFILE_INFO_MODEL", Gson().toJson(profile)) == null) {
                AppPrefs.prefEditor.remove("PS_KEY_PROFILE_INFO_MODEL")
            }
        } else {
            AppPrefs.prefEditor.remove("PS_KEY_PROFILE_INFO_MODEL")
        }
        AppPrefs.prefEditor.commit()
        // The database flag is set asynchronously, so callers that read it straight away may still
        // see the old active profile.
        dbScope.launch {
            setActivateProfileRequest(profile)
        }
    }

    fun setCurrentConnectionModel(connectionModel: ConnectionInfoModel) {
        // Only the session and prefs change; the connection's database row is not written, unlike
        // updateConnectionDns and updateConnectionInfo.
        psData.connectionInfo = connectionModel
        AppPrefs.saveConnectionModel(connectionModel)
    }

    fun updateConnectionDns(dnsUrl: String, onDbOperation: () -> Unit) {
        // The session object is changed on dbScope's background thread, and the callback comes
        // back on the main thread after the row and prefs are saved.
        dbScope.launch {
            updateConnectionDnsRequest(dnsUrl, onDbOperation)
        }
    }

    fun updateConnectionInfo(dnsUrl: String, username: String, password: String, onDbOperation: () -> Unit) {
        // Same flow as updateConnectionDns, but the username and password are also written into
        // the session connection before saving.
        dbScope.launch {
            updateLoginCredentialsRequest(dnsUrl, username, password, onDbOperation)
        }
    }
}

/** The tables the clear lists name ("" where this database keeps no such table). */
internal object DatabaseTablesName {
    const val PS_TABLE_CONNECTION_INFO = "ConnectionInfoModel"
    const val PS_TABLE_USER_PROFILE_MODEL = "UserProfileModel"
    /**
     * Empty names are skipped by the clear helpers, so no SQL runs for them.
     */
    const val PS_TABLE_APP_DESIGN_MODEl = ""
    /**
     * Archived, parental lock and favourite entries all live in UserDataManageModel, so a full
     * clear of any one of them also removes the other two.
     */
    const val PS_TABLE_ARCHIVED_MODEL = "UserDataManageModel"
    const val PS_TABLE_REFRESH_DATA_MODEL = "RefreshDataModel"
    const val PS_TABLE_P_USER_MODEL = "PUserModel"
    const val PS_TABLE_PARENTAL_LOCK_MODEL = "UserDataManageModel"
    /**
     * The category list and the live, series and VOD categories all share CategoryModel, so
     * clearing one kind empties them all.
     */
    const val PS_TABLE_CATEGORIES_LIST_MODEL = "CategoryModel"
    const val PS_TABLE_CATEGORY_ORDER_MODEL = ""
    const val PS_TABLE_FAVOURITE_MODEL = "UserDataManageModel"
    const val PS_TABLE_HISTORY_MODEL = "HistoryModel"
    const val PS_TABLE_LIVE_TV_MODEL = "LiveChannelModel"
    const val PS_TABLE_LIVE_CATEGORIES_MODEl = "CategoryModel"
    const val PS_TABLE_SERIES_MODEL = "SeriesModel"
    const val PS_TABLE_SERIES_CATEGORIES_MODEl = "CategoryModel"
    const val PS_TABLE_SEASONS_MODEL = ""
    const val PS_TABLE_EPISODES_MODEL = "EpisodesModel"
    const val PS_TABLE_VIDEOS_MODEL = "StreamModel"
    const val PS_TABLE_VOD_CATEGORIES_MODEl = "CategoryModel"
    const val PS_TABLE_XSTREAM_USER_INFO_MODEL = "XstreamUserInfoModel"
}
