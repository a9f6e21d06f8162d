/*
 * Answers watched-state questions about series episodes for one connection and one optional
 * profile. Each call starts a coroutine in the given scope and asks historyDao. It then passes the
 * Boolean to the callback through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The profile's watch history of the connection, answered on the main thread. */
class HistoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {
    /**
     * A null profile is queried as profile uid 0. The season and episode id go to the DAO as
     * given, null included.
     */
    fun isEpisodeWatched(seriesId: String, season: String?, episodeId: String?, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            val watched = psDatabase.historyDao()
                .isEpisodeWatched(connectionModel.uid, userProfileModel?.uid ?: 0L, seriesId, season, episodeId)
            launchOnMain { onDbOperation(watched) }
        }
    }

    /**
     * Uses the same connection uid and profile fallback as isEpisodeWatched, but asks about a
     * whole season, so it takes no episode id.
     */
    fun isSeasonWatched(seriesId: String, season: String?, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            val watched = psDatabase.historyDao().isSeasonWatched(connectionModel.uid, userProfileModel?.uid ?: 0L, seriesId, season)
            launchOnMain { onDbOperation(watched) }
        }
    }
}
