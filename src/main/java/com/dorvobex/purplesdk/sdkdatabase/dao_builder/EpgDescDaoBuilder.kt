package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Guide entries of the connection's channels, handed over on the main thread. */
class EpgDescDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /** The entries of the channel with this EPG id or stream id, by start time. */
    fun getEPGById(id: String, onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val list = psDatabase.epgDao().getEPGById(connectionModel.uid, id)
            launchOnMain { onDbOperation(list) }
        }
    }
}
