/*
 * Reads series of a connection joined with a profile's favourite, lock, hide and archive flags. It
 * builds the SQL from shared fragments: rows, join, filter and sort. searchAndSort and
 * searchAndSortCount share the join and filter, so a page and its total use the same conditions.
 * The count omits the genre clause. Data checks, bulk insert and per-connection delete complete
 * the DAO.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import dao.RecentlyAddedDao
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.models.Series

// Series joined with the profile's own row (contentType 'series'); lock and hidden are also set
// when the profile locked or hid the series's category.
private const val SERIES_ROWS = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, " +
    "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = s.connectionId AND um.localProfileId = :profileId " +
    "AND um.contentType = 'series' AND um.categoryId = s.categoryId AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
    "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = s.connectionId AND um.localProfileId = :profileId " +
    "AND um.contentType = 'series' AND um.categoryId = s.categoryId AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
    "COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s "
/**
 * A LEFT JOIN keeps series that have no profile row. Their flags then come out as 0 through
 * COALESCE.
 */
private const val SERIES_JOIN = "LEFT JOIN UserDataManageModel AS u ON u.connectionId = s.connectionId AND u.contentId = s.seriesId " +
    "AND u.localProfileId = :profileId AND u.contentType = 'series' "
/**
 * A name of "%" matches every non-null name, and a null categoryId keeps all categories. Exclusion
 * checks only the series's own hide, so a series hidden only through its category still passes,
 * with hidden = 1.
 */
private const val SERIES_FILTER = "WHERE s.connectionId = :connectionId AND s.name LIKE :name " +
    "AND (:categoryId IS NULL OR s.categoryId = :categoryId) AND (:favouriteOnly = 0 OR u.favourite = 1) " +
    "AND (:isExcludeHidden = 0 OR COALESCE(u.hide, 0) = 0) "
/**
 * Each CASE yields NULL unless sortOrder matches, so only one key orders the rows. For example,
 * 'AtoZ' sorts by name ascending. 'DEFAULT' and 'OLDEST_TO_NEWEST' both order by num ascending,
 * and any other value leaves the order undefined.
 */
private const val SERIES_SORT = "ORDER BY CASE WHEN :sortOrder = 'DEFAULT' THEN s.num END, " +
    "CASE WHEN :sortOrder = 'RECENTLY_ADDED' THEN s.lastModified END DESC, CASE WHEN :sortOrder = 'AtoZ' THEN s.name END ASC, " +
    "CASE WHEN :sortOrder = 'ZtoA' THEN s.name END DESC, CASE WHEN :sortOrder = 'NEWEST_TO_OLDEST' THEN s.num END DESC, " +
    "CASE WHEN :sortOrder = 'OLDEST_TO_NEWEST' THEN s.num END "

/** Series (SeriesModel rows) of a connection as Series rows; name is a LIKE pattern and a limit of -1 means no limit. */
@Dao
interface SeriesDao : RecentlyAddedDao {
    @Query("SELECT EXISTS(SELECT 1 FROM SeriesModel WHERE connectionId = :connectionId)")
    fun isDataAvailable(connectionId: Long): Boolean

    /**
     * In SQLite, LIMIT -1 means no limit. Newest lastModified comes first.
     */
    @Query(SERIES_ROWS + SERIES_JOIN + "WHERE s.connectionId = :connectionId AND (:isExcludeHidden = 0 OR COALESCE(u.hide, 0) = 0) " +
        "ORDER BY s.lastModified DESC LIMIT :limit")
    override fun recentlyAdded(limit: Int, connectionId: Long, profileId: Long, isExcludeHidden: Boolean): List<Series>

    /**
     * A null or empty genre skips the genre match. Otherwise the genre matches as a substring, so
     * 'Drama' matches 'Crime, Drama'.
     */
    @Query(SERIES_ROWS + SERIES_JOIN + SERIES_FILTER + "AND (:genre IS NULL OR :genre = '' OR s.genre LIKE '%' || :genre || '%') " +
        SERIES_SORT + "LIMIT :limit OFFSET :offset")
    fun searchAndSort(
        connectionId: Long, profileId: Long, name: String, categoryId: String?, genre: String?, favouriteOnly: Boolean,
        isExcludeHidden: Boolean, sortOrder: String, limit: Int, offset: Int
    ): List<Series>

    /**
     * The count has no genre clause, so with a genre set it can exceed the rows that searchAndSort
     * returns.
     */
    @Query("SELECT COUNT(*) FROM SeriesModel AS s " + SERIES_JOIN + SERIES_FILTER)
    fun searchAndSortCount(
        connectionId: Long, profileId: Long, name: String, categoryId: String?, favouriteOnly: Boolean, isExcludeHidden: Boolean
    ): Long

    @Query("SELECT EXISTS(SELECT 1 FROM UserDataManageModel WHERE connectionId = :connectionId AND localProfileId = :profileId " +
        "AND contentId = :seriesId AND contentType = 'series' AND favourite = 1)")
    /**
     * Checks only the series's own favourite row.
     */
    fun isFavourite(connectionId: Long, profileId: Long, seriesId: String): Boolean

    @Insert
    fun insertSeries(series: List<SeriesModel>)

    /**
     * Removes every series of the connection in one statement.
     */
    @Query("DELETE FROM SeriesModel WHERE connectionId = :connectionId")
    fun deleteWithTransaction(connectionId: Long)
}
