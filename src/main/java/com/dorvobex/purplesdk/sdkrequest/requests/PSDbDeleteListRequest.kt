/*
 * Passes the caller's items unchanged to deleteItems on the database's delete-list DAO.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import dao.DeleteListDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class PSDbDeleteListRequest(
    private val request: PSDbRequest,
    private val items: List<Any>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast to DeleteListDaoImpl throws ClassCastException for any other implementation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (request.psDatabase.deleteListDao() as DeleteListDaoImpl).deleteItems(items)
    }
}
