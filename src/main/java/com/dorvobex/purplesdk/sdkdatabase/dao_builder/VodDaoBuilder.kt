/*
 * Movie queries for one connection and optional profile, mirroring the series builder but backed
 * by vodDao. Every listing call goes through the private list. The counts and the favourite check
 * query the DAO directly, and getRecentlyAdded hands its work to a helper with the database,
 * connection and profile passed explicitly. Results reach callbacks through named helpers inside
 * launchOnMain. Unlike the series builder, these callbacks receive non-null List<Vod>.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Movies of the connection with the profile's flags. Each call queries in the background and
 * hands the result to the callback on the main thread. Search matches anywhere in the name, a
 * null sort is DEFAULT, genre (when not empty) matches anywhere in the genre and isExcludeHidden
 * drops the movies the profile hid.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel,
    internal val userProfileModel: UserProfileModel?
) {
    /**
     * The profile uid is 0 when no profile was given. The same value goes into every movie query.
     */
    private val profileUid get() = userProfileModel?.uid ?: 0L

    fun getFavoriteCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // No search text ("%%"), no category, favourites only and hidden movies included, so
            // the count covers the profile's favourite movies of the connection.
            val temp = psDatabase.vodDao().searchAndSortCount(connectionModel.uid, profileUid, "%%", null, true, false)
            launchOnMain { favoriteCountOperation(onDbOperation, temp) }
        }
    }

    fun getRecentlyAdded(
        limit: Int, categoryId: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit
    ) {
        scope.launch {
            // The database, connection and profile are passed one by one instead of as the
            // builder. The helper's list reaches the callback through recentlyAddedOperation.
            recentlyAddedScopeOff(
                psDatabase, connectionModel, userProfileModel, { launchOnMain { recentlyAddedOperation(onDbOperation, it) } },
                isExcludeHidden, limit
            )
        }
    }

    /**
     * The stream id identifies the movie. The Boolean comes back through favouriteResult.
     */
    fun isFavourite(streamId: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            val temp = psDatabase.vodDao().isFavourite(connectionModel.uid, profileUid, streamId)
            launchOnMain { favouriteResult(onDbOperation, temp) }
        }
    }

    /**
     * The unpaged form passes limit -1 and offset 0. It shares the result helper
     * searchAndSortResult with the paged form and the favourites form.
     */
    fun searchAndSort(
        searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) = list(searchQuery, null, null, false, sortOption, isExcludeHidden, -1, 0) { searchAndSortResult(onDbOperation, it) }

    /**
     * A page is requested directly by limit and offset. For example, limit 50, offset 100 asks for
     * the third page of 50.
     */
    fun searchAndSortPage(
        limit: Int, offset: Int, searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit
    ) = list(searchQuery, null, null, false, sortOption, isExcludeHidden, limit, offset) { searchAndSortResult(onDbOperation, it) }

    /**
     * The only movie listing call that forwards a genre to the DAO.
     */
    fun searchAndSortByCategory(
        categoryId: String, searchQuery: String? = null, genre: String? = null,
        sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit
    ) = list(searchQuery, categoryId, genre, false, sortOption, isExcludeHidden, -1, 0) {
        searchAndSortByCategoryResult(onDbOperation, it)
    }

    /**
     * A fixed-argument overload that drops genre and keeps hidden movies.
     */
    fun searchAndSortByCategory(
        categoryId: String, searchQuery: String?, sortOption: PSSortOption?, onDbOperation: (List<Vod>) -> Unit
    ) = searchAndSortByCategory(categoryId, searchQuery, null, sortOption, false, onDbOperation)

    /**
     * Paged by category with genre always null. The result goes through its own page helper.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String, limit: Int, offset: Int, searchQuery: String? = null,
        sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (List<Vod>) -> Unit
    ) = list(searchQuery, categoryId, null, false, sortOption, isExcludeHidden, limit, offset) {
        searchAndSortByCategoryPageResult(onDbOperation, it)
    }

    /**
     * Sets favouriteOnly, so only the profile's favourites come back, still subject to search,
     * sort and the hidden flag.
     */
    fun searchAndSortByFavorite(
        searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        onDbOperation: (List<Vod>) -> Unit
    ) = list(searchQuery, null, null, true, sortOption, isExcludeHidden, -1, 0) { searchAndSortResult(onDbOperation, it) }

    fun searchAndSortCount(searchQuery: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Counts over the whole connection with the favourite flag cleared. A null search
            // counts under "%%".
            val temp = psDatabase.vodDao()
                .searchAndSortCount(connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", null, false, isExcludeHidden)
            launchOnMain { searchAndSortCount(onDbOperation, temp) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String, searchQuery: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Counts within categoryId only. The result goes through
            // searchAndSortByCategoryCountResult.
            val temp = psDatabase.vodDao()
                .searchAndSortCount(connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, false, isExcludeHidden)
            launchOnMain { searchAndSortByCategoryCountResult(onDbOperation, temp) }
        }
    }

    /**
     * Fills in the arguments shared by all movie listings. The search is wrapped as "%query%", and
     * a null sort becomes DEFAULT, sent by its enum name.
     */
    private fun list(
        searchQuery: String?, categoryId: String?, genre: String?, favouriteOnly: Boolean, sortOption: PSSortOption?,
        isExcludeHidden: Boolean, limit: Int, offset: Int, deliver: suspend (List<Vod>) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.vodDao().searchAndSort(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, genre, favouriteOnly, isExcludeHidden,
                (sortOption ?: PSSortOption.DEFAULT).name, limit, offset
            )
            // The deliver lambda runs inside launchOnMain and receives the DAO's list unchanged.
            launchOnMain { deliver(temp) }
        }
    }
}
