/*
 * Runs the delete-list DAO's delete-all work by passing DeleteAllCallable to Room's coroutine
 * executor and suspending until it finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.DeleteAllCallable
import dao.DeleteListDaoImpl
import kotlinx.coroutines.CoroutineScope

internal class PSDbDeleteAllRequest(private val request: PSDbRequest) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the database returns any DAO other than
        // DeleteListDaoImpl.
        val dao = request.psDatabase.deleteListDao() as DeleteListDaoImpl
        // Runs the DAO's delete inside a Room transaction
        CoroutinesRoom.execute(dao.db, true, DeleteAllCallable(dao))
    }
}
