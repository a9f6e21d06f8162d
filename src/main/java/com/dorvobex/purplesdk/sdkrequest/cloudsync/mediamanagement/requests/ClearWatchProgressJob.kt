/*
 * Clears one item's stored watch progress, when the request params carry one, inside a Room
 * transaction, then sends the empty success reply through launchOnMain either way.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import dao.ClearWatchProgressCallable
import dao.HistoryDao_Impl
import params.RequestParams

/** Removes the local history entry referenced by [it], then continues on the main thread. */
class ClearWatchProgressJob(
    private val it: RequestParams,
    private val request: PMediaMCloudPlaylistRequest,
) {
    suspend operator fun invoke() {
        // A null watchProgress skips the database step, but the success reply still follows.
        it.watchProgress?.let { wp ->
            val historyDao = request.psDatabase.historyDao() as HistoryDao_Impl
            // The true flag makes Room run the callable in a transaction; the entry is keyed by
            // the connection uid and watchProgress as a Long.
            CoroutinesRoom.execute(
                historyDao.__db,
                true,
                ClearWatchProgressCallable(historyDao, request.psData.connection.uid, wp.toLong()),
            )
        }
        launchOnMain { PlaylistEmptySuccessReplyA(request)() }
    }
}
