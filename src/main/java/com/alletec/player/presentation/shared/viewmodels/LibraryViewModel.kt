/*
 * Feeds the browse screens through LiveData from the SDK database and the SDK's detail requests.
 * Each public call picks a query by stream type and category id, and its result lambda posts to
 * one LiveData. This lets several lists on a screen load the same kind of data without overwriting
 * each other. Stream types other than VOD, series and live post nothing, so the previous value
 * stays. Detail calls post the SDK's description, or null on error, so observers can tell failure
 * apart.
 */
package com.alletec.player.presentation.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import extensions.PageUtils

/**
 * Categories, counts and pages of one content type for the browse screens. A category id is the
 * SDK's id or one of the virtual entries "All", "Favorites" and "Recently Added"; pages hold 300
 * items and are numbered from 1. The database hands every result over on the main thread.
 */
class LibraryViewModel : BaseViewModel() {
    private val pageSize = PageUtils.PAGE_SIZE
    /**
     * Limits the recently-added list. The count path clamps to the same number, so a count never
     * exceeds the rows shown.
     */
    private val recentLimit = 50

    val itemsCount = MutableLiveData<Long?>()
    val searchItemsCount = MutableLiveData<Long?>()
    val searchResults = MutableLiveData<List<BaseModel>>()
    val contentListLoaded = MutableLiveData<List<BaseModel>?>()
    val categoriesSecondary = MutableLiveData<List<BaseModel>?>()
    val categoriesTertiary = MutableLiveData<List<BaseModel>?>()
    val vodDetails = MutableLiveData<MediaInfoModel?>()
    val seriesDetails = MutableLiveData<MediaInfoModel?>()

    /** Set by the screen while the details of an item load; flagLive is what it watches. */
    val flag = MutableLiveData<Boolean>()
    val flagLive: LiveData<Boolean> = flag

    /**
     * The three category loaders run the same query and differ only in the LiveData that receives
     * the result.
     */
    fun loadCategories(streamType: PSStreamType) = categories(streamType) { contentListLoaded.value = it }

    fun loadCategoriesSecondary(streamType: PSStreamType) = categories(streamType) { categoriesSecondary.value = it }

    fun refreshCategories(streamType: PSStreamType) = categories(streamType) { categoriesTertiary.value = it }

    fun countItems(query: String, streamType: PSStreamType, categoryId: String) =
        count(query, streamType, categoryId) { itemsCount.value = it }

    /**
     * Gives the same count as countItems, posted to searchItemsCount so a search total and a
     * browse total can be shown side by side.
     */
    fun countItemsTotal(query: String, streamType: PSStreamType, categoryId: String) =
        count(query, streamType, categoryId) { searchItemsCount.value = it }

    fun searchItems(query: String, streamType: PSStreamType, page: Int, categoryId: String) {
        val db = PurpleSDK.db
        // Only the All and category queries use the offset.
        val offset = PageUtils.pageOffset(page)
        // A null list from the database is posted as empty, so observers of searchResults never
        // see null.
        val result: (List<BaseModel>?) -> Unit = { searchResults.value = it.orEmpty() }
        when (streamType) {
            // Favorites gets no page or offset and returns the whole matching list. Recently Added
            // gets only the limit, so neither the query nor the page reaches it.
            PSStreamType.VOD -> when (categoryId) {
                "All" -> db.vod().searchAndSortPage(pageSize, offset, query, onDbOperation = result)
                "Favorites" -> db.vod().searchAndSortByFavorite(query, onDbOperation = result)
                "Recently Added" -> db.vod().getRecentlyAdded(recentLimit, onDbOperation = result)
                else -> db.vod().searchAndSortByCategoryPage(categoryId, pageSize, offset, query, onDbOperation = result)
            }
            PSStreamType.SERIES -> when (categoryId) {
                "All" -> db.series().searchAndSortPage(pageSize, offset, query, onDbOperation = result)
                "Favorites" -> db.series().searchAndSortByFavorite(query, onDbOperation = result)
                "Recently Added" -> db.series().getRecentlyAdded(recentLimit, onDbOperation = result)
                else -> db.series().searchAndSortByCategoryPage(categoryId, pageSize, offset, query, onDbOperation = result)
            }
            PSStreamType.LIVE -> when (categoryId) {
                "All" -> db.liveTv().searchAndSortPage(pageSize, offset, query, onDbOperation = result)
                "Favorites" -> db.liveTv().searchAndSortByFavorite(query, onDbOperation = result)
                "Recently Added" -> db.liveTv().getRecentlyAdded(recentLimit, onDbOperation = result)
                else -> db.liveTv().searchAndSortByCategoryPage(categoryId, pageSize, offset, query, onDbOperation = result)
            }
            else -> {}
        }
    }

    fun loadVodDetails(id: String) {
        // The error path posts null, which clears the details of any earlier item.
        PurpleSDK.getVodDetails(id).onDescriptionResponse { vodDetails.value = it }
            .onError { vodDetails.value = null }.execute()
    }

    fun loadSeriesDetails(id: String) {
        PurpleSDK.getSeriesDetails(id).onDescriptionResponse { seriesDetails.value = it }
            .onError { seriesDetails.value = null }.execute()
    }

    /**
     * A null from the database is passed on unchanged, so the receiving LiveData then holds null.
     */
    private fun categories(streamType: PSStreamType, result: (List<BaseModel>?) -> Unit) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category().searchAndSortVodCategory(onDbOperation = result)
            PSStreamType.SERIES -> PurpleSDK.db.category().searchAndSortSeriesCategory(onDbOperation = result)
            PSStreamType.LIVE -> PurpleSDK.db.category().searchSortLiveChannelCategory(onDbOperation = result)
            else -> {}
        }
    }

    /** "Recently Added" counts at most the 50 items its list shows. */
    private fun count(query: String, streamType: PSStreamType, categoryId: String, result: (Long) -> Unit) {
        val db = PurpleSDK.db
        when (streamType) {
            // For VOD and series, the favorite count loads the whole favorite list and uses its
            // size, with null counting as 0; live has its own count query.
            PSStreamType.VOD -> when (categoryId) {
                "All" -> db.vod().searchAndSortCount(query, onDbOperation = result)
                "Favorites" -> db.vod().searchAndSortByFavorite(query, onDbOperation = { result(it.orEmpty().size.toLong()) })
                "Recently Added" -> db.vod().searchAndSortCount { result(minOf(it, recentLimit.toLong())) }
                else -> db.vod().searchAndSortByCategoryCount(categoryId, query, onDbOperation = result)
            }
            PSStreamType.SERIES -> when (categoryId) {
                "All" -> db.series().searchAndSortCount(query, onDbOperation = result)
                "Favorites" -> db.series().searchAndSortByFavorite(query, onDbOperation = { result(it.orEmpty().size.toLong()) })
                "Recently Added" -> db.series().searchAndSortCount { result(minOf(it, recentLimit.toLong())) }
                else -> db.series().searchAndSortByCategoryCount(categoryId, query, onDbOperation = result)
            }
            PSStreamType.LIVE -> when (categoryId) {
                "All" -> db.liveTv().searchAndSortCount(query, onDbOperation = result)
                "Favorites" -> db.liveTv().searchAndSortByFavoriteCount(query, onDbOperation = result)
                "Recently Added" -> db.liveTv().searchAndSortCount { result(minOf(it, recentLimit.toLong())) }
                else -> db.liveTv().searchAndSortByCategoryCount(categoryId, query, onDbOperation = result)
            }
            else -> {}
        }
    }
}
