/*
 * Holds a FIFO of pending downloads, plus taskList of every task added and not yet removed.
 * nextTask hands out one task at a time: it returns null while currentTask is set, so callers must
 * call taskCompleted after each task. addTask emits on a flow that observers collect to learn of
 * new work. Removal and path updates act on both collections.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import android.os.Build
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Manages the download queue
 */
class DownloadQueue {
    /**
     * Tasks stay here after being polled, so contains and getAllTasks still see running and
     * finished tasks.
     */
    private val taskList = mutableListOf<CloudRecordModel>()
    /**
     * Holds only tasks not yet handed out by nextTask.
     */
    private val queue: Queue<CloudRecordModel> = LinkedList()
    private var currentTask: CloudRecordModel? = null
    
    // Flow for notifying queue changes
    private val _queueUpdatedFlow = MutableSharedFlow<Unit>()
    private val queueUpdatedFlow = _queueUpdatedFlow.asSharedFlow()

    suspend fun addTask(task: CloudRecordModel) {
        taskList.add(task)
        queue.offer(task)
        // The flow has no replay or buffer, so emit waits for every collector, and the signal is
        // lost when no one collects.
        _queueUpdatedFlow.emit(Unit)
    }

    /**
     * When a status is given, both fields must match; a null status matches any task with that
     * uniqueId.
     */
    fun contains(uniqueId: String, downloadStatus: String? = null): Boolean {
        return if (downloadStatus != null) {
            taskList.any { it.uniqueId == uniqueId && it.downloadStatus == downloadStatus }
        } else {
            taskList.any { it.uniqueId == uniqueId }
        }
    }

    fun getAllTasks(): List<CloudRecordModel> {
        // Returns a copy, so later queue changes don't show in it.
        return taskList.toList()
    }

    fun getQueueUpdatedFlow(): SharedFlow<Unit> {
        return queueUpdatedFlow
    }

    fun nextTask(): CloudRecordModel? {
        if (currentTask != null) {
            return null // Already processing a task
        }
        // On an empty queue poll returns null, and currentTask stays null.
        currentTask = queue.poll()
        return currentTask
    }

    fun removeTask(uniqueId: String) {
        // Remove from task list
        taskList.removeAll(TaskUniqueIdMatcher(uniqueId))
        
        // Remove from queue
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // For older Android versions that don't have removeIf
            val taskToRemove = queue.find { it.uniqueId == uniqueId }
            if (taskToRemove != null) {
                queue.remove(taskToRemove)
            }
        } else {
            // For Android N and above, we can use removeIf
            queue.removeIf(TaskUniqueIdPredicate(uniqueId))
        }
    }

    fun removeTasksByPath(basePath: String) {
        // This is a substring match, not a prefix match, and tasks with a null path never match.
        val tasksToRemove = taskList.filter { task ->
            task.path?.contains(basePath) == true
        }
        taskList.removeAll(tasksToRemove)
        queue.removeAll(tasksToRemove.toSet())
    }

    fun updateTaskPath(uniqueId: String, newPath: String) {
        // The same object can be in both lists; each lookup updates only the first match.
        taskList.find { it.uniqueId == uniqueId }?.path = newPath
        queue.find { it.uniqueId == uniqueId }?.path = newPath
    }

    fun taskCompleted() {
        currentTask = null
    }
}
