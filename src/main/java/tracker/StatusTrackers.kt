/*
 * Every report method and each Tracker first stores the task in a map keyed by uniqueId, so the
 * latest state wins, then emits it on the matching shared flow. A flow buffers 64 values for slow
 * collectors, so emit suspends only when they fall that far behind; with no collector the value is
 * dropped. getAllTasks copies the values under the lock the writes take, in first-insertion order.
 */
package tracker

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Passes the recording download manager's task events on to its flows and remembers the last
 * state of every task it was told about, by uniqueId.
 */
class StatusTrackers {
    private val tasks = LinkedHashMap<String, CloudRecordModel>()
    private val status = MutableSharedFlow<CloudRecordModel>(extraBufferCapacity = 64)
    private val progressEvents = MutableSharedFlow<Pair<CloudRecordModel, Int>>(extraBufferCapacity = 64)
    private val added = MutableSharedFlow<CloudRecordModel>(extraBufferCapacity = 64)
    private val cancelled = MutableSharedFlow<CloudRecordModel>(extraBufferCapacity = 64)
    private val unmountUsb = MutableSharedFlow<String?>(extraBufferCapacity = 64)

    val statusFlow: Flow<CloudRecordModel> = status
    val progressFlow: Flow<Pair<CloudRecordModel, Int>> = progressEvents

    /** What the download tasks hand a task's status and progress to. */
    inner class Tracker<T>(private val flow: MutableSharedFlow<T>, private val task: (T) -> CloudRecordModel) {
        /**
         * The task is remembered before emit, so getAllTasks shows it even while emit is still
         * suspended.
         */
        suspend fun track(value: T) = flow.emit(value.also { remember(task(it)) })
    }

    val modelStatus = Tracker(status) { it }
    /**
     * Progress is stored under its task, the pair's first part; the Int is only passed on to
     * collectors.
     */
    val progress = Tracker(progressEvents) { it.first }
    val addTaskFlow: Flow<CloudRecordModel> = added
    val cancelTaskFlow: Flow<CloudRecordModel> = cancelled
    val unmountUsbFlow: Flow<String?> = unmountUsb

    suspend fun reportTaskCompletion(task: CloudRecordModel) = status.emit(remember(task))

    suspend fun reportTaskStatus(task: CloudRecordModel) = status.emit(remember(task))

    suspend fun cancelTask(task: CloudRecordModel) = cancelled.emit(remember(task))

    suspend fun notifyTaskAdded(task: CloudRecordModel) = added.emit(remember(task))

    fun getAllTasks(): List<CloudRecordModel> = synchronized(tasks) { tasks.values.toList() }

    private fun remember(task: CloudRecordModel) = task.also { synchronized(tasks) { tasks[task.uniqueId.toString()] = it } }
}
