/*
 * Backs a list screen of movies, series and live channels. The loaders, searches and counters each
 * choose a PurpleSDK DAO query from the stream type and a category string: "All", "Favorites" and
 * "Recently Added" name built-in lists, and any other string is passed on as a category id.
 * Results come back through callbacks and are pushed into LiveData that the screen observes: items
 * for the list, countData for the result count and categoriesData for the category strip.
 * searchStreams stamps each call so that only the newest search reaches the list; the plain
 * loaders write without that check.
 */
package com.alletec.player.presentation.movie_series_list

import prefs.PrefKey
import extensions.SortOptionHelper
import extensions.toOffset
import extensions.PageUtils
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.AppPreferences

/**
 * Every loader writes into the same itemsData, so whichever DAO callback arrives last decides the
 * list on screen, whatever order the calls were made in; of the searches, only the latest writes.
 */
class MovieSeriesViewModel(val context: Application) : AndroidViewModel(context) {

    /**
     * The DAO fields are created on first use and are used only by the three loaders; the count
     * and search methods ask PurpleSDK.db for a DAO on every call instead.
     */
    val vodDao: VodDaoBuilder by lazy { PurpleSDK.db.vod() }
    val seriesDao: SeriesDaoBuilder by lazy { PurpleSDK.db.series() }
    val liveTvDao: LiveTvDaoBuilder by lazy { PurpleSDK.db.liveTv() }
    /**
     * This cap is shared by every "Recently Added" query. The same 50 is hard-coded in
     * loadCategories, so both must change together.
     */
    private val recentLimit = 50L
    /**
     * Used only by the paged queries: the non-mobile or non-load-more "All" loads, and the
     * non-mobile "All" and category searches.
     */
    private val pageSize = PageUtils.PAGE_SIZE
    /**
     * Nullable so that a null search result is passed through showSearchResults to observers
     * unchanged.
     */
    private val itemsData = MutableLiveData<List<BaseModel>?>()
    val items: LiveData<List<BaseModel>?> = itemsData
    /**
     * Holds whatever countSearchResults last wrote; a call with a stream type outside VOD, SERIES
     * and LIVE leaves it untouched.
     */
    private val count = MutableLiveData<Long>()
    val countData: LiveData<Long> = count
    /**
     * Incremented only by searchStreams and compared only in showSearchResults. It is read and
     * written without locking, so searches and their callbacks are expected on one thread, the
     * main thread that setValue already requires.
     */
    private var searchGeneration = 0
    /**
     * Filled only by loadCategories, and only for VOD and SERIES.
     */
    private val categories = MutableLiveData<List<BaseModel>>()
    val categoriesData: LiveData<List<BaseModel>> = categories


