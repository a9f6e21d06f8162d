/*
 * A Room DAO whose SQL is put together at compile time from shared string pieces. IN_CATEGORY or
 * IN_CATEGORY_BY links an item row x to a category row c. COUNT wraps that link in a subquery for
 * each type, FLAG checks UserDataManageModel, and SORT orders by :sortOrder. Every :name inside a
 * piece becomes a parameter of each query that includes it, so the method must declare it. The
 * list queries return SDK Category, LiveChannel, Vod or Series rows built from the selected
 * columns, not CategoryModel rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType

// Items of category c: live channels (catch-up ones only when :isCatchup), movies or series. With
// :byCategoryId false an item belongs to the category of the same name instead of the same id.
private const val IN_CATEGORY = "x.connectionId = c.connectionId AND x.categoryId = c.categoryId"
/**
 * Matching by name lets categories that share a name count each other's items. For example, two
 * 'Sports' rows with ids 5 and 9 both count items of either id when :byCategoryId is false.
 */
private const val IN_CATEGORY_BY = "x.connectionId = c.connectionId AND (CASE WHEN :byCategoryId THEN x.categoryId = c.categoryId " +
    "ELSE x.categoryName = c.categoryName END)"
/**
 * The tvArchive filter applies only when :isCatchup is true; otherwise every channel of the
 * category counts.
 */
private const val LIVE_ITEMS = "FROM LiveChannelModel AS x WHERE (:isCatchup = 0 OR x.tvArchive = '1') AND "
/**
 * An EPG channel needs an epgChannelId that is not NULL, not empty and not the text 'null'.
 */
private const val EPG_ITEMS = "FROM LiveChannelModel AS x WHERE x.epgChannelId IS NOT NULL AND x.epgChannelId NOT IN ('', 'null') " +
    "AND (:isCatchup = 0 OR x.tvArchive = '1') AND "
/**
 * The COUNT pieces only work joined in this order: each leaves a subquery open, and the next piece
 * closes it with ')'.
 */
private const val COUNT_START = "CASE c.streamType WHEN 'LIVE' THEN (SELECT COUNT(*) $LIVE_ITEMS"
private const val COUNT_MIDDLE_VOD = ") WHEN 'VOD' THEN (SELECT COUNT(*) FROM StreamModel AS x WHERE "
private const val COUNT_MIDDLE_SERIES = ") ELSE (SELECT COUNT(*) FROM SeriesModel AS x WHERE "
/**
 * The table counted follows the category's own streamType: LIVE counts channels, VOD counts
 * StreamModel rows, and any other type counts SeriesModel rows.
 */
private const val COUNT = COUNT_START + IN_CATEGORY + COUNT_MIDDLE_VOD + IN_CATEGORY + COUNT_MIDDLE_SERIES + IN_CATEGORY +
    ") END AS channelCountPerGroup"
/**
 * Same counts, matched through IN_CATEGORY_BY, so every query that uses it must bind
 * :byCategoryId.
 */
private const val COUNT_BY = COUNT_START + IN_CATEGORY_BY + COUNT_MIDDLE_VOD + IN_CATEGORY_BY + COUNT_MIDDLE_SERIES + IN_CATEGORY_BY +
    ") END AS channelCountPerGroup"
// A category the profile (any profile where no profile is given) locked or hid, for its content type.
private const val FLAG = "EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.connectionId = c.connectionId " +
    "AND um.categoryId = c.categoryId AND (c.streamType = 'LIVE' OR um.contentType = CASE c.streamType WHEN 'VOD' THEN 'movie' ELSE 'series' END) "
private const val PROFILE = "AND um.localProfileId = :profileId "
/**
 * FLAG leaves its EXISTS parenthesis open, so each use adds its own condition and the closing ')';
 * for example, '$FLAG AND um.hide = 1)' tests for a hide row.
 */
