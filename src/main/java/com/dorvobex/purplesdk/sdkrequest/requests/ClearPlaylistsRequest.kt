/*
 * Runs ClearPlaylistsCallable on the connection-info DAO through CoroutinesRoom.execute with
 * inTransaction true, so its work happens inside one Room transaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.db.dao.ClearPlaylistsCallable
import app.db.dao.ConnectionInfoDaoImpl

internal class ClearPlaylistsRequest(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        CoroutinesRoom.execute(dao.db, true, ClearPlaylistsCallable(dao))
    }
}
