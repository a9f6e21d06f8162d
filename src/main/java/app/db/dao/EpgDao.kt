package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/** Guide entries of a connection's channels. */
@Dao
interface EpgDao {
    /** Entries stored under [id], or under the EPG id of the channel whose stream id is [id]. */
    @Query("SELECT * FROM EPGModelDescription WHERE connectionId = :connectionId AND (channelId = :id OR channelId IN " +
        "(SELECT epgChannelId FROM LiveChannelModel WHERE connectionId = :connectionId AND streamId = :id)) ORDER BY startTime")
    fun getEPGById(connectionId: Long, id: String): List<EPGModelDescription>

    @Insert
    fun insert(entries: List<EPGModelDescription>)

    @Query("DELETE FROM EPGModelDescription WHERE connectionId = :connectionId")
    fun deleteConnection(connectionId: Long)
}