private const val ANY_FLAGS = "$FLAG AND um.lock = 1) AS lock, $FLAG AND um.hide = 1) AS hidden "
private const val PROFILE_FLAGS = "$FLAG $PROFILE AND um.lock = 1) AS lock, $FLAG $PROFILE AND um.hide = 1) AS hidden "
/**
 * For any :sortOrder, at most one CASE yields values, and the others are NULL on every row and so
 * do not reorder. For example, 'ZtoA' sorts only by name descending. DEFAULT, RECENTLY_ADDED and
 * NEWEST_TO_OLDEST all sort by ascending categoryIndex.
 */
private const val SORT = "ORDER BY CASE WHEN :sortOrder IN ('DEFAULT', 'RECENTLY_ADDED', 'NEWEST_TO_OLDEST') THEN c.categoryIndex END, " +
    "CASE WHEN :sortOrder = 'OLDEST_TO_NEWEST' THEN c.categoryIndex END DESC, " +
    "CASE WHEN :sortOrder = 'AtoZ' THEN c.categoryName END ASC, CASE WHEN :sortOrder = 'ZtoA' THEN c.categoryName END DESC"
/**
 * The hidden alias from PROFILE_FLAGS is used in WHERE, which SQLite accepts. With
 * :isExcludeHidden, categories this profile hid drop out. :name is a LIKE pattern, so any %
 * wildcards come from the caller.
 */
private const val PROFILE_LIST = "SELECT c.categoryId, c.categoryName, $COUNT, $PROFILE_FLAGS FROM CategoryModel AS c " +
    "WHERE c.connectionId = :connectionId AND c.categoryName LIKE :name AND (:isExcludeHidden = 0 OR hidden = 0) "

/**
 * Categories of a connection. The lists count each category's items (channelCountPerGroup), carry
 * the lock and hidden flags, leave out hidden categories when asked and, for catch-up, the
 * categories without catch-up channels. sortOrder is a PSSortOption name; DEFAULT keeps the
 * provider's order.
 */
@Dao
interface CategoryDao {
    /**
     * Uses Room's default ABORT conflict strategy, so a clash with an existing primary key fails
     * the insert.
     */
    @Insert
    fun insertCategories(categories: List<CategoryModel>)

    @Query("DELETE FROM CategoryModel WHERE connectionId = :connectionId AND streamType = :streamType")
    fun deleteCategories(connectionId: Long, streamType: PSStreamType)

    @Query("SELECT c.* FROM CategoryModel AS c WHERE c.connectionId = :connectionId AND c.streamType = 'LIVE' " +
        "AND EXISTS(SELECT 1 $EPG_ITEMS $IN_CATEGORY) ORDER BY c.categoryIndex")
    /**
     * Returns only LIVE categories that hold at least one EPG channel, in provider order;
     * isCatchup also requires those channels to be catch-up ones.
     */
    fun getAllCategoriesWithEpgChannel(connectionId: Long, isCatchup: Boolean = false): List<CategoryModel>

    /**
     * With :isCatchup, live counts include only tvArchive = '1' channels, so the count > 0 test
     * keeps just the categories with catch-up. The flags here come from any profile.
     */
    @Query("SELECT c.categoryId, c.categoryName, $COUNT, $ANY_FLAGS FROM CategoryModel AS c WHERE c.connectionId = :connectionId " +
        "AND c.streamType = :streamType AND (:isExcludeHidden = 0 OR hidden = 0) AND (:isCatchup = 0 OR channelCountPerGroup > 0) $SORT")
    fun getAllCategory(
        connectionId: Long, streamType: PSStreamType, isExcludeHidden: Boolean, sortOrder: String, isCatchup: Boolean
    ): List<Category>

    /**
     * GROUP BY country returns one CategoryModel per country, taken from whichever row SQLite
     * picks for the group. Hidden categories are dropped before grouping, so a country whose
     * categories are all hidden disappears.
     */
    @Query("SELECT c.* FROM CategoryModel AS c WHERE c.connectionId = :connectionId AND c.streamType = :streamType " +
        "AND c.country IS NOT NULL AND c.country != '' AND EXISTS(SELECT 1 $EPG_ITEMS $IN_CATEGORY_BY) " +
        "AND (:isExcludeHidden = 0 OR NOT $FLAG AND um.hide = 1)) GROUP BY c.country ORDER BY c.country")
    fun getAvailableEpgCategoryCountryList(
        streamType: PSStreamType, connectionId: Long, byCategoryId: Boolean, isCatchup: Boolean, isExcludeHidden: Boolean
    ): List<CategoryModel>

