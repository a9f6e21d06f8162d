/*
 * Backs the live TV search screen. Each public load or search method starts a query on the SDK's
 * local database, and its callback pushes the result into a private MutableLiveData that observers
 * see read-only. searchChannels and countSearchChannels use the same category keys: three fixed
 * labels, plus any other value as a category id. They write the rows into searchChannels and the
 * total into searchCount, so the screen should call both with the same text and category.
 * updateParentalControl sends a lock change through the SDK rather than through the database.
 */
package livetv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import extensions.PageUtils
import app.ui.base.BaseViewModel
import extensions.TAG

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.alletec.player.utils.AppLogger

class LiveTvSearchViewModel : BaseViewModel() {


    /**
     * Rows per page, passed together with PageUtils.pageOffset(page) to the paged queries in
     * searchChannels.
     */
    private val pageSize = PageUtils.PAGE_SIZE
    private val categoriesMutable = MutableLiveData<List<BaseModel>>()
    val categories: LiveData<List<BaseModel>> = categoriesMutable

    /**
     * Filled by loadChannelCategories with the result of the category query, not with channel
     * rows.
     */
    private val channelsMutable = MutableLiveData<List<BaseModel>>()
    val channels: LiveData<List<BaseModel>> = channelsMutable

    private val totalCountMutable = MutableLiveData<Long>()
    val totalCount: LiveData<Long> = totalCountMutable

    private val recentMutable = MutableLiveData<List<BaseModel>>()
    val recent: LiveData<List<BaseModel>> = recentMutable

    /**
     * Total for the current search, written by countSearchChannels through three post helpers or
     * one direct assignment.
     */
    private val searchCountMutable = MutableLiveData<Long>()
    val searchCount: LiveData<Long> = searchCountMutable

    /**
     * Single sink for every searchChannels branch. Each result replaces the previous value, so in
     * paged mode observers receive one page at a time, not an accumulated list.
     */
    private val searchChannelsMutable = MutableLiveData<List<BaseModel>>()
    val searchChannels: LiveData<List<BaseModel>> = searchChannelsMutable

    // EPG (program guide)
    private val epgMutable = MutableLiveData<List<EPGModelDescription>>()
    val epg: LiveData<List<EPGModelDescription>> = epgMutable

    val lockStateMutable = MutableLiveData<Boolean>()
    val lockState: LiveData<Boolean> = lockStateMutable


    /**
     * Filled by loadFavoriteCategories with the same category query that fills categories.
     */
    private val favoritesMutable = MutableLiveData<List<BaseModel>>()
    val favorites: LiveData<List<BaseModel>> = favoritesMutable


    /**
     * Every post helper uses setValue, which LiveData allows only on the main thread, so the SDK
     * callbacks that call these helpers must run there.
     */
    private fun postCategories(categories: List<BaseModel>) {
       categoriesMutable.value = categories
    }
    private fun postChannels(channels: List<BaseModel>) {
        channelsMutable.value = channels
    }

    private fun postEpg(epg: List<EPGModelDescription>) {
        epgMutable.value = epg
    }

    private fun postFavorites(favorites: List<BaseModel>) {
        favoritesMutable.value = favorites
    }

