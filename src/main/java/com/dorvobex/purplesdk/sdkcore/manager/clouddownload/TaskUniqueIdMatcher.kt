package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Simple class that implements the predicate for finding tasks by unique ID
 */
class TaskUniqueIdMatcher(private val targetUniqueId: String) : (CloudRecordModel) -> Boolean {
    /**
     * Matches only when the task's uniqueId equals the target exactly; used with removeAll on the
     * task list.
     */
    override fun invoke(task: CloudRecordModel): Boolean {
        return task.uniqueId == targetUniqueId
    }
}
