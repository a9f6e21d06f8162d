package downloadtasks

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles download failures by updating the model's status, reporting the failure,
 * and notifying the appropriate trackers.
 *
 * @param cloudModel The CloudRecordModel associated with the download task.
 * @return A lambda function that handles the exception during the download process.
 */
internal fun downloadFailureHandler(cloudModel: CloudRecordModel): (Exception) -> Unit {
    return {
        // The status is set before any coroutine starts, so both the report and the tracker see
        // FAILED. The exception itself is ignored.
        cloudModel.downloadStatus = PSDownloadStatus.FAILED.toString()
        CoroutineScope(Dispatchers.Main).launch {
            reportDownloadFailure(cloudModel)
        }
        // The queue slot is released synchronously, before processQueue runs in the IO coroutine
        // below.
        CloudRecordingDownloadManager.downloadQueue.taskCompleted()
        CoroutineScope(Dispatchers.IO).launch {
            CloudRecordingDownloadManager.statusTracker.modelStatus.track(cloudModel)
            CloudRecordingDownloadManager.processQueue()
        }
    }
}
