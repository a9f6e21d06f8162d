package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.db.dao.ConnectionInfoDaoImpl
import app.db.dao.SetLoginTypeCallable
import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivateDeviceFailureRequest(
    private val request: PSLoginRequest,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // Login type is saved as ACTIVATE_DEVICE in a transaction before any UI callback runs.
        CoroutinesRoom.execute(dao.db, true, SetLoginTypeCallable(dao, PSLoginType.ACTIVATE_DEVICE))
        // Hides loading and reports on main; UnknownHostException gets a fixed message, other
        // errors include their own text.
        withContext(Dispatchers.Main) {
            request.loadingVisibility?.invoke(false)
            if (error is UnknownHostException) {
                val errorModel =
                    DataHolder.getSimpleErrorModel(CUtils.conversionFailed, null)
                request.loginError?.invoke(errorModel)
            } else {
                val errorModel =
                    DataHolder.getSimpleErrorModel("$error \n ${CUtils.domainNotFound}", null)
                request.loginError?.invoke(errorModel)
            }
        }
    }
}
