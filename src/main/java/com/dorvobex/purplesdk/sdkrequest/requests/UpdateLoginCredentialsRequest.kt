/*
 * Applies the new domain URL, username and password to the session's connectionInfo, then to the
 * database row with its uid, then to AppPrefs, and finally runs the callback on main.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.db.dao.ConnectionInfoDaoImpl
import app.db.dao.UpdateCredentialsCallable
import prefs.AppPrefs
import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class UpdateLoginCredentialsRequest(
    private val request: PSDbRequest,
    private val domainUrl: String,
    private val username: String,
    private val password: String,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        // If the Room write throws, memory already holds the new values while the row and prefs
        // keep the old ones.
        request.psData.connectionInfo.domainUrl = domainUrl
        request.psData.connectionInfo.username = username
        request.psData.connectionInfo.password = password

        val dao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        val uid = request.psData.connectionInfo.uid
        CoroutinesRoom.execute(
            dao.db,
            true,
            UpdateCredentialsCallable(dao, domainUrl, username, password, uid)
        )
        AppPrefs.saveConnectionInfo(request.psData.connectionInfo)

        launchOnMain {
            callback.invoke()
        }
    }
}
