/*
 * Runs live-channel queries against PSDatabase for one connection and an optional user profile,
 * passing the connection uid and a profile uid into every query. The search methods launch on the
 * supplied scope, turn the search text into a wildcard pattern and the sort option into a name,
 * read through the liveChannelQuery DAO, and hand the result to launchOnMain. Most of them deliver
 * through separate two-argument functions rather than calling the callback directly. The
 * total-count methods and the parameterless isFavourite and isEpgCategory launch on a fresh IO
 * scope instead. Results reach callers only through callbacks, never as return values.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each operation runs in a background coroutine and hands its result to the callback on the main thread.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel,
    internal val userProfileModel: UserProfileModel?
) {
    /**
     * Without a profile every query is scoped to uid 0L, so profile-less and profiled calls read
     * different per-profile flags.
     */
    private val profileUid get() = userProfileModel?.uid ?: 0L
    /**
     * A getter rather than a stored field, so liveChannelQuery() is called again on each access.
     */
    private val dao get() = psDatabase.liveChannelQuery()

    // Lists of the connection's channels with the profile's flags: search matches anywhere in the
    // name, a null sort is DEFAULT, isExcludeHidden drops the channels the profile hid and
    // isCatchup keeps catch-up channels only.

    fun getRecentlyAdded(
        limit: Int, categoryId: String? = null, isCatchup: Boolean = false, isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        // The helper receives a callback already wrapped in launchOnMain, so whatever it delivers
        // reaches onDbOperation on the main thread. The helper takes its arguments in a different
        // order than this method declares them.
        scope.launch { getRecentlyAddedScopeOff({ launchOnMain { onDbOperation(it) } }, isCatchup, isExcludeHidden, limit) }
    }

    fun searchAndSort(
        searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // A null query becomes "%%" and "news" becomes "%news%". The trailing -1 is passed
            // unchanged to the DAO.
            val temp = dao.getArchiveChannels(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", isExcludeHidden, sort(sortOption), isCatchup, -1
            )
            // The read finishes in the scope's context before anything is posted to the main
            // thread.
            launchOnMain { deliverSearchAndSort(onDbOperation, temp) }
        }
    }

    fun searchAndSortPage(
        limit: Int, offset: Int, searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, isCatchup: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            val temp = dao.getArchiveChannelsPaged(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", limit, offset, isExcludeHidden, sort(sortOption), isCatchup
            )
            // The qualifier targets the builder's two-argument searchAndSortPage overload, not
            // this public four-option method and not a coroutine receiver.
            launchOnMain { this@LiveTvDaoBuilder.searchAndSortPage(onDbOperation, temp) }
        }
    }

    fun searchAndSortByCategory(
        categoryId: String, searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false, isCatchup: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // This call takes the category id after the pattern and the hidden flag before the
            // sort name. The argument order differs between DAO methods and must be matched per
            // call.
            val temp = dao.getCategoryArchiveChannels(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, isExcludeHidden, sort(sortOption), isCatchup
            )
            launchOnMain { deliverSearchAndSortByCategory(onDbOperation, temp) }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String, limit: Int, offset: Int, searchQuery: String? = null,
        sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false, isCatchup: Boolean = false,
        onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            val temp = dao.getCategoryArchiveChannelsPaged(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, limit, offset, isExcludeHidden,
                sort(sortOption), isCatchup
            )
            launchOnMain { searchAndSortByCategoryPageDbOperation(onDbOperation, temp) }
        }
    }

    fun searchAndSortCount(
        searchQuery: String? = null, isExcludeHidden: Boolean = false, isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // The count takes no sort name, since ordering cannot change a row count.
            val temp = dao.countArchiveChannels(connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", isExcludeHidden, isCatchup)
            launchOnMain { this@LiveTvDaoBuilder.searchAndSortCount(onDbOperation, temp) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String, searchQuery: String? = null, isExcludeHidden: Boolean = false, isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val temp = dao.countCategoryChannels(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", categoryId, isExcludeHidden, isCatchup
            )
            launchOnMain { deliverSearchAndSortByCategoryCount(onDbOperation, temp) }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String? = null, sortOption: PSSortOption? = PSSortOption.DEFAULT, isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false, onDbOperation: (List<LiveChannel>) -> Unit
    ) {
        scope.launch {
            // Unlike the category query, the sort name comes before isExcludeHidden here.
            val temp = dao.getFavouriteArchiveChannels(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", sort(sortOption), isExcludeHidden, isCatchup
            )
            launchOnMain { searchAndSortByFavoriteDbOperation(onDbOperation, temp) }
        }
    }

    fun searchAndSortByFavoriteCount(
        searchQuery: String? = null, isExcludeHidden: Boolean = false, isCatchup: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val temp = dao.countFavouriteArchiveChannels(
                connectionModel.uid, profileUid, "%${searchQuery ?: ""}%", isExcludeHidden, isCatchup
            )
            launchOnMain { searchAndSortByFavoriteCountDbOperation(onDbOperation, temp) }
        }
    }

    fun isFavourite(streamId: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            // This reads through liveTvDao() rather than the liveChannelQuery DAO used everywhere
            // else.
            val temp = psDatabase.liveTvDao().isFavourite(connectionModel.uid, profileUid, streamId)
            launchOnMain { favouriteResult(onDbOperation, temp) }
        }
    }

    /**
     * The DAO receives the enum constant's name as a string, so PSSortOption.DEFAULT is sent as
     * "DEFAULT". Renaming a constant changes what the query sees.
     */
    private fun sort(sortOption: PSSortOption?) = (sortOption ?: PSSortOption.DEFAULT).name

    /**
     * This overload queries nothing and always delivers false. It runs in a new IO scope that is
     * independent of the builder's scope, so cancelling scope does not stop it.
     */
    fun isFavourite(onDbOperation: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp = false
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // "%%" matches every name, and both flags are false, so hidden and non-catch-up
            // favourites are counted too.
            val temp = dao.countFavouriteArchiveChannels(connectionModel.uid, profileUid, "%%", false, false)
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalEPGFavouriteChannels(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The count comes from loading the whole favourite list and taking its size. The
            // DEFAULT sort name only affects the row order, which the count discards.
            val temp = dao.getFavouriteChannels(connectionModel.uid, profileUid, "%%", PSSortOption.DEFAULT.name, false).size.toLong()
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This is the same count as getTotalFavouriteLiveTvCount except that the final true
            // keeps catch-up channels only.
            val temp = dao.countFavouriteArchiveChannels(connectionModel.uid, profileUid, "%%", false, true)
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This counts every channel of the connection, including hidden ones, for this
            // profile.
            val temp = dao.countArchiveChannels(connectionModel.uid, profileUid, "%%", false, false)
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    /**
     * This performs no query and always delivers an empty list on the main thread.
     */
    fun isEpgCategory(onDbOperation: (List<LiveChannel>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp: List<LiveChannel> = emptyList()
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }
}
