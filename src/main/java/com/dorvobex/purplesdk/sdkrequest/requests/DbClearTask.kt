package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.ClearCallable
import app.db.dao.DatabaseHolder

class DbClearTask(private val request: PSDbRequest) {
     suspend operator fun invoke() {
        // Runs the DAO's callable inside a Room transaction
        val dao = request.psDatabase.clearDao() as DatabaseHolder
        CoroutinesRoom.execute(dao.db, true, ClearCallable(dao))
    }

}
