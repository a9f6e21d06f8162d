/*
 * Queries the vod DAO's getRecentlyAdded with the limit, connection uid, profile uid and
 * hidden-row flag, then hands the returned Vod list to the callback. Being suspend, it must run
 * inside a coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun recentlyAddedScopeOff(psDatabase: PSDatabase, connectionModel: ConnectionInfoModel, userProfileModel: UserProfileModel?, onDbOperation: (List<Vod>) -> Unit, isExcludeHidden: Boolean, limit: Int) {
    // A null profile is sent to the query as uid 0L.
    val temp = psDatabase.vodDao().getRecentlyAdded(limit, connectionModel.uid, userProfileModel?.uid ?: 0L, isExcludeHidden)
    onDbOperation(temp)
}
