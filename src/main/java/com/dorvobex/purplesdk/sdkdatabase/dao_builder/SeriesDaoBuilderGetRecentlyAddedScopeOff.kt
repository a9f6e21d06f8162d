package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import dao.RecentlyAddedDao
import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Executes the recently-added series query (scope-off variant, suspending)
 * and forwards the result to [onDbOperation].
 */
internal suspend fun onRecentlyAddedScopeOffResult(
    onDbOperation: (List<Series?>) -> Unit,
    builder: SeriesDaoBuilder,
    isExcludeHidden: Boolean,
    limit: Int,
) {
    // Without a user profile, 0L is passed as the profile uid; the cast throws ClassCastException
    // if seriesDao() is not a RecentlyAddedDao.
    onDbOperation(
        (builder.psDatabase.seriesDao() as RecentlyAddedDao).recentlyAdded(
            limit, builder.connectionModel.uid, builder.userProfileModel?.uid ?: 0L, isExcludeHidden
        )
    )
}
