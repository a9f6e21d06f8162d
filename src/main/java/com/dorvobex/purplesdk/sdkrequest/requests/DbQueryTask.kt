package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.QueryCallable
import dao.QueryDaoImpl

class DbQueryTask(private val request: PSDbRequest) {
     suspend operator fun invoke() {
        // Runs the DAO's callable inside a Room transaction
        val dao = request.psDatabase.queryDao() as QueryDaoImpl
        CoroutinesRoom.execute(dao.db, true, QueryCallable(dao))
    }
}
