/*
 * Groups a coroutine scope, the database, a data session and a connection model in one object.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import session.PsDataSession

/**
 * Unlike the two other builders, this one also takes a PsDataSession; all four values stay private
 * and read-only.
 */
class FavoriteDaoBuilder(private val scope: CoroutineScope,
                         private val psDatabase: PSDatabase,
                         private val psData: PsDataSession,
                         private val connectionModel: ConnectionInfoModel) {
}
