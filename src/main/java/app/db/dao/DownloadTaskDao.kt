package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/** Cloud recordings downloaded or queued for download on this device. */
interface DownloadTaskDao {
    fun getCompletedTasks(): List<CloudRecordModel>
    fun getRecordings(): List<CloudRecordModel>
    fun getPendingOrRunningTasks(): List<CloudRecordModel>
}

@Dao
abstract class DownloadTaskDaoImpl(val database: RoomDatabase) : DownloadTaskDao {
    @Query("SELECT * FROM CloudRecordModel WHERE downloadStatus = 'COMPLETED'")
    abstract override fun getCompletedTasks(): List<CloudRecordModel>

    @Query("SELECT * FROM CloudRecordModel")
    abstract override fun getRecordings(): List<CloudRecordModel>

    @Query("SELECT * FROM CloudRecordModel WHERE downloadStatus IN ('PENDING', 'RUNNING')")
    abstract override fun getPendingOrRunningTasks(): List<CloudRecordModel>
}
