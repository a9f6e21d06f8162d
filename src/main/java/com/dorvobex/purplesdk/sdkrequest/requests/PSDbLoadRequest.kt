/*
 * Runs the load DAO's query by passing LoadCallable to Room's coroutine executor and suspending
 * until it completes.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.LoadCallable
import dao.LoadDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class PSDbLoadRequest(private val request: PSDbRequest) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if loadDao returns anything other than LoadDaoImpl.
        val dao = request.psDatabase.loadDao() as LoadDaoImpl
        // Runs the DAO's query inside a Room transaction
        CoroutinesRoom.execute(dao.db, true, LoadCallable(dao))
    }
}
