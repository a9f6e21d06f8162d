/*
 * Stores the caller's items by passing them unchanged to insertConnections on the database's
 * connection-info DAO.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.db.dao.ConnectionInfoDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class PSDbSaveListRequest(
    private val request: PSDbRequest,
    private val items: List<Any>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws ClassCastException if connectionInfoDao returns anything other than
     * ConnectionInfoDaoImpl.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl).insertConnections(items)
    }
}
