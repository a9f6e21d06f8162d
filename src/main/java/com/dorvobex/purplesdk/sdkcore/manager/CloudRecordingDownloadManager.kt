package com.dorvobex.purplesdk.sdkcore.manager

import android.content.Context
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadExecutor
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadQueue
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import app.db.dao.DownloadTaskDao
import downloadtasks.loadAllDownloadTasks
import downloadtasks.processDownloadList
import downloadtasks.recoverDownloadsByPath
import downloadtasks.saveTaskProgress
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import session.PsDataSession
import tracker.StatusTrackers

object CloudRecordingDownloadManager {
    /**
     * Resolved from Koin on first access, so Koin must be started before this is read.
     */
    val psData by lazy {
        getPSData()
    }
    internal val downloadQueue = DownloadQueue()
    private val downloadExecutor = DownloadExecutor()
    internal val statusTracker = StatusTrackers()
    /**
     * Stays null until initialize; every database call below is then skipped silently.
     */
    var downloadTaskDao: DownloadTaskDao? = null
    /**
     * Must be set by initialize before processQueue starts a download, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context
    internal var appName: String = "PurpleSDK"
    val statusFlow: Flow<CloudRecordModel> = statusTracker.statusFlow
    val progressFlow: Flow<Pair<CloudRecordModel, Int>> = statusTracker.progressFlow
    val addTaskFlow: Flow<CloudRecordModel> = statusTracker.addTaskFlow
    val cancelTaskFlow: Flow<CloudRecordModel> = statusTracker.cancelTaskFlow
    val unmountUsbFlow: Flow<String?> = statusTracker.unmountUsbFlow

    fun getPSData(): PsDataSession {
        return KoinJavaComponent.getKoin().get<PsDataSession>()
    }

    /**
     * Cancels the download for a specific recording.
     *
     * - If the download is still pending, it is removed from the queue.
     * - If the download is already in progress, it is canceled immediately.
     */
    fun cancelDownload(task: CloudRecordModel) {
        // Any status other than PENDING is treated as the active download, which is stopped and
        // frees the queue slot.
        if (task.downloadStatus == PSDownloadStatus.PENDING.toString()) {
            task.downloadStatus = PSDownloadStatus.CANCELED.toString()
            // The report runs later on Main, so the queue removal below may happen first.
            CoroutineScope(Dispatchers.Main).launch { statusTracker.reportTaskCompletion(task) }
            downloadQueue.removeTask(task.uniqueId.toString())
        } else {
            // Update status to CANCELED before cancel
            task.downloadStatus = PSDownloadStatus.CANCELED.toString()
            downloadExecutor.cancelDownload()
            downloadQueue.taskCompleted()
            CoroutineScope(Dispatchers.Main).launch { statusTracker.cancelTask(task) }
        }
    }

    /**
     * Adds a new download task to the queue.
     * The task is saved to the database and the download process is started.
     *
     * @param task The [CloudRecordModel] containing the recording details to be downloaded.
     */
    fun addTask(task: CloudRecordModel) {
        // Marks, notifies and persists the task, then enqueues it and calls processQueue.
        task.downloadStatus = PSDownloadStatus.PENDING.toString()

        CoroutineScope(Dispatchers.Main).launch { statusTracker.notifyTaskAdded(task) }
        if (downloadTaskDao != null) {
            // The insert runs asynchronously; the method returns before the row exists.
            CoroutineScope(Dispatchers.IO).launch { downloadTaskDao?.addTaskToDatabase(task) }
        }
        CoroutineScope(Dispatchers.IO).launch {
            if (!downloadQueue.contains(task.uniqueId.toString())) downloadQueue.addTask(task)
            processQueue()
        }
    }

    fun removeCompletedTask(id: String) {
        if (downloadTaskDao != null) {
            CoroutineScope(Dispatchers.IO).launch { downloadTaskDao?.removeCompletedTaskFromDb(id) }
        }
    }

    /**
     * Initializes the CloudRecordingDownloadManager.
     *
     * - Sets up the download framework with the provided [Context] and [DownloadTaskDao].
     * - Begins background initialization on [Dispatchers.Default].
     *
     * @param appContext App or Activity context.
     * @param daos Data Access Object for tracking download tasks.
     * @param applicationName The application name handed to the download executor.
     */

    fun initialize(appContext: Context, daos: DownloadTaskDao, applicationName: String) {
        applicationContext = appContext
        appName = applicationName
        downloadTaskDao = daos
        // The loading runs in the background, so the queue may still be empty right after this
        // returns.
        CoroutineScope(Dispatchers.Default).launch {
            loadQueueFromDatabase(getAllTasks())
        }
    }


