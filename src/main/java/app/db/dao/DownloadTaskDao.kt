/*
 * Keeps download tasks for cloud recordings in the CloudRecordModel table. DownloadTaskDao is the
 * interface callers use, and Room generates the queries of DownloadTaskDaoImpl. addTaskToDatabase
 * adds or replaces a whole task row. updateProgress then changes its progress and status by
 * uniqueId, and updatePath sets its file location by uid or uniqueId. The deletes remove rows by
 * uniqueId.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import java.io.File

/** Cloud recordings downloaded or queued for download on this device (status = PSDownloadStatus name). */
interface DownloadTaskDao {
    fun getCompletedTasks(): List<CloudRecordModel>
    /**
     * getRecordings, loadAllTasks and getAllTasks all return every row, whatever its status.
     */
    fun getRecordings(): List<CloudRecordModel>
    fun getPendingOrRunningTasks(): List<CloudRecordModel>
    fun loadAllTasks(): List<CloudRecordModel>
    fun getAllTasks(): List<CloudRecordModel>
    fun getTasks(): List<CloudRecordModel>
    fun addTaskToDatabase(task: CloudRecordModel)
    fun deleteTask(uniqueId: String?)
    fun removeCompletedTaskFromDb(uniqueId: String)
    fun updatePath(uid: Long, uniqueId: String?, path: String?)
    fun updateProgress(progress: Int, downloadStatus: String?, uniqueId: String?)
    fun deleteRecordingFromDb(model: CloudRecordModel): Boolean
}

@Dao
abstract class DownloadTaskDaoImpl(val database: RoomDatabase) : DownloadTaskDao {
    /**
     * The status is compared as stored text, so only a row holding exactly 'COMPLETED' is
     * returned.
     */
    @Query("SELECT * FROM CloudRecordModel WHERE downloadStatus = 'COMPLETED'")
    abstract override fun getCompletedTasks(): List<CloudRecordModel>

    @Query("SELECT * FROM CloudRecordModel")
    abstract override fun getRecordings(): List<CloudRecordModel>

    @Query("SELECT * FROM CloudRecordModel WHERE downloadStatus IN ('PENDING', 'RUNNING')")
    abstract override fun getPendingOrRunningTasks(): List<CloudRecordModel>

    @Query("SELECT * FROM CloudRecordModel")
    abstract override fun loadAllTasks(): List<CloudRecordModel>

    override fun getAllTasks() = loadAllTasks()

    /** The tasks not finished yet. */
    @Query("SELECT * FROM CloudRecordModel WHERE downloadStatus IS NULL OR downloadStatus != 'COMPLETED'")
    abstract override fun getTasks(): List<CloudRecordModel>

    /**
     * REPLACE deletes any row that clashes on a unique key and inserts the new one, so re-adding a
     * task resets all its columns, progress included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun addTaskToDatabase(task: CloudRecordModel)

    /**
     * Returns how many rows were deleted. A null uniqueId matches no row, because = NULL is never
     * true in SQL.
     */
    @Query("DELETE FROM CloudRecordModel WHERE uniqueId = :uniqueId")
    abstract fun deleteByUniqueId(uniqueId: String?): Int

    override fun deleteTask(uniqueId: String?) {
        deleteByUniqueId(uniqueId)
    }

    override fun removeCompletedTaskFromDb(uniqueId: String) = deleteTask(uniqueId)

    /**
     * Either key alone is enough to match, so the path is set on every row whose uid or uniqueId
     * matches.
     */
    @Query("UPDATE CloudRecordModel SET downloadPath = :path WHERE uid = :uid OR uniqueId = :uniqueId")
    abstract override fun updatePath(uid: Long, uniqueId: String?, path: String?)

    /**
     * Progress and status are written together, so a caller changing only one must pass the
     * other's current value.
     */
    @Query("UPDATE CloudRecordModel SET progress = :progress, downloadStatus = :downloadStatus WHERE uniqueId = :uniqueId")
    abstract override fun updateProgress(progress: Int, downloadStatus: String?, uniqueId: String?)

    /** Deletes the task's row and its downloaded file; true when a row was deleted. */
    override fun deleteRecordingFromDb(model: CloudRecordModel): Boolean {
        // The row goes first. The file is deleted even when no row matched, and the result ignores
        // whether the file delete succeeded.
        val deleted = deleteByUniqueId(model.uniqueId) > 0
        model.path?.let { File(it).delete() }
        return deleted
    }
}
