/*
 * Yes-or-no checks on live-channel data that load no channel rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

/** Live-channel checks that need no channel rows. */
@Dao
interface LiveTvDao {
    /**
     * True once any channel of the connection is stored.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM LiveChannelModel WHERE connectionId = :connectionId)")
    fun isDataAvailable(connectionId: Long): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM UserDataManageModel WHERE connectionId = :connectionId AND localProfileId = :profileId " +
        "AND contentId = :streamId AND favourite = 1)")
    /**
     * Unlike the Series and Vod checks, this one does not filter on contentType.
     */
    fun isFavourite(connectionId: Long, profileId: Long, streamId: String): Boolean
}
