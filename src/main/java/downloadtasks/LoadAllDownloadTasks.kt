package downloadtasks

import app.db.dao.DownloadTaskDao
import app.db.dao.DownloadTaskDaoImpl
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Retrieves the full list of download tasks from the persistent storage.
 *
 * Returns an empty list while the download task DAO has not been set up.
 *
 * @return A list of CloudRecordModel representing the download tasks.
 */
internal fun DownloadTaskDao.loadAllDownloadTasks(): List<CloudRecordModel> {
    // Only an unset DAO is caught, which gives an empty list. Any other exception still
    // propagates.
    val dao = try {
        CloudRecordingDownloadManager.downloadTaskDao as DownloadTaskDaoImpl
    } catch (e: UninitializedPropertyAccessException) {
        return emptyList()
    }
    return dao.loadAllTasks()
}
