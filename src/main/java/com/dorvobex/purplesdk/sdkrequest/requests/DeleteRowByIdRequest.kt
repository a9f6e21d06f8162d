/*
 * Runs DeleteRefreshDataCallable for rowId on the refresh-data DAO in one Room transaction; the
 * cast throws unless the DAO is a RefreshDataDaoImpl.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.db.dao.DeleteRefreshDataCallable
import app.db.dao.RefreshDataDaoImpl

internal class DeleteRowByIdRequest(
    private val request: PSDbRequest,
    private val rowId: Long
) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.refreshDataDao() as RefreshDataDaoImpl
        CoroutinesRoom.execute(dao.db, true, DeleteRefreshDataCallable(dao, rowId))
    }
}
