package downloadtasks

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Reports a finished download task to the task status tracker.
 *
 * @param cloudModel The CloudRecordModel associated with the completed task.
 */
internal suspend fun reportTaskCompletion(cloudModel: CloudRecordModel,){
    CloudRecordingDownloadManager.statusTracker.reportTaskCompletion(cloudModel)
}
