package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/** Panel account info of Xtream connections. */
@Dao
interface XstreamUserInfoDao {
    @Insert
    fun insert(model: XstreamUserInfoModel): Long

    /** The newest row of the connection; with connection 0 (none chosen yet), the newest row of any. */
    @Query("SELECT * FROM XstreamUserInfoModel WHERE :connectionId = 0 OR connectionId = :connectionId ORDER BY uid DESC LIMIT 1")
    fun getXstreamUserInfo(connectionId: Long): XstreamUserInfoModel?

    @Query("DELETE FROM XstreamUserInfoModel WHERE connectionId = :connectionId")
    fun deleteConnection(connectionId: Long)

    @Query("DELETE FROM XstreamUserInfoModel")
    fun deleteAll()
}