    /**
     * This helper and the seven after it all write the same searchChannelsMutable; they differ
     * only in which searchChannels branch calls them.
     */
    private fun postSearchChannels(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postSearchChannelsPage(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postFavoriteSearch(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postFavoriteSearchPage(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postCategorySearchPage(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postAllSearch(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postFavoriteSorted(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postRecentAdded(searchChannels: List<BaseModel>) {
        searchChannelsMutable.value = searchChannels
    }

    private fun postSearchCount(searchChannelsCount: Long) {
        searchCountMutable.value = searchChannelsCount
    }

    private fun postFavoriteCount(searchChannelsCount: Long) {
        searchCountMutable.value = searchChannelsCount
    }

    private fun postCategoryCount(searchChannelsCount: Long) {
        searchCountMutable.value = searchChannelsCount
    }

    /**
     * loadCategories, loadChannelCategories and loadFavoriteCategories run the same category query
     * and differ only in which LiveData receives the result.
     */
    fun loadCategories() {
        PurpleSDK.db.category()
            .searchSortLiveChannelCategory { categories ->
               postCategories(categories)
            }
    }

    fun loadChannelCategories() {
        PurpleSDK.db.category()
            .searchSortLiveChannelCategory { channels ->
                postChannels(channels)
            }
    }

    /**
     * Program guide entries for one id go into epg, replacing whatever list an earlier call
     * posted.
     */
    fun loadEpg(id: String) {
        PurpleSDK.db.epgDesc().getEPGById(id) { epgList ->
            postEpg(epgList)
        }
    }

    /**
     * The labels All, Favorites and Recently Added select special queries, and any other
     * categoryId is treated as a category to filter by. searchText is passed to every query.
     */
    fun searchChannels(searchText: String, page: Int, categoryId: String) {

        AppLogger.logErrorWithTag(TAG, "getTotalSearchChannelCount >> search=" + searchText + "   categoryId=" + categoryId)
        // Without paging the whole result is loaded at once
        if (prefs.isPagingDisabled()) {
            when (categoryId) {
                "All" -> {
                    PurpleSDK.db.liveTv()
                        .searchAndSort(searchText) { channels ->
                            postAllSearch(channels)
                        }
                    return
                }

                "Favorites" -> {
                    PurpleSDK.db.liveTv()
                        .searchAndSortByFavorite(searchText, PSSortOption.DEFAULT, false) { channels ->
                            postFavoriteSorted(channels)
                        }
                    return
                }

                "Recently Added" -> {
                    // Asks for 50 rows, the same number countSearchChannels reports for this key.
                    PurpleSDK.db.liveTv()
                        .getRecentlyAdded(50, searchText) { channels ->
                            postRecentAdded(channels)
                        }
                    return
                }

                else -> {
                    PurpleSDK.db.liveTv()
                        .searchAndSortByCategory(categoryId, searchText) { channels ->
                            postSearchChannels(channels)
                        }
                }
            }
        } else {
            // Paged mode uses page only for All and for specific categories. Favorites and
            // Recently Added run the same queries as in unpaged mode, so every page number yields
            // the same rows. Example: Favorites with page 3 still calls searchAndSortByFavorite
            // with the DEFAULT sort option and false, and the list lands in searchChannels.
            when (categoryId) {
                "All" -> {
                    PurpleSDK.db.liveTv()
                        .searchAndSortPage(pageSize, PageUtils.pageOffset(page), searchText) { channels ->
                            postSearchChannelsPage(channels)
                        }
                    return
                }

                "Favorites" -> {
                    PurpleSDK.db.liveTv()
                        .searchAndSortByFavorite(searchText, PSSortOption.DEFAULT, false) { channels ->
                            postFavoriteSearch(channels)
                        }
                    return
                }

                "Recently Added" -> {
                    PurpleSDK.db.liveTv()
                        .getRecentlyAdded(50, searchText) { channels ->
                            postFavoriteSearchPage(channels)
                        }
                    return
                }

                else -> {
                    // The category id, page size and offset together select one slice of that
                    // category's matches.
                    PurpleSDK.db.liveTv()
                        .searchAndSortByCategoryPage(categoryId, pageSize, PageUtils.pageOffset(page), searchText) { channels ->
                            postCategorySearchPage(channels)
                        }
                }
            }
        }

    }

    /**
     * Mirrors the category keys of searchChannels and writes the result into searchCount.
     */
    fun countSearchChannels(searchText: String, categoryId: String) {

        AppLogger.logErrorWithTag(TAG, "getTotalSearchChannelCount >> 11 search=" + searchText + "   categoryId=" + categoryId)
        when (categoryId) {
            "All" -> {
                PurpleSDK.db.liveTv()
                    .searchAndSortCount(searchText) { count ->
                        postSearchCount(count)
                    }
                return
            }

            "Favorites" -> {
                PurpleSDK.db.liveTv()
                    .searchAndSortByFavoriteCount(searchText) { channels ->
                        postFavoriteCount(channels)
                    }
                return
            }

            "Recently Added" -> {
                // No query is run here. The count is set at once to 50, the same value
                // searchChannels passes to getRecentlyAdded.
                searchCountMutable.value =50
                return
            }

            else -> {
                PurpleSDK.db.liveTv()
                    .searchAndSortByCategoryCount(categoryId, searchText) { count ->
                        postCategoryCount(count)
                    }
            }
        }
    }


    /**
     * Only a LiveChannel sends a request, and any other model is ignored. The request carries the
     * channel's category id and name with its current lock flag, so that flag must already hold
     * the wanted value. A null category id is sent as an empty string.
     */
    fun updateParentalControl(baseModel: BaseModel) {
        if (baseModel is LiveChannel) {
            PurpleSDK.updateParentalControl().setRequiredParams(
                UpdateParentalControl(PSContentType.LIVE_TV,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    baseModel.lock
                )
            ).execute()
        }
    }

    fun loadFavoriteCategories() {
        PurpleSDK.db.category()
            .searchSortLiveChannelCategory { categories ->
                postFavorites(categories)
            }
    }
}
