/*
 * Reconciles the stored download tasks with the given list of models, matching them by uniqueId.
 * Stored tasks missing from that list are deleted. Matched tasks marked canceled are deleted along
 * with their file on disk. The rest are queued on the manager's download queue. Nothing happens
 * when the DAO is not set or holds no tasks.
 */
package downloadtasks

import app.db.dao.DownloadTaskDaoImpl
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadQueue
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import java.io.File

internal suspend fun DownloadQueue.processDownloadList(models: List<CloudRecordModel>){


    // Reading the DAO before it is set throws UninitializedPropertyAccessException, so the call
    // quietly does nothing in that case.
    val dao = try {
        CloudRecordingDownloadManager.downloadTaskDao as DownloadTaskDaoImpl
    } catch (e: UninitializedPropertyAccessException) {
        return
    }

    dao.getTasks().also {list ->
        if(list.isNotEmpty()) {
            val matchedTasks = mutableListOf<CloudRecordModel>()

            // Keep stored tasks that are still in the given list, drop the rest
            list.forEach { dbTask ->
                val matchIndex = models.indexOfFirst { it.uniqueId == dbTask.uniqueId }
                if (matchIndex != -1) {
                    matchedTasks.add(dbTask)
                } else {
                    dao.deleteTask(dbTask.uniqueId)
                }
            }

            // The stored copy of each task is what gets queued or deleted, carrying its stored
            // status and path, not the passed-in model.
            matchedTasks.forEach { model ->
                if (model.downloadStatus == PSDownloadStatus.CANCELED.toString()) {
                    dao.deleteTask(model.uniqueId)
                    val file = File(File(model.path.toString()).absolutePath)
                    if (file.exists()) {
                        file.delete()
                    }
                } else {
                    // The id and stored status are checked before adding, so a task already in the
                    // queue is not added twice.
                    if (!CloudRecordingDownloadManager.downloadQueue.contains(model.uniqueId.toString(),model.downloadStatus)) {
                        CloudRecordingDownloadManager.downloadQueue.addTask(model)
                    }
                }
            }
        }
    }

}
