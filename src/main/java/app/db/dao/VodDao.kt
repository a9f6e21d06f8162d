/*
 * Reads movies of a connection joined with a profile's favourite, lock, hide and archive flags,
 * with SQL built from shared row, join, filter and sort fragments. searchAndSort pages the
 * matches, and searchAndSortCount totals them with the same join and filter but no genre clause.
 * Data checks, bulk insert and per-connection delete complete the DAO.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.StreamModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod

// Movies joined with the profile's own row (contentType 'movie'); lock and hidden are also set
// when the profile locked or hid the movie's category.
private const val VOD_ROWS = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, " +
    "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = s.connectionId AND um.localProfileId = :profileId " +
    "AND um.contentType = 'movie' AND um.categoryId = s.categoryId AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
    "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = s.connectionId AND um.localProfileId = :profileId " +
    "AND um.contentType = 'movie' AND um.categoryId = s.categoryId AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
    "COALESCE(u.archive, 0) AS archive FROM StreamModel AS s "
/**
 * A LEFT JOIN keeps movies with no profile row, whose flags then fall back to 0.
 */
private const val VOD_JOIN = "LEFT JOIN UserDataManageModel AS u ON u.connectionId = s.connectionId AND u.contentId = s.streamId " +
    "AND u.localProfileId = :profileId AND u.contentType = 'movie' "
/**
 * Pass "%" as name to match every non-null name. A null categoryId keeps every category. Only the
 * movie's own hide is excluded, so a movie hidden through its category still passes, with hidden =
 * 1.
 */
private const val VOD_FILTER = "WHERE s.connectionId = :connectionId AND s.name LIKE :name " +
    "AND (:categoryId IS NULL OR s.categoryId = :categoryId) AND (:favouriteOnly = 0 OR u.favourite = 1) " +
    "AND (:isExcludeHidden = 0 OR COALESCE(u.hide, 0) = 0) "
/**
 * Non-matching CASEs give NULL, so only the chosen key orders the rows. For example,
 * 'RECENTLY_ADDED' sorts by added descending. An unknown value leaves the order undefined.
 */
private const val VOD_SORT = "ORDER BY CASE WHEN :sortOrder = 'DEFAULT' THEN s.num END, " +
    "CASE WHEN :sortOrder = 'RECENTLY_ADDED' THEN s.added END DESC, CASE WHEN :sortOrder = 'AtoZ' THEN s.name END ASC, " +
    "CASE WHEN :sortOrder = 'ZtoA' THEN s.name END DESC, CASE WHEN :sortOrder = 'NEWEST_TO_OLDEST' THEN s.num END DESC, " +
    "CASE WHEN :sortOrder = 'OLDEST_TO_NEWEST' THEN s.num END "

/** Movies (StreamModel rows) of a connection as Vod rows; name is a LIKE pattern and a limit of -1 means no limit. */
@Dao
interface VodDao {
    @Query("SELECT EXISTS(SELECT 1 FROM StreamModel WHERE connectionId = :connectionId)")
    fun isDataAvailable(connectionId: Long): Boolean

    /**
     * Newest added comes first, and a limit of -1 returns every row.
     */
    @Query(VOD_ROWS + VOD_JOIN + "WHERE s.connectionId = :connectionId AND (:isExcludeHidden = 0 OR COALESCE(u.hide, 0) = 0) " +
        "ORDER BY s.added DESC LIMIT :limit")
    /**
     * Unlike SeriesDao, this recently-added read overrides no shared interface.
     */
    fun getRecentlyAdded(limit: Int, connectionId: Long, profileId: Long, isExcludeHidden: Boolean): List<Vod>

    /**
     * A null or empty genre skips the genre match. Otherwise any genre containing it matches, so
     * 'Action' matches 'Action, Comedy'.
     */
    @Query(VOD_ROWS + VOD_JOIN + VOD_FILTER + "AND (:genre IS NULL OR :genre = '' OR s.genre LIKE '%' || :genre || '%') " +
        VOD_SORT + "LIMIT :limit OFFSET :offset")
    fun searchAndSort(
        connectionId: Long, profileId: Long, name: String, categoryId: String?, genre: String?, favouriteOnly: Boolean,
        isExcludeHidden: Boolean, sortOrder: String, limit: Int, offset: Int
    ): List<Vod>

    /**
     * No genre clause here, so with a genre set this total can exceed the searchAndSort rows.
     */
    @Query("SELECT COUNT(*) FROM StreamModel AS s " + VOD_JOIN + VOD_FILTER)
    fun searchAndSortCount(
        connectionId: Long, profileId: Long, name: String, categoryId: String?, favouriteOnly: Boolean, isExcludeHidden: Boolean
    ): Long

    @Query("SELECT EXISTS(SELECT 1 FROM UserDataManageModel WHERE connectionId = :connectionId AND localProfileId = :profileId " +
        "AND contentId = :streamId AND contentType = 'movie' AND favourite = 1)")
    /**
     * Checks only the movie's own favourite row, not its category's.
     */
    fun isFavourite(connectionId: Long, profileId: Long, streamId: String): Boolean

    @Insert
    fun insertStreams(streams: List<StreamModel>)

    /**
     * Removes every movie of the connection.
     */
    @Query("DELETE FROM StreamModel WHERE connectionId = :connectionId")
    fun deleteConnection(connectionId: Long)
}
