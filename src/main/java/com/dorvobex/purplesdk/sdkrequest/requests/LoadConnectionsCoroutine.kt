/*
 * Loads the connections that belong to no playlist and no user from the Room database, collects
 * their uids, and starts sixteen async tasks on the caller's scope. Thirteen of the tasks also
 * receive that uid list. The query finishes inside the suspending load before any task starts, so
 * every task sees the same uidList. The caller gets the Deferred handles and decides when to await
 * them, because load does not wait for them itself.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.dao.ConnectionInfoCallable
import app.db.dao.ConnectionInfoDaoImpl
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import dbutil.DbUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class LoadConnectionsCoroutine(private val request: PSDbRequest) {

    /**
     * As an extension on the caller's CoroutineScope, each async below becomes a child of that
     * scope.
     */
    suspend fun CoroutineScope.load(): List<Deferred<*>> {

        val connectionInfoDao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // Stays null when the query result is null, so the tasks then get null rather than an
        // empty list, while zero rows give an empty list.
        var uidList: ArrayList<Long?>? = null
        // Connections that belong to no playlist and no user
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConnectionInfoModel WHERE (playlistId IS NULL OR playlistId = '') AND (userId IS NULL OR userId = '')",
            0
        )
        // Lets Room abort the running query if the calling coroutine is cancelled.
        val cancellationSignal = DbUtil.createCancellationSignal()
        // The false argument runs the query outside a transaction.
        val connectionInfoModels: List<ConnectionInfoModel>? = CoroutinesRoom.execute(
            connectionInfoDao.database,
            false,
            cancellationSignal,
            ConnectionInfoCallable(connectionInfoDao, query)
        )
        // Keeps one entry per row in row order, including null uids, so for example three rows
        // always give a list of three entries.
        connectionInfoModels?.let { uidList = ArrayList(it.map { connectionInfoModel -> connectionInfoModel.uid }) }
        // The returned list is in start order, so a caller can find each task's Deferred by its
        // position.
        return listOf(
            async(block = SyncTask1(request)),
            async(block = SaveListToDatabase(request, uidList)),
            async(block = InsertListDbTask(request, uidList)),
            async(block = SyncTask4(request, uidList)),
            async(block = PSDbUpdateListRequest(request, uidList)),
            async(block = PSDbSaveListRequest(request, uidList)),
            async(block = ReadDatabaseCoroutine(request)),
            async(block = InsertEntriesRequest(request, uidList)),
            async(block = InsertItemsRequest(request, uidList)),
            async(block = SyncTask10(request)),
            async(block = SyncTask11(request, uidList)),
            async(block = PSDbDeleteListRequest(request, uidList)),
            async(block = SaveEntriesToDatabase(request, uidList)),
            async(block = ReplaceListDbTask(request, uidList)),
            async(block = SyncTask15(request, uidList)),
            async(block = SyncTask16(request, uidList))
        )
    }
}
