/*
 * Room DAO whose raw read and entity writes back the callables and statements of
 * LiveChannelQueries.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Upsert
import androidx.room.Delete
import androidx.sqlite.db.SupportSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/** The rows and writes behind LiveChannelDao's queries and statements. */
@Dao
interface LiveChannelRowDao {
    @RawQuery
    fun channels(query: SupportSQLiteQuery): List<LiveChannel>

    @Insert
    fun insert(channels: List<LiveChannelModel>)

    /**
     * Inserts new rows and updates rows whose primary key exists.
     */
    @Upsert
    fun upsert(channels: List<LiveChannelModel>)

    /**
     * Removes the rows that match the models' primary keys.
     */
    @Delete
    fun delete(channels: List<LiveChannelModel>)

    @Query("DELETE FROM LiveChannelModel WHERE connectionId = :connectionId")
    fun deleteConnection(connectionId: Long)

    /**
     * Clears every connection.
     */
    @Query("DELETE FROM LiveChannelModel")
    fun deleteAll()
}
