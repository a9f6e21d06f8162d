/*
 * Records what a profile has watched and answers watched checks for a series episode or season
 * with EXISTS queries, keyed by connection, profile and series id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

/** Watch history of a profile. */
@Dao
interface HistoryDao {
    /**
     * REPLACE overwrites a stored row that clashes on a key, so recording the same entry twice
     * leaves one row; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: HistoryModel): Long

    /**
     * In SQL a comparison with NULL is never true, so a null season or episodeId matches no row
     * and the check returns false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM HistoryModel WHERE connectionId = :connectionId AND localProfileId = :profileId " +
        "AND contentId = :seriesId AND season = :season AND episodeId = :episodeId)")
    fun isEpisodeWatched(connectionId: Long, profileId: Long, seriesId: String, season: String?, episodeId: String?): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM HistoryModel WHERE connectionId = :connectionId AND localProfileId = :profileId " +
        "AND contentId = :seriesId AND season = :season)")
    /**
     * True as soon as any history row exists for the season, whatever its episode.
     */
    fun isSeasonWatched(connectionId: Long, profileId: Long, seriesId: String, season: String?): Boolean
}
