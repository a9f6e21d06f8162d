package downloadtasks

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Reports a failed download: its FAILED status is passed on to the status flow.
 *
 * @param cloudModel The CloudRecordModel whose download failed.
 */
internal suspend fun reportDownloadFailure(cloudModel: CloudRecordModel) {
    CloudRecordingDownloadManager.statusTracker.reportTaskStatus(cloudModel)
}