    /**
     * Checks the queue and starts the next download if no download is running.
     * If a task completes, procedure should be called to start the next one.
     */
    fun processQueue() {
        // Allows only one download at a time.
        if (downloadExecutor.isDownloading()) return
        val nextTask = downloadQueue.nextTask() ?: return
        // A task whose file already exists is not downloaded again; its slot is freed below.
        if (!File(nextTask.path.toString()).exists()) {
            // The status is saved and reported as RUNNING before the executor starts.
            nextTask.downloadStatus = PSDownloadStatus.RUNNING.toString()
            CoroutineScope(Dispatchers.IO).launch {
                downloadTaskDao?.saveTaskProgress(nextTask)

            }
            CoroutineScope(Dispatchers.Main).launch { statusTracker.reportTaskStatus(nextTask) }
            // Each callback captures this task, so later status changes land on the same object.
            downloadExecutor.startDownload(
                applicationContext,
                appName,
                nextTask,
                progressCallback(nextTask),
                downloadSuccessHandler(nextTask),
                downloadFailureHandler(nextTask)
            )
        } else {
            downloadQueue.taskCompleted()
            processQueue()
        }
    }

    /**
     * Retrieves the current download queue.
     *
     * @return A list of [CloudRecordModel] items currently queued for download.
     */
    fun getDownloadList(): List<CloudRecordModel> {
        return downloadQueue.getAllTasks()
    }

    /**
     * Enqueues task, updates queue, fetches from db.
     */
    fun usbQueueDataTransferToInternal(basePath: String) {
        // Has no effect while downloadTaskDao is null.
        CoroutineScope(Dispatchers.IO).launch { downloadTaskDao?.recoverDownloadsByPath(basePath)}
    }

    /**
     * Loads and enqueues incomplete download tasks from the database.
     */
    fun loadQueueFromDatabase(recordingList: List<CloudRecordModel>) {
        // Enqueuing happens on IO after this returns.
        CoroutineScope(Dispatchers.IO).launch { downloadQueue.processDownloadList(recordingList) }
    }

    /**
     * Get All Download List Records.
     */
    suspend fun getAllTasks(): List<CloudRecordModel> = withContext(Dispatchers.IO) {
        // Returns an empty list when downloadTaskDao is null.
        downloadTaskDao?.loadAllDownloadTasks().orEmpty()
    }

    /**
     * Removes task based on path.
     */
    fun removeQueue(basePath: String) {
        // Touches only the in-memory queue; database rows are left as they are.
        downloadQueue.removeTasksByPath(basePath)
    }

    /**
     * Removes task based on task.
     */
    fun removeTask(model: CloudRecordModel) {
        // Touches only the in-memory queue; the database row is left as it is.
        downloadQueue.removeTask(model.uniqueId.toString())
    }

    /**
     * Deleting Local Recordings
     */
    suspend fun deleteRecording(model: CloudRecordModel): Boolean =
        withContext(Dispatchers.IO) { downloadTaskDao?.deleteRecordingFromDb(model) ?: false }


    /**
     * Stores the percentage on the task and reports the task with it to progressFlow.
     */
    private fun progressCallback(task: CloudRecordModel): (Int) -> Unit = { progress: Int ->
        task.progress = progress
        CoroutineScope(Dispatchers.Main).launch { statusTracker.progress.track(Pair(task, progress)) }
    }

    /**
     * The status is set to COMPLETED and the path rewritten before reporting. processQueue runs
     * last so the next queued task can start.
     */
    private fun downloadSuccessHandler(task: CloudRecordModel) = {
        task.downloadStatus = PSDownloadStatus.COMPLETED.toString()
        task.path = task.path?.replace(AppConstants.MEDIA_MEDIA, AppConstants.MEDIA_STORAGE_MEDIA)
        downloadQueue.taskCompleted()
        CoroutineScope(Dispatchers.Main).launch { statusTracker.reportTaskCompletion(task) }
        processQueue()
    }

    /**
     * The throwable is ignored. deleteFailures runs before this task is marked FAILED, so its own
     * row is removed by the separate call below.
     */
    private fun downloadFailureHandler(task: CloudRecordModel) = { _: Throwable ->
        // remove failed downloads
        // and delete from db.
        deleteFailures()
        task.downloadStatus = PSDownloadStatus.FAILED.toString()
        CoroutineScope(Dispatchers.IO).launch { downloadTaskDao?.removeCompletedTaskFromDb(task.uniqueId.toString()) }
        downloadQueue.taskCompleted()
        CoroutineScope(Dispatchers.Main).launch { statusTracker.reportTaskStatus(task) }
        processQueue()
    }

    /**
     * Launches one IO deletion per tracked task whose status is FAILED.
     */
    private fun deleteFailures() {
        val allList = statusTracker.getAllTasks()
        allList.forEach { model ->
            if (model.downloadStatus == PSDownloadStatus.FAILED.toString()) {
                CoroutineScope(Dispatchers.IO).launch { downloadTaskDao?.removeCompletedTaskFromDb(model.uniqueId.toString()) }
            }
        }
    }

}