    /**
     * No hidden filter here, so a country's hidden categories are returned as well.
     */
    @Query("SELECT c.* FROM CategoryModel AS c WHERE c.connectionId = :connectionId AND c.streamType = 'LIVE' " +
        "AND c.country = :country AND EXISTS(SELECT 1 $EPG_ITEMS $IN_CATEGORY_BY) ORDER BY c.categoryIndex")
    fun getCategoriesWithEpgChannelByCountry(
        connectionId: Long, byCategoryId: Boolean, country: String, isCatchup: Boolean = false
    ): List<CategoryModel>

    /**
     * Counts use IN_CATEGORY_BY, so with byCategoryId false a category's count covers every item
     * carrying its name.
     */
    @Query("SELECT c.categoryId, c.categoryName, $COUNT_BY, $ANY_FLAGS FROM CategoryModel AS c WHERE c.connectionId = :connectionId " +
        "AND c.streamType = :streamType AND c.country = :country AND (:isExcludeHidden = 0 OR hidden = 0) " +
        "AND (:isCatchup = 0 OR channelCountPerGroup > 0) $SORT")
    fun getCategoryByCountry(
        connectionId: Long, streamType: PSStreamType, country: String, isExcludeHidden: Boolean, sortOrder: String,
        byCategoryId: Boolean, isCatchup: Boolean
    ): List<Category>

    /**
     * With :byCategoryId false, categories that share a name collapse into one row, and SQLite
     * picks which row's id and count represent the group. Order is by categoryIndex, not
     * :sortOrder.
     */
    @Query("SELECT c.categoryId, c.categoryName, $COUNT_BY, $ANY_FLAGS FROM CategoryModel AS c WHERE c.connectionId = :connectionId " +
        "AND c.streamType = :streamType AND (:isExcludeHidden = 0 OR hidden = 0) AND (:isCatchup = 0 OR channelCountPerGroup > 0) " +
        "GROUP BY CASE WHEN :byCategoryId THEN c.categoryId ELSE c.categoryName END ORDER BY c.categoryIndex")
    fun getCategoryGroupByStreamType(
        connectionId: Long, streamType: PSStreamType, isExcludeHidden: Boolean, byCategoryId: Boolean, isCatchup: Boolean
    ): List<Category>

    /**
     * Checks the hide flag of any profile for this id, with no content-type test, unlike FLAG.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM UserDataManageModel WHERE connectionId = :connectionId AND categoryId = :categoryId AND hide = 1)")
    fun isHiddenCategory(connectionId: Long, categoryId: String): Boolean

    /**
     * The series and VOD searches take isCatchup only because the shared COUNT text binds it; it
     * changes only LIVE counts, and these categories are never LIVE.
     */
    @Query("$PROFILE_LIST AND c.streamType = 'SERIES' $SORT")
    fun searchAndSortSeriesCategory(
        connectionId: Long, profileId: Long, name: String, sortOrder: String, isExcludeHidden: Boolean, isCatchup: Boolean = false
    ): List<Series>

    @Query("$PROFILE_LIST AND c.streamType = 'VOD' $SORT")
    fun searchAndSortVodCategory(
        connectionId: Long, profileId: Long, name: String, sortOrder: String, isExcludeHidden: Boolean, isCatchup: Boolean = false
    ): List<Vod>

    /**
     * Only the live search also drops categories with no catch-up channels when :isCatchup is set.
     */
    @Query("$PROFILE_LIST AND c.streamType = 'LIVE' AND (:isCatchup = 0 OR channelCountPerGroup > 0) $SORT")
    fun searchSortLiveChannelCategory(
        connectionId: Long, profileId: Long, name: String, sortOrder: String, isExcludeHidden: Boolean, isCatchup: Boolean
    ): List<LiveChannel>
}
