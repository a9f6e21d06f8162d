/*
 * Room database class, created once as a Koin single under the file name "ps_database". It
 * declares 17 entities and one abstract getter per generated DAO. It also serves one hand-written
 * live-channel DAO that wraps this same instance. Callers reach it through PurpleSDK.PSDatabase,
 * and the DAO builders receive it in their constructors.
 */
package com.dorvobex.purplesdk.sdkdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.dao.CategoryDao
import app.db.dao.ConnectionInfoDaoImpl
import app.db.dao.DownloadTaskDaoImpl
import app.db.dao.EpgDao
import app.db.dao.HistoryDao
import app.db.dao.LiveChannelDao
import app.db.dao.LiveChannelQuery
import app.db.dao.LiveChannelRowDao
import app.db.dao.LiveTvDao
import app.db.dao.PUserDao
import app.db.dao.PurpleAiDao
import app.db.dao.RefreshDataDao
import app.db.dao.SeriesDao
import app.db.dao.UserDataDao
import app.db.dao.UserProfileDao
import app.db.dao.VodDao
import app.db.dao.XstreamUserInfoDao
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.EpisodesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.StreamModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import dao.RecordingScheduleDaoImpl
import dao.SubtitleDaoImpl

/** The SDK's local database: playlists, profiles, content of each playlist and the profiles' own data. */
@Database(
    entities = [
        ConnectionInfoModel::class, UserProfileModel::class, UserDataManageModel::class, CategoryModel::class,
        LiveChannelModel::class, StreamModel::class, SeriesModel::class, EpisodesModel::class, EPGModelDescription::class,
        HistoryModel::class, RefreshDataModel::class, XstreamUserInfoModel::class, PUserModel::class, PurpleAIModel::class,
        SubtitleModel::class, CloudRecordModel::class, RecordingScheduleModel::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Room implements every abstract getter below. The version is 1 and there is no schema export, so
 * any change to an entity's columns needs a higher version and a migration. Without them, Room
 * refuses to open a database already on the device.
 */
abstract class PSDatabase : RoomDatabase() {
    /**
     * Each getter returns the DAO that Room generates for the matching interface or abstract
     * class. Callers never construct these DAOs themselves.
     */
    abstract fun connectionInfoDao(): ConnectionInfoDaoImpl
    abstract fun userProfileDao(): UserProfileDao
    abstract fun userDataDao(): UserDataDao
    abstract fun categoryDao(): CategoryDao
    abstract fun liveTvDao(): LiveTvDao
    abstract fun liveChannelRowDao(): LiveChannelRowDao
    abstract fun vodDao(): VodDao
    abstract fun seriesDao(): SeriesDao
    abstract fun epgDao(): EpgDao
    abstract fun historyDao(): HistoryDao
    abstract fun refreshDataDao(): RefreshDataDao
    abstract fun xstreamUserInfoDao(): XstreamUserInfoDao
    abstract fun pUserDao(): PUserDao
    abstract fun purpleAiDao(): PurpleAiDao
    abstract fun subtitleDao(): SubtitleDaoImpl
    abstract fun recordingScheduleDao(): RecordingScheduleDaoImpl
    abstract fun downloadTaskDao(): DownloadTaskDaoImpl

    /**
     * LiveChannelDao is built by hand around this database, so Room does not supply it. The lazy
     * delegate creates it on the first call to liveChannelQuery and returns the same instance
     * afterwards. Kotlin's default lazy mode is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private val liveChannelDao by lazy { LiveChannelDao(this) }

    /** The live-channel queries (LiveChannelDao, written in Room's generated style). */
    fun liveChannelQuery(): LiveChannelQuery = liveChannelDao
}
