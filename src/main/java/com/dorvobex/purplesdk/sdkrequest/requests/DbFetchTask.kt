/*
 * Suspends while a TransactionCallable runs against the transaction DAO's database.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.TransactionCallable
import dao.TransactionDaoImpl

class DbFetchTask(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        // Runs the DAO's callable inside a Room transaction
        val dao = request.psDatabase.transactionDao() as TransactionDaoImpl
        CoroutinesRoom.execute(dao.db, true, TransactionCallable(dao))
    }

}
