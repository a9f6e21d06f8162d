/*
 * Every listing call funnels into the private list, which runs a single seriesDao().searchAndSort
 * with the arguments filled in. The counts and the favourite check query the DAO directly, while
 * getRecentlyAdded hands its work to a helper. The connection and profile are fixed at
 * construction, so one builder keeps serving the pair it was made with. Each result passes through
 * a named helper inside launchOnMain before the caller's callback sees it. Cancelling the scope
 * cancels queries whose coroutines are still running.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Series of the connection with the profile's flags. Each call queries in the background and
 * hands the result to the callback on the main thread. Search matches anywhere in the name, a
 * null sort is DEFAULT, genre (when not empty) matches anywhere in the genre and isExcludeHidden
 * drops the series the profile hid.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel,
    internal val userProfileModel: UserProfileModel?
) {
    /**
     * With no profile, uid 0 is passed to every query in place of a profile uid.
     */
    private val profileUid get() = userProfileModel?.uid ?: 0L

    fun getFavoriteCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // The pattern "%%" is what a null search turns into elsewhere. The count is taken with
            // no category, the favourite flag set and hidden series kept.
            val temp = psDatabase.seriesDao().searchAndSortCount(connectionModel.uid, profileUid, "%%", null, true, false)
            launchOnMain { favoriteCountOperation(onDbOperation, temp) }
        }
    }

    fun getRecentlyAdded(
        limit: Int, categoryId: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (List<Series>) -> Unit
    ) {
        scope.launch {
            // The helper receives this builder, which exposes its database, connection and profile
            // as internal fields, together with the hidden flag and the limit. Null entries are
            // removed from the list it delivers before the callback gets it.
            onRecentlyAddedScopeOffResult(
                { launchOnMain { onDbOperation(it.filterNotNull()) } }, this@SeriesDaoBuilder, isExcludeHidden, limit
            )
        }
    }

    fun isFavourite(seriesId: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            val temp = psDatabase.seriesDao().isFavourite(connectionModel.uid, profileUid, seriesId)
            launchOnMain { favouriteResult(onDbOperation, temp) }
        }
    }

    /**
     * The unpaged form passes limit -1 and offset 0 into the same query the paged forms use. For
     * example, the search "abc" becomes the pattern "%abc%".
     */
    fun searchAndSort(
        searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>?) -> Unit
    ) = list(searchQuery, null, null, false, sortOption, isExcludeHidden, -1, 0) { searchAndSort(it, onDbOperation) }

    /**
     * Limit and offset go to the DAO unchanged. For example, the third page of 20 is limit 20,
     * offset 40.
     */
    fun searchAndSortPage(
        limit: Int, offset: Int, searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, onDbOperation: (List<Series>?) -> Unit
    ) = list(searchQuery, null, null, false, sortOption, isExcludeHidden, limit, offset) { searchAndSortPage(onDbOperation, it) }

    /**
     * This is the only series listing call that forwards a genre. A null or empty genre reaches
     * the DAO as given.
     */
    fun searchAndSortByCategory(
        categoryId: String, searchQuery: String? = null, genre: String? = null,
        sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (List<Series>?) -> Unit
    ) = list(searchQuery, categoryId, genre, false, sortOption, isExcludeHidden, -1, 0) {
        searchAndSortByCategory(it, onDbOperation)
    }

    /**
     * A fixed-argument form of the call above, with genre null and hidden series kept.
     */
    fun searchAndSortByCategory(
        categoryId: String, searchQuery: String?, sortOption: PSSortOption?, onDbOperation: (List<Series>?) -> Unit
    ) = searchAndSortByCategory(categoryId, searchQuery, null, sortOption, false, onDbOperation)

    /**
     * The paged category listing always passes genre as null.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String, limit: Int, offset: Int, searchQuery: String? = null,
        sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, onDbOperation: (List<Series>?) -> Unit
    ) = list(searchQuery, categoryId, null, false, sortOption, isExcludeHidden, limit, offset) {
        searchAndSortByCategoryPage(it, onDbOperation)
    }

    /**
     * Passes the favourite flag as true, with no category or genre. Each result list goes through
     * the favourite helper.
     */
    fun searchAndSortByFavorite(
        searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        onDbOperation: (List<Series>?) -> Unit
    ) = list(searchQuery, null, null, true, sortOption, isExcludeHidden, -1, 0) { searchAndSortByFavorite(it, onDbOperation) }

    fun searchAndSortCount(searchQuery: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Counts with no category and the favourite flag cleared, using the same pattern rule
            // as list.
            val temp = psDatabase.seriesDao()
                .searchAndSortCount(connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", null, false, isExcludeHidden)
            launchOnMain { searchAndSortCount(onDbOperation, temp) }
        }
    }

    /**
     * The same count restricted to categoryId. Its result goes through a separate helper before
     * the callback.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String, searchQuery: String? = null, isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.seriesDao()
                .searchAndSortCount(connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, false, isExcludeHidden)
            launchOnMain { searchAndSortByCategoryCountResultCopy(onDbOperation, temp) }
        }
    }

    /**
     * Shared by every listing call. It wraps the search in %, turns a null sort into DEFAULT and
     * passes the enum by name, so PSSortOption.DEFAULT reaches the DAO as "DEFAULT".
     */
    private fun list(
        searchQuery: String?, categoryId: String?, genre: String?, favouriteOnly: Boolean, sortOption: PSSortOption?,
        isExcludeHidden: Boolean, limit: Int, offset: Int, deliver: suspend (List<Series>) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.seriesDao().searchAndSort(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, genre, favouriteOnly, isExcludeHidden,
                (sortOption ?: PSSortOption.DEFAULT).name, limit, offset
            )
            // deliver is a suspend lambda, and it runs inside launchOnMain, so each caller's
            // result helper is invoked from there.
            launchOnMain { deliver(temp) }
        }
    }
}
