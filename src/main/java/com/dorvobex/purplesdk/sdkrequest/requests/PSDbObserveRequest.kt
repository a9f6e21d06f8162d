/*
 * Runs the live-channel query by passing LiveChannelCallable to Room's coroutine executor and
 * suspending until it completes.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.LiveChannelCallable
import app.db.dao.LiveChannelDao
import kotlinx.coroutines.CoroutineScope

internal class PSDbObserveRequest(private val request: PSDbRequest) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The result of liveChannelQuery is cast to LiveChannelDao, so any other type throws
        // ClassCastException before the query runs.
        val dao = request.psDatabase.liveChannelQuery() as LiveChannelDao
        // Runs the DAO's query inside a Room transaction
        CoroutinesRoom.execute(dao.db, true, LiveChannelCallable(dao))
    }
}
