/*
 * Deletes a connection by uid and playlist id inside a Room transaction, resets the SDK's current
 * connection if it matches, and then signals success through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import dao.ConnectionDeleteTransaction
import app.db.dao.ConnectionInfoDaoImpl

class RemovePlaylistConnectionCoroutine(private val request: PUPlaylistRequest, val uid: Long, val playlistId: String) {

    suspend operator fun invoke() {

        // The cast throws if the DAO is a different implementation, and the implementation is
        // needed because it supplies the database field.
        val connectionInfoDaoImpl: ConnectionInfoDaoImpl = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        CoroutinesRoom.execute(
            connectionInfoDaoImpl.database,
            true,
            ConnectionDeleteTransaction(uid, connectionInfoDaoImpl, playlistId)
        )
        //reset PurpleSDK.connection if it is the deleted playlist connection
        if(PurpleSDK.connection?.uid == uid && PurpleSDK.connection?.playlistId.toString() == playlistId){
            // For example, a current connection with uid 5 and playlistId "a1" matches a delete of
            // 5 and "a1", while a null connection never matches.
            PurpleSDK.connection = ConnectionInfoModel()
        }
        launchOnMain(PlaylistUnitSuccessContinuation(request = request, Unit))
    }
}
