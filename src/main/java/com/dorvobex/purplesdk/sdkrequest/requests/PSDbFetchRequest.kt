/*
 * Runs the fetch DAO's query by passing FetchCallable to Room's coroutine executor and suspending
 * until it completes.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.FetchCallable
import dao.FetchDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class PSDbFetchRequest(private val request: PSDbRequest) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if fetchDao returns anything other than FetchDaoImpl.
        val dao = request.psDatabase.fetchDao() as FetchDaoImpl
        // Runs the DAO's query inside a Room transaction
        CoroutinesRoom.execute(dao.db, true, FetchCallable(dao))
    }
}
