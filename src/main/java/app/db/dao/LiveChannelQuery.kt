/*
 * Declares the live-channel reads and the single write that LiveChannelDao implements. Every
 * method is suspend, so callers run it from a coroutine. Reads return LiveChannel rows, and the
 * write takes LiveChannelModel entities. Count methods take the same filters as the list methods
 * they sit beside, minus paging and sort, so a caller can pair a count with the list it pages
 * through.
 */
package app.db.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/**
 * Live channels joined with the profile's flags; LiveChannelDao implements it. name is a LIKE
 * pattern, sortOrder a PSSortOption name, a limit of -1 means no limit, archiveChecked keeps
 * catch-up channels only and hideHidden drops channels the profile hid.
 */
interface LiveChannelQuery {
    /**
     * The only list read without a name pattern or sort order; limit alone bounds it.
     */
    suspend fun getLatestChannels(limit: Int, connectionId: Long, localProfileId: Long, hideHidden: Boolean): List<LiveChannel>
    /**
     * Paged read: limit rows starting at row offset. For example, limit 300 with offset 600 gives
     * the third page of 300.
     */
    suspend fun getArchiveChannelsPaged(
        connectionId: Long, localProfileId: Long, name: String?, limit: Int, offset: Int,
        hideHidden: Boolean, sortOrder: String?, archiveChecked: Boolean
    ): List<LiveChannel>
    /**
     * The same paging as the read above, narrowed to one categoryId.
     */
    suspend fun getCategoryArchiveChannelsPaged(
        connectionId: Long, localProfileId: Long, name: String?, categoryId: String?, limit: Int, offset: Int,
        hideHidden: Boolean, sortOrder: String?, archiveChecked: Boolean
    ): List<LiveChannel>
    /**
     * Takes no limit or offset, so it returns every match in the category.
     */
    suspend fun getCategoryChannelsByName(
        connectionId: Long, localProfileId: Long, name: String?, categoryId: String?, sortOrder: String?, hideHidden: Boolean
    ): List<LiveChannel>
    /**
     * Favourite channels without an archive filter or limit.
     */
    suspend fun getFavouriteChannels(
        connectionId: Long, localProfileId: Long, name: String?, sortOrder: String?, hideHidden: Boolean
    ): List<LiveChannel>
    /**
     * Takes the same filters as getCategoryArchiveChannelsPaged without paging or sort, so it
     * counts that list's rows.
     */
    suspend fun countCategoryChannels(
        connectionId: Long, localProfileId: Long, name: String?, categoryId: String?, hideHidden: Boolean, archiveChecked: Boolean
    ): Long
    /**
     * The category archive list in full, without paging.
     */
    suspend fun getCategoryArchiveChannels(
        connectionId: Long, localProfileId: Long, name: String?, categoryId: String?, hideHidden: Boolean,
        sortOrder: String?, archiveChecked: Boolean
    ): List<LiveChannel>
    /**
     * Takes a limit but no offset, so it returns only the first limit rows.
     */
    suspend fun getArchiveChannels(
        connectionId: Long, localProfileId: Long, name: String?, hideHidden: Boolean, sortOrder: String?,
        archiveChecked: Boolean, limit: Int
    ): List<LiveChannel>
    /**
     * Returns null when no channel of the connection has this streamId.
     */
    suspend fun getLiveChannelById(connectionId: Long, localProfileId: Long, streamId: String?, hideHidden: Boolean): LiveChannel?
    suspend fun countArchiveChannels(
        connectionId: Long, localProfileId: Long, name: String?, hideHidden: Boolean, archiveChecked: Boolean
    ): Long
    /**
     * Its parameters are named isCatchup, hiddenCategory and maxResultLength rather than
     * archiveChecked, hideHidden and limit. It returns a MutableList.
     */
    suspend fun getLatestArchiveChannels(
        connectionId: Long, localProfileId: Long, isCatchup: Boolean, hiddenCategory: Boolean, maxResultLength: Int
    ): MutableList<LiveChannel>
    /**
     * The only write here: it takes entity rows, not the joined LiveChannel rows.
     */
    suspend fun replaceChannels(channels: List<LiveChannelModel>)
    /**
     * Despite the name, it takes no limit or offset.
     */
    suspend fun getCategoryChannelsPaged(
        connectionId: Long, localProfileId: Long, name: String?, categoryId: String?, sortOrder: String?, hideHidden: Boolean
    ): List<LiveChannel>
    /**
     * Takes the same parameters as getFavouriteChannels.
     */
    suspend fun getFavouriteChannelsSorted(
        connectionId: Long, localProfileId: Long, name: String?, sortOrder: String?, hideHidden: Boolean
    ): List<LiveChannel>
    /**
     * Favourite channels with the archive filter and no limit.
     */
    suspend fun getFavouriteArchiveChannels(
        connectionId: Long, localProfileId: Long, name: String?, sortOrder: String?, hideHidden: Boolean, archiveChecked: Boolean
    ): List<LiveChannel>
    /**
     * Takes the filters of getFavouriteArchiveChannels without sort, so it counts that list.
     */
    suspend fun countFavouriteArchiveChannels(
        connectionId: Long, localProfileId: Long, name: String?, hideHidden: Boolean, archiveChecked: Boolean
    ): Long
    /**
     * Category list that takes the same parameters as getCategoryChannelsByName.
     */
    suspend fun getCategoryEpgChannels(
        connectionId: Long, localProfileId: Long, name: String?, categoryId: String?, sortOrder: String?, hideHidden: Boolean
    ): List<LiveChannel>
}
