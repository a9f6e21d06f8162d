package downloadtasks

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Reports a failed download: its FAILED status goes out as any task status does.
 *
 * @param cloudModel The CloudRecordModel whose download failed.
 */
internal suspend fun reportDownloadFailure(cloudModel: CloudRecordModel) = reportTaskStatus(cloudModel)
