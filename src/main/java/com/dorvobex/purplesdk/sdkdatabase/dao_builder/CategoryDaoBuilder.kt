/*
 * Runs category queries against PSDatabase's category DAO for one connection and, in the search
 * methods, one optional user profile, and hands each result to a caller's callback. Each public
 * method launches a coroutine in the injected scope and runs a single DAO call with
 * connectionModel.uid plus its own filters. It then passes the result to the callback through
 * launchOnMain. The methods share only the constructor values, so they can be called in any order,
 * and this code puts no order on callbacks from overlapping calls.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope decides where the DAO queries run, and cancelling it stops pending queries along with
 * their callbacks. userProfileModel may be null; only the three search methods read it, and they
 * fall back to 0L.
 */
class CategoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {
    //-----------------------------------------------
    // Return as list
    //-----------------------------------------------
    fun getAllCategoriesWithEpgChannel(
        isCatchup: Boolean = false,
        onDbOperation: ((List<CategoryModel>) -> Unit)
    ) {
        // The method returns at once, so the caller must not expect the list to be ready when the
        // call returns; the list arrives only through onDbOperation.
        scope.launch {
            val list = psDatabase.categoryDao().getAllCategoriesWithEpgChannel(
                connectionModel.uid, isCatchup
            )
            // If the DAO call throws, execution never reaches this line and the callback is never
            // invoked, so callers get no empty-list signal for failures.
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // Return as list
    //-----------------------------------------------
    fun getAllCategory(
        streamType: PSStreamType,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: ((List<Category>) -> Unit)
    ) {
        scope.launch {
            // The sort option reaches the DAO as its enum constant name, so PSSortOption.DEFAULT
            // is sent as the text "DEFAULT"; renaming an enum constant changes what the DAO
            // receives.
            val list = psDatabase.categoryDao().getAllCategory(
                connectionModel.uid,
                streamType,
                isExcludeHidden,
                sortOption.name,
                isCatchup,
            )
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // Return as list
    //-----------------------------------------------
    fun getAvailableEpgCategoryCountryList(
        streamType: PSStreamType,
        isCatchup: Boolean,
        byCategoryId: Boolean,
        isExcludeHidden: Boolean = false,
        onDbOperation: ((List<CategoryModel>) -> Unit)
    ) {
        scope.launch {
            // Unlike the other calls, this DAO call takes streamType before the connection uid, so
            // the argument positions here must keep matching the DAO signature.
            val list = psDatabase.categoryDao().getAvailableEpgCategoryCountryList(
                streamType,
                connectionModel.uid,
                byCategoryId,
                isCatchup,
                isExcludeHidden,
            )
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // Return as list
    //-----------------------------------------------
    fun getCategoriesWithEpgChannelByCountry(
        byCategoryId: Boolean,
        countryName: String,
        isCatchup: Boolean = false,
        onDbOperation: ((List<CategoryModel>) -> Unit)
    ) {
        scope.launch {
            // countryName is passed unchanged with no wildcards added, unlike the search methods
            // below.
            val list = psDatabase.categoryDao().getCategoriesWithEpgChannelByCountry(
                connectionModel.uid,
                byCategoryId,
                countryName, isCatchup
            )
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // Return as list
    //-----------------------------------------------
    fun getCategoryByCountry(
        streamType: PSStreamType,
        countryName: String,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup: Boolean = false,
        onDbOperation: ((List<Category>) -> Unit)
    ) {
        scope.launch {
            // byCategoryId defaults to true here and in getCategoryGroupByStreamType, while the
            // EPG methods require callers to pass it explicitly.
            val list = psDatabase.categoryDao().getCategoryByCountry(
                connectionModel.uid,
                streamType,
                countryName,
                isExcludeHidden,
                sortOption.name,
                byCategoryId,
                isCatchup,
            )
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // Return as list
    //-----------------------------------------------
    fun getCategoryGroupByStreamType(
        streamType: PSStreamType,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup: Boolean = false,
        onDbOperation: ((List<Category>) -> Unit)
    ) {
        scope.launch {
            // Takes no sort option, unlike getAllCategory and getCategoryByCountry, so any
            // ordering comes from the DAO alone.
            val list = psDatabase.categoryDao().getCategoryGroupByStreamType(
                connectionModel.uid,
                streamType,
                isExcludeHidden,
                byCategoryId,
                isCatchup,
            )
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // Return as boolean
    //-----------------------------------------------
    fun isHiddenCategory(
        categoryId: String,
        onDbOperation: ((Boolean) -> Unit)
    ) {
        scope.launch {
            // Despite its name, isExist holds the DAO's hidden-category result for categoryId
            // within this connection.
            val isExist = psDatabase.categoryDao().isHiddenCategory(
                connectionModel.uid,
                categoryId
            )
            // The Boolean is delivered exactly as the DAO returned it, without any caching, so
            // every call runs a fresh query.
            launchOnMain { onDbOperation(isExist) }
        }
    }

    //************************************************************//
    //////////////////// Profile wise data ////////////////////////
    //***********************************************************//

    //-----------------------------------------------
    // get series categories - search and sort
    //-----------------------------------------------
    fun searchAndSortSeriesCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: ((List<Series>) -> Unit)
    ) {
        scope.launch {
            // A missing profile is sent as uid 0L. The search text is wrapped in percent signs on
            // both sides, so "news" becomes "%news%", and the default empty query becomes "%%".
            val list = psDatabase.categoryDao().searchAndSortSeriesCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden
            )
            // The result is typed as Series rather than Category, so callers of this method
            // receive whatever Series rows the DAO returns for the profile.
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // get vod categories - search and sort
    //-----------------------------------------------
    fun searchAndSortVodCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: ((List<Vod>) -> Unit)
    ) {
        scope.launch {
            // Uses the same profile fallback and pattern wrapping as the series search, e.g.
            // "drama" becomes "%drama%" for profile uid 0L when no profile is set.
            val list = psDatabase.categoryDao().searchAndSortVodCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain { onDbOperation(list) }
        }
    }

    //-----------------------------------------------
    // get live channel categories - search and sort
    //-----------------------------------------------
    fun searchSortLiveChannelCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: ((List<LiveChannel>) -> Unit)
    ) {
        scope.launch {
            // Matches the other two search calls except that isCatchup is appended last, so the
            // live-channel search alone can be limited to catch-up categories.
            val list = psDatabase.categoryDao().searchSortLiveChannelCategory(
                connectionModel.uid,
                userProfileModel?.uid ?: 0L,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden,
                isCatchup
            )
            // As with every method here, the callback receives the list only on success, and in no
            // case is it called more than once per call.
            launchOnMain { onDbOperation(list) }
        }
    }
}
