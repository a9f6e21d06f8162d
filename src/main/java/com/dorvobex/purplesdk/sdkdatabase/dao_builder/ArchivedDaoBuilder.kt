/*
 * Keeps a coroutine scope, the database and a connection model together in one object.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

/**
 * The values are fixed at construction, stay private, and nothing else is declared.
 */
class ArchivedDaoBuilder(private val scope: CoroutineScope,
                         private val psDatabase: PSDatabase,
                         private val connectionModel: ConnectionInfoModel) {
}
