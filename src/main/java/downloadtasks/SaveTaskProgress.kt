package downloadtasks

import app.db.dao.DownloadTaskDao
import app.db.dao.DownloadTaskDaoImpl
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Updates the download progress and status of a specific task in the persistent storage.
 *
 * Does nothing while the download task DAO has not been set up.
 *
 * @param model The CloudRecordModel representing the current task.
 */
internal fun DownloadTaskDao.saveTaskProgress(model: CloudRecordModel){
    // Returns without saving while the DAO is unset, so this progress update is lost.
    val dao = try {
        CloudRecordingDownloadManager.downloadTaskDao as DownloadTaskDaoImpl
    } catch (e: UninitializedPropertyAccessException) {
        return
    }
    // Only progress and status are written, matched by uniqueId.
    dao.updateProgress(
                progress = model.progress,
        downloadStatus = model.downloadStatus,
                uniqueId = model.uniqueId
            )
}
