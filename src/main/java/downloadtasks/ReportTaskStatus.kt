package downloadtasks

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Reports the status of a specific task.
 *
 * @param cloudModel The CloudRecordModel associated with the task.
 */
internal suspend fun reportTaskStatus(cloudModel: CloudRecordModel){
    CloudRecordingDownloadManager.statusTracker.reportTaskStatus(cloudModel)
}
