/*
 * Holds catch-up and live-channel data for the screen as read-only LiveData. Each value is backed
 * by a private MutableLiveData that only this class writes. Every load method starts a query
 * through the SDK database or the catch-up request, and its callback sets the matching value, so
 * observers get each result as it arrives. The category ids "Recently Added", "Favorites" and
 * "All" select dedicated queries, and any other string is passed on as a category id. The paging
 * preference decides whether lists arrive whole or as pages of pageSize at
 * PageUtils.offsetFor(page); counts come from separate calls.
 */
package app.catchup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import extensions.PageUtils
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest

class LiveTvCatchupViewModel : BaseViewModel() {

    /**
     * Used only when paging is on; in that mode "All", category and search queries fetch this
     * many rows from the offset PageUtils gives for the page.
     */
    private val pageSize = PageUtils.PAGE_SIZE
    /**
     * Caps the "Recently Added" list and also serves as its reported count, which stays 50 without
     * querying how many channels exist.
     */
    private val recentLimit = 50

    /**
     * Each pair holds a string key and the shows grouped under it, as delivered by the catch-up
     * response.
     */
    private val _groupedShows = MutableLiveData<List<Pair<String, ArrayList<CatchupShowModel>>>>()
    val groupedShows: LiveData<List<Pair<String, ArrayList<CatchupShowModel>>>> = _groupedShows

    private val _categories = MutableLiveData<List<BaseModel>>()
    val categories: LiveData<List<BaseModel>> = _categories

    private val _channelCount = MutableLiveData<Long>()
    val channelCount: LiveData<Long> = _channelCount

    private val _channels = MutableLiveData<List<BaseModel>>()
    val channels: LiveData<List<BaseModel>> = _channels

    private val _searchCount = MutableLiveData<Long>()
    val searchCount: LiveData<Long> = _searchCount

    private val _searchResults = MutableLiveData<List<BaseModel>>()
    val searchResults: LiveData<List<BaseModel>> = _searchResults

    /**
     * Because this is a getter, every use asks PurpleSDK.getDb() again.
     */
    val db: PSDbRequest get() = PurpleSDK.getDb()

    fun loadCategories() {
        db.category().searchSortLiveChannelCategory {
            // Assigning value rather than calling postValue means this callback must run on the
            // main thread, as LiveData requires. The same holds for every callback below.
            _categories.value = it
        }
    }

    /**
     * On error the list is replaced by an empty one, so observers never keep groups from an
     * earlier stream.
     */
    fun fetchCatchup(streamId: String) {
        PurpleSDK.getCatchup(streamId)
            .onCatchupResponse { _groupedShows.value = it }
            .onError { _groupedShows.value = emptyList() }
            .execute()
    }

    /**
     * Apart from "Recently Added", each branch counts with the same filter flags that loadChannels
     * uses for that category.
     */
    fun loadChannelCount(categoryId: String) {
        when (categoryId) {
            "Recently Added" ->
                _channelCount.value = recentLimit.toLong()
            "Favorites" ->
                db.liveTv().searchAndSortByFavoriteCount(null, false, true) {
                    _channelCount.value = it
                }
            "All" ->
                db.liveTv().searchAndSortCount(null, false, true) {
                    _channelCount.value = it
                }
            else ->
                db.liveTv().searchAndSortByCategoryCount(categoryId, null, false, true) {
                    _channelCount.value = it
                }
        }
    }

    fun loadChannels(categoryId: String, page: Int) {
        // With paging off, every branch loads the full list and page is ignored.
        if (prefs.isPagingDisabled()) {
            when (categoryId) {
                "Recently Added" ->
                    db.liveTv().getRecentlyAdded(recentLimit, null, true) {
                        _channels.value = it
                    }
                "Favorites" ->
                    db.liveTv().searchAndSortByFavorite(null, null, false, true) {
                        _channels.value = it
                    }
                "All" ->
                    db.liveTv().searchAndSort(null, null, false, true) {
                        _channels.value = it
                    }
                else ->
                    db.liveTv().searchAndSortByCategory(categoryId, null, null, false, true) {
                        _channels.value = it
                    }
            }
        } else {
            // When paging is on, only "All" and plain categories load a page. "Recently Added" and
            // "Favorites" still arrive whole, the same as with paging off.
            when (categoryId) {
                "Recently Added" ->
                    db.liveTv().getRecentlyAdded(recentLimit, null, true) {
                        _channels.value = it
                    }
                "Favorites" ->
                    db.liveTv().searchAndSortByFavorite(null, null, false, true) {
                        _channels.value = it
                    }
                "All" ->
                    db.liveTv().searchAndSortPage(pageSize, PageUtils.offsetFor(page), null, null, false, true) {
                        _channels.value = it
                    }
                else ->
                    db.liveTv().searchAndSortByCategoryPage(categoryId, pageSize, PageUtils.offsetFor(page), null, null, false, true) {
                        _channels.value = it
                    }
            }
        }
    }

    fun searchChannels(searchText: String, page: Int) {
        // With paging off, page is ignored and all matches arrive in one list.
        if (prefs.isPagingDisabled()) {
            db.liveTv().searchAndSort(searchText, null, false, true) {
                _searchResults.value = it
            }
        } else {
            db.liveTv().searchAndSortPage(pageSize, PageUtils.offsetFor(page), searchText, null, false, true) {
                _searchResults.value = it
            }
        }
    }

    /**
     * Counts matches for the same text filter that searchChannels uses, whatever the paging
     * preference.
     */
    fun loadSearchCount(searchText: String) {
        db.liveTv().searchAndSortCount(searchText, false, true) {
            _searchCount.value = it
        }
    }
}
