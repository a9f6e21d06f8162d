/*
 * Passes the caller's items unchanged to updateItems on the database's update-list DAO.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import dao.UpdateListDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class PSDbUpdateListRequest(
    private val request: PSDbRequest,
    private val items: List<Any>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast to UpdateListDaoImpl throws ClassCastException for any other implementation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (request.psDatabase.updateListDao() as UpdateListDaoImpl).updateItems(items)
    }
}
