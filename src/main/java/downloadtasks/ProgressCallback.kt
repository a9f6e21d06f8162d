package downloadtasks

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a callback function for reporting the progress of a cloud model.
 *
 * @param cloudModel The `CloudRecordModel` associated with the download task.
 * @return A lambda function that takes an integer `progress` value, updates the model's progress,
 *         and invokes the download tracker with the updated progress.
 *
 * This callback is used to monitor and report the progress of a download operation for a specific model.
 */
internal fun progressCallback(cloudModel: CloudRecordModel):  (Int) -> Unit {
  return { progress ->
        cloudModel.progress = progress

        // The model's progress is set synchronously before this call. Each report is tracked in
        // its own IO coroutine, so the tracker may receive values out of call order.
        CoroutineScope(Dispatchers.IO).launch {
            CloudRecordingDownloadManager.statusTracker.progress.track(cloudModel to progress)
        }
    }
}
