package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The Xtream panel account stored at login, answered on the main thread. */
class XstreamUserInfoDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /** The current connection's account; before a connection is chosen, the newest one stored. */
    fun getXstreamUserInfo(onDbOperation: (XstreamUserInfoModel?) -> Unit) {
        scope.launch {
            val info = psDatabase.xstreamUserInfoDao().getXstreamUserInfo(connectionModel.uid)
            launchOnMain { onDbOperation(info) }
        }
    }

    /** Deletes every stored account, then calls back on the main thread. */
    fun deleteAllOnMainThread(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.xstreamUserInfoDao().deleteAll()
            launchOnMain { onDbOperation() }
        }
    }
}