    /**
     * Picks the count query that matches the list searchStreams loads for the same stream type and
     * category. "All" and category counts are filtered by searchText and are not paged, so on
     * non-mobile searches the count can exceed the one page that is loaded.
     */
    fun countSearchResults(
        searchText: String, streamType: PSStreamType, categoryId: String
    ) {
        when (streamType) {
            PSStreamType.VOD -> {
                when (categoryId) {
                    "Favorites" -> {
                        // The favourite count takes no search text, so it counts every favourite
                        // even while a search is active.
                        PurpleSDK.db.vod().getFavoriteCount {
                            count.value = it
                        }
                    }

                    "Recently Added" -> {
                        // Counted from the same recent query that searchStreams loads, so it
                        // matches the loaded list and never exceeds the recent cap. The second
                        // argument is a category id that the recent query ignores, so searchText
                        // narrows neither the list nor this count.
                        PurpleSDK.db.vod().getRecentlyAdded(recentLimit.toInt(), searchText) {
                            count.value = it.size.toLong()
                        }
                    }

                    "All" -> {
                        // This total is what a paged search is measured against, not the size of
                        // any single page.
                        PurpleSDK.db.vod().searchAndSortCount(searchText) { count.value = it }
                    }

                    else -> {
                        PurpleSDK.db.vod().searchAndSortByCategoryCount(
                            categoryId, searchText
                        ) { count.value = it }
                    }
                }
            }

            PSStreamType.SERIES -> {
                when (categoryId) {
                    "Favorites" -> {
                        PurpleSDK.db.series().getFavoriteCount {
                            count.value = it
                        }
                    }

                    "Recently Added" -> {
                        PurpleSDK.db.series().getRecentlyAdded(recentLimit.toInt(), searchText) {
                            count.value = it.size.toLong()
                        }
                    }


                    "All" -> {
                        PurpleSDK.db.series().searchAndSortCount(searchText) { count.value = it }
                    }

                    else -> {
                        PurpleSDK.db.series().searchAndSortByCategoryCount(
                            categoryId, searchText
                        ) { count.value = it }
                    }
                }
            }

            PSStreamType.LIVE -> {
                when (categoryId) {
                    "Favorites" -> {
                        // Like the VOD and series favourite counts, this one is called without the
                        // search text.
                        PurpleSDK.db.liveTv().searchAndSortByFavoriteCount {
                            count.value = it
                        }
                    }

                    "Recently Added" -> {
                        PurpleSDK.db.liveTv().getRecentlyAdded(recentLimit.toInt(), searchText) {
                            count.value = it.size.toLong()
                        }
                    }


                    "All" -> {
                        PurpleSDK.db.liveTv().searchAndSortCount(searchText) { count.value = it }
                    }

                    else -> {
                        PurpleSDK.db.liveTv().searchAndSortByCategoryCount(
                            categoryId, searchText
                        ) { count.value = it }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The category switch is the same in both modes except for "All", which loads the whole list
     * on mobile and a single page otherwise. pageIndex matters only for that paged branch, and
     * genreTitle only for a category id.
     */
    fun loadVod(
        isMobile: Boolean,
        categoryId: String,
        pageIndex: Int,
        genreTitle: String
    ) {
        // The default is RECENTLY_ADDED in its stored form, so when the key is missing,
        // fromPreferenceValue maps it back to RECENTLY_ADDED. Each stream type reads its own key.
        val sortOptionRaw = AppPreferences.getString(
            PrefKey.KEY_MOVIES_SORT_OPTION,
            SortOptionHelper.toPreferenceValue(PSSortOption.RECENTLY_ADDED, context)
        )
        val sortOption = SortOptionHelper.fromPreferenceValue(sortOptionRaw, context)
        if (isMobile) {
            when (categoryId) {
                "Recently Added" -> {
                    // "Recently Added" is capped at recentLimit and is given no sort option, so
                    // the saved sort does not affect it.
                    vodDao.getRecentlyAdded(recentLimit.toInt(), null, true) {
                        itemsData.value = it
                    }
                }

                "Favorites" -> {
                    vodDao.searchAndSortByFavorite(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                "All" -> {
                    // This is the mobile "All" load. It is not paged, so pageIndex is ignored
                    // here.
                    vodDao.searchAndSort(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                else -> {
                    vodDao.searchAndSortByCategory(
                        categoryId, null,
                        genreTitle, sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }
            }
        } else {
            when (categoryId) {
                "Recently Added" -> {
                    vodDao.getRecentlyAdded(recentLimit.toInt(), null, true) {
                        itemsData.value = it
                    }
                }

                "Favorites" -> {
                    vodDao.searchAndSortByFavorite(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                "All" -> {
                    // Loads pageSize rows starting at the offset toOffset derives from pageIndex.
                    // itemsData is replaced with each page, not appended to.
                    vodDao.searchAndSortPage(pageSize, toOffset(pageIndex), null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                else -> {
                    vodDao.searchAndSortByCategory(
                        categoryId, null,
                        genreTitle, sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }
            }
        }
    }

    /**
     * Same layout as loadVod, except that the flag is named fromLoadMore: when it is true, "All"
     * loads unpaged, and when it is false, "All" loads one page.
     */
    fun loadLive(
        fromLoadMore: Boolean,
        categoryId: String,
        pageIndex: Int,
        genreTitle: String
    ) {
        // Live channels keep their own sort preference, separate from movies and series.
        val sortOptionRaw = AppPreferences.getString(
            PrefKey.KEY_LIVE_SORT_OPTION,
            SortOptionHelper.toPreferenceValue(PSSortOption.RECENTLY_ADDED, context)
        )
        val sortOption = SortOptionHelper.fromPreferenceValue(sortOptionRaw, context)

        if (fromLoadMore) {
            when (categoryId) {
                "Recently Added" -> {
                    liveTvDao.getRecentlyAdded(recentLimit.toInt(), null, false, true) {
                        itemsData.value = it
                    }
                }

                "Favorites" -> {
                    liveTvDao.searchAndSortByFavorite(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                "All" -> {
                    // This is the unpaged "All" load taken when fromLoadMore is true.
                    liveTvDao.searchAndSort(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                else -> {
                    liveTvDao.searchAndSortByCategory(
                        categoryId, null, sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }
            }

        } else {
            when (categoryId) {
                "Recently Added" -> {
                    liveTvDao.getRecentlyAdded(recentLimit.toInt(), null, false, true) {
                        itemsData.value = it
                    }
                }

                "Favorites" -> {
                    liveTvDao.searchAndSortByFavorite(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                "All" -> {
                    // This is the paged live "All" load; as with VOD, each page replaces the
                    // previous list.
                    liveTvDao.searchAndSortPage(
                        pageSize, toOffset(pageIndex), null, sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }

                else -> {
                    liveTvDao.searchAndSortByCategory(
                        categoryId, null,
                        sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }
            }
        }
    }

    /**
     * Mirrors loadLive's flag handling: fromLoadMore true loads "All" unpaged, false loads the
     * page at pageIndex, and genreTitle is passed only to the category query.
     */
    fun loadSeries(
        fromLoadMore: Boolean,
        categoryId: String,
        pageIndex: Int,
        genreTitle: String
    ) {
        // Series read their own saved sort, with the same RECENTLY_ADDED fallback.
        val sortOptionRaw = AppPreferences.getString(
            PrefKey.KEY_SERIES_SORT_OPTION,
            SortOptionHelper.toPreferenceValue(PSSortOption.RECENTLY_ADDED, context)
        )
        val sortOption = SortOptionHelper.fromPreferenceValue(sortOptionRaw, context)
        if (fromLoadMore) {
            when (categoryId) {
                "Recently Added" -> {
                    seriesDao.getRecentlyAdded(recentLimit.toInt(), null, true) {
                        itemsData.value = it
                    }
                }

                "Favorites" -> {
                    seriesDao.searchAndSortByFavorite(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                "All" -> {
                    seriesDao.searchAndSort(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                else -> {
                    seriesDao.searchAndSortByCategory(
                        categoryId, null,
                        genreTitle, sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }
            }

        } else {
            when (categoryId) {
                "Recently Added" -> {
                    seriesDao.getRecentlyAdded(recentLimit.toInt(), null, true) {
                        itemsData.value = it
                    }
                }

                "Favorites" -> {
                    seriesDao.searchAndSortByFavorite(null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                "All" -> {
                    // Paged series "All"; pageIndex is used only in this branch.
                    seriesDao.searchAndSortPage(pageSize, toOffset(pageIndex), null, sortOption, true) {
                        itemsData.value = it
                    }
                }

                else -> {
                    seriesDao.searchAndSortByCategory(
                        categoryId, null, genreTitle,
                        sortOption, true
                    ) {
                        itemsData.value = it
                    }
                }
            }
        }
    }

    /**
     * Runs the search matching the stream type and category. iSMobile chooses between unpaged
     * queries and paged ones for "All" and categories. "Recently Added" is never paged, and
     * category searches use PSSortOption.DEFAULT rather than the saved sort.
     */
    fun searchStreams(
        searchText: String,
        iSMobile: Boolean,
        categoryId: String,
        pageNo: Int,
        streamType: PSStreamType
    ) {
        // Taken before any query is issued, so even a call whose stream type matches no branch
        // invalidates earlier pending searches. For example, typing "a" and then "ab" gives
        // generations 1 and 2; if the answer for "a" arrives last, 1 != 2 and it is dropped.
        val generation = ++searchGeneration
        // Message is built but never written anywhere
        "getSearchChannelData: searchText : $searchText iSMobile : $iSMobile categoryId : $categoryId pageIndex : $pageNo streamType : $streamType"
        // Mobile searches load complete result lists; pageNo is used only in the else branch.
        if (iSMobile) {
            when (streamType) {
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "Favorites" -> {
                            PurpleSDK.db.vod().searchAndSortByFavorite(searchText) {
                                showSearchResults(generation, it)
                            }
                        }

                        "Recently Added" -> {
                            PurpleSDK.db.vod().getRecentlyAdded(
                                recentLimit.toInt(),
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "All" -> {
                            PurpleSDK.db.vod().searchAndSort(
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        else -> {
                            // Searches within a category use the default order, not the user's
                            // saved sort.
                            PurpleSDK.db.vod().searchAndSortByCategory(
                                categoryId, searchText, PSSortOption.DEFAULT
                            ) {
                                showSearchResults(generation, it)
                            }
                        }
                    }
                }

                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Favorites" -> {
                            PurpleSDK.db.series().searchAndSortByFavorite(searchText) {
                                showSearchResults(generation, it)
                            }
                        }

                        "Recently Added" -> {
                            PurpleSDK.db.series().getRecentlyAdded(
                                recentLimit.toInt(),
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "All" -> {
                            PurpleSDK.db.series().searchAndSort(
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        else -> {
                            // Here null takes the position where loadSeries passes genreTitle.
                            PurpleSDK.db.series().searchAndSortByCategory(
                                categoryId, searchText, null, PSSortOption.DEFAULT
                            ) {
                                showSearchResults(generation, it)
                            }
                        }
                    }
                }

                PSStreamType.LIVE -> {
                    when (categoryId) {
                        "Favorites" -> {
                            PurpleSDK.db.liveTv().searchAndSortByFavorite(
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "Recently Added" -> {
                            PurpleSDK.db.liveTv().getRecentlyAdded(
                                recentLimit.toInt(),
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "All" -> {
                            PurpleSDK.db.liveTv().searchAndSort(
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        else -> {
                            PurpleSDK.db.liveTv().searchAndSortByCategory(
                                categoryId, searchText, PSSortOption.DEFAULT
                            ) {
                                showSearchResults(generation, it)
                            }
                        }
                    }
                }

                else -> {}
            }
        } else {
            when (streamType) {
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "Favorites" -> {
                            // Non-mobile favourite searches pass DEFAULT and false, where the
                            // loaders pass a sort option and true.
                            PurpleSDK.db.vod().searchAndSortByFavorite(searchText, PSSortOption.DEFAULT, false) {
                                showSearchResults(generation, it)
                            }
                        }

                        "Recently Added" -> {
                            // This query is the same one the mobile branch runs: capped at
                            // recentLimit and not paged.
                            PurpleSDK.db.vod().getRecentlyAdded(
                                recentLimit.toInt(),
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "All" -> {
                            // One page of matches, at the offset toOffset derives from pageNo;
                            // moving to another page needs a new call, which also gets a new
                            // generation.
                            PurpleSDK.db.vod().searchAndSortPage(
                                pageSize, toOffset(pageNo), searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        else -> {
                            // Category searches are paged on non-mobile, with the same size and
                            // offset as "All".
                            PurpleSDK.db.vod().searchAndSortByCategoryPage(
                                categoryId, pageSize, toOffset(pageNo), searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }
                    }
                }

                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Favorites" -> {
                            PurpleSDK.db.series().searchAndSortByFavorite(searchText, PSSortOption.DEFAULT, false) {
                                showSearchResults(generation, it)
                            }
                        }

                        "Recently Added" -> {
                            PurpleSDK.db.series().getRecentlyAdded(
                                recentLimit.toInt(),
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "All" -> {
                            PurpleSDK.db.series().searchAndSortPage(
                                pageSize, toOffset(pageNo), searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        else -> {
                            PurpleSDK.db.series().searchAndSortByCategoryPage(
                                categoryId, pageSize, toOffset(pageNo), searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }
                    }
                }

                PSStreamType.LIVE -> {
                    when (categoryId) {
                        "Favorites" -> {
                            PurpleSDK.db.liveTv().searchAndSortByFavorite(
                                searchText, PSSortOption.DEFAULT, false
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "Recently Added" -> {
                            PurpleSDK.db.liveTv().getRecentlyAdded(
                                recentLimit.toInt(),
                                searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        "All" -> {
                            PurpleSDK.db.liveTv().searchAndSortPage(
                                pageSize, toOffset(pageNo), searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }

                        else -> {
                            PurpleSDK.db.liveTv().searchAndSortByCategoryPage(
                                categoryId, pageSize, toOffset(pageNo), searchText
                            ) {
                                showSearchResults(generation, it)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /** Only the latest search's results reach the list, whatever order the answers come in. */
    private fun showSearchResults(generation: Int, results: List<BaseModel>?) {
        // A callback whose captured generation is older than the current counter is dropped, and
        // the list keeps what it had.
        if (generation == searchGeneration) itemsData.value = results
    }

    /**
     * Builds the category strip: the database categories first, then "All", "Favorites" and
     * "Recently Added" with their counts. These labels equal the strings the loaders and searches
     * switch on. Stream types other than VOD and SERIES do nothing.
     */
    fun loadCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.VOD -> PurpleSDK.db.category().searchAndSortVodCategory {
                // Copied into an ArrayList so the three built-in entries can be appended.
                val categoryList: ArrayList<BaseModel> = ArrayList(it)
                // The favourite count is requested only after the total arrives, and the list is
                // published only inside the innermost callback, once both counts are known.
                PurpleSDK.db.vod().searchAndSortCount { totalCount ->
                    PurpleSDK.db.vod().getFavoriteCount { favoriteCount ->
                        categoryList.add(CustomModel("All", totalCount.toString()))
                        categoryList.add(CustomModel("Favorites", favoriteCount.toString()))
                        // Shows the smaller of the total and 50: a total of 120 gives "50", and a
                        // total of 30 gives "30".
                        categoryList.add(
                            CustomModel(
                                "Recently Added",
                                if (totalCount > 50) "50" else totalCount.toString()
                            )
                        )
                        // Publishes the list once; until then, observers keep the previous
                        // category list.
                        categories.value = categoryList
                    }
                }
            }

            PSStreamType.SERIES -> {
                // Same chain as VOD: series categories, then the total, then the favourite count,
                // before anything is published.
                PurpleSDK.db.category().searchAndSortSeriesCategory {
                    val categoryList: ArrayList<BaseModel> = ArrayList(it)
                    PurpleSDK.db.series().searchAndSortCount { totalCount ->
                        PurpleSDK.db.series().getFavoriteCount { favoriteCount ->
                            categoryList.add(CustomModel("All", totalCount.toString()))
                            categoryList.add(CustomModel("Favorites", favoriteCount.toString()))
                            categoryList.add(
                                CustomModel(
                                    "Recently Added",
                                    if (totalCount > 50) "50" else totalCount.toString()
                                )
                            )
                            // Published last, after all three built-in entries have been appended.
                            categories.value = categoryList
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
