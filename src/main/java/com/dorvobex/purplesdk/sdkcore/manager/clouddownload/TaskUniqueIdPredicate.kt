package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Simple class that implements a predicate for finding tasks by unique ID
 */
class TaskUniqueIdPredicate(private val targetUniqueId: String) : (CloudRecordModel) -> Boolean {
    /**
     * Matches only on exact uniqueId equality; used with Queue.removeIf from API N up.
     */
    override fun invoke(task: CloudRecordModel): Boolean {
        return task.uniqueId == targetUniqueId
    }
}
