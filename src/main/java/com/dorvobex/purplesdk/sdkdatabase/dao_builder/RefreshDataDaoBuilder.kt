package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** When the connection's content was last fetched, per stream type, answered on the main thread. */
class RefreshDataDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun getRefreshModelList(onDbOperation: (List<RefreshDataModel>) -> Unit) {
        scope.launch {
            val list = psDatabase.refreshDataDao().getRefreshModelList(connectionModel.uid)
            launchOnMain { onDbOperation(list) }
        }
    }

    /** The stream type's row, or null when that content was never fetched. */
    fun isRefreshModelAvailable(streamType: PSStreamType, onDbOperation: (RefreshDataModel?) -> Unit) {
        scope.launch {
            val model = psDatabase.refreshDataDao().getRefreshModel(connectionModel.uid, streamType)
            launchOnMain { onDbOperation(model) }
        }
    }
}
