package dao

import com.dorvobex.purplesdk.sdkmodels.models.Series

/** The newest series of a connection for a profile; SeriesDao implements it. */
interface RecentlyAddedDao {
    fun recentlyAdded(limit: Int, connectionId: Long, profileId: Long, isExcludeHidden: Boolean): List<Series>
}
