package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** One row per connection and stream type: when its content was last fetched. */
@Dao
interface RefreshDataDao {
    @Insert
    fun insert(model: RefreshDataModel)

    @Query("DELETE FROM RefreshDataModel WHERE connectionId = :connectionId AND streamType = :streamType")
    fun delete(connectionId: Long, streamType: PSStreamType)

    /** Replaces the row of the model's connection and stream type. */
    @Transaction
    fun insertInTransaction(model: RefreshDataModel) {
        delete(model.connectionId, model.streamType)
        insert(model)
    }

    @Query("SELECT * FROM RefreshDataModel WHERE connectionId = :connectionId")
    fun getRefreshModelList(connectionId: Long): List<RefreshDataModel>

    @Query("SELECT * FROM RefreshDataModel WHERE connectionId = :connectionId AND streamType = :streamType LIMIT 1")
    fun getRefreshModel(connectionId: Long, streamType: PSStreamType): RefreshDataModel?
}
