/*
 * Chooses how one history entry is deleted. When cloud sync is off, or the local row has no stored
 * historyId, it falls back to deleteHistoryMMDeleteDataFromLocal. Otherwise it sends
 * DeleteHistoryRequest on the repository scope and lets DeleteHistoryCallback finish the work. The
 * lookup reads the local database synchronously before any network call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import dao.HistoryDao_Impl
import kotlinx.coroutines.launch
import params.RequestParams
import network.DeleteHistoryRequest
import util.ErrorBodyParser

/**
 * Deletes a history entry in the cloud when a cloud history id is stored for it,
 * otherwise only from the local database.
 */
class HistoryDeleteCloudCheck(
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: RequestParams,
) : (String, Long) -> Unit {
    /**
     * requestCode is used as the row's uid in the lookup below.
     */
    override fun invoke(baseUrl: String, requestCode: Long) {
        if (!PurpleSDK.isCloudSyncOn()) {
            deleteHistoryMMDeleteDataFromLocal(request, callback)
            return
        }
        val historyDao = request.psDatabase.historyDao() as HistoryDao_Impl
        val query = RoomSQLiteQuery.acquire(
            "SELECT historyId FROM HistoryModel WHERE connectionId = ? AND uid =?",
            2,
        )
        query.bindLong(1, request.psData.connection.uid)
        query.bindLong(2, requestCode)
        // Fails fast when called inside a Room suspending transaction, where this blocking query
        // is not allowed.
        historyDao.__db.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(historyDao.__db, query, false, null)
        // Only the first matching row is read; both no row and a NULL historyId yield null.
        val historyId: String? = try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            // The cursor and the pooled query are released even when reading throws.
            cursor.close()
            query.release()
        }
        if (historyId == null) {
            deleteHistoryMMDeleteDataFromLocal(request, callback)
            return
        }
        val repository = request.psMediaManagementCloudApiRepository
        val url = ErrorBodyParser.historyUrl(baseUrl, historyId)
        val deleteCallback = DeleteHistoryCallback(request, callback)
        repository.scope.launch { DeleteHistoryRequest(repository, url, deleteCallback)() }
    }
}
