/*
 * Points stored download tasks whose path contains the given key at a file under the public
 * Downloads folder, in a subfolder named after the app. This is done only when that file does not
 * yet exist. The new path is written to the download queue, the model and the database. When
 * getTasks returns nothing, tasks from getAllTasks that match the key are instead reported with a
 * cleared status and deleted. Nothing happens while the DAO is not set.
 */
package downloadtasks

import android.os.Environment
import app.db.dao.DownloadTaskDao
import app.db.dao.DownloadTaskDaoImpl
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

internal fun DownloadTaskDao.recoverDownloadsByPath(pathFilterKey: String){

    // The DAO is a lateinit property; nothing to recover until it has been set
    val dao = try {
        CloudRecordingDownloadManager.downloadTaskDao as DownloadTaskDaoImpl
    } catch (e: UninitializedPropertyAccessException) {
        return
    }

    dao.apply {
        this.getTasks().let { list ->
            if (list.isNotEmpty()) {

                // Null paths never match, because the check compares against true.
                val filteredList =
                    list.filter { it.path?.contains(pathFilterKey) == true }
                if (filteredList.isNotEmpty()) {
                    // Each target is Downloads/appName/programName_uniqueId.mp4; for example,
                    // programName "News" with uniqueId 42 gives News_42.mp4.
                    filteredList.forEachIndexed { index, cloudRecordModel ->
                        val targetFile = File(
                            "${
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                )
                            }${File.separator}${CloudRecordingDownloadManager.appName}",
                            "${cloudRecordModel.programName}_${cloudRecordModel.uniqueId}.mp4"
                        )
                        // An existing target file leaves the task's path untouched.
                        if(!targetFile.exists()){
                            // The queue, the in-memory model and the database are updated in turn
                            // so all three hold the same path.
                            CloudRecordingDownloadManager.downloadQueue.updateTaskPath(cloudRecordModel.uniqueId.toString(),targetFile.path)
                            cloudRecordModel.path = targetFile.path
                            this.updatePath(
                                uid = cloudRecordModel.uid, uniqueId = cloudRecordModel.uniqueId, path = cloudRecordModel.path
                            )
                            // Only the last filtered entry can start processing, and only when its
                            // file was missing. For example, with three matches, the first two
                            // never trigger processQueue.
                            if(index == filteredList.size-1){
                                if (!CloudRecordingDownloadManager.downloadQueue.contains(
                                        cloudRecordModel.uniqueId.toString()
                                    )
                                ) {
                                    // This runs in a new IO coroutine, so this function returns
                                    // without waiting for the queue.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // Process the next download task from the queue
                                        CloudRecordingDownloadManager.processQueue()
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // Matching tasks from this broader list are dropped rather than recovered.
                this.getAllTasks().let { list1 ->
                    if (list1.isNotEmpty()) {
                        val tasksToCancel = list1.filter { it.path?.contains(pathFilterKey) == true }
                        if (tasksToCancel.isNotEmpty())
                            tasksToCancel.forEach {
                                it.downloadStatus = null
                                it.also {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // The report runs in its own coroutine and may finish
                                        // after deleteTask below, but it reads the same model
                                        // object, whose status is already null.
                                        CloudRecordingDownloadManager.statusTracker.reportTaskStatus(it)
                                    }
                                }
                                this.deleteTask(it.uniqueId)

                            }
                    }
                }
            }
        }
    }

}
