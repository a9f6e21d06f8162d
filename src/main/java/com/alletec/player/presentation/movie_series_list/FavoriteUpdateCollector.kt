/*
 * Listens for favorite-change bundles and refreshes the counts shown on the "Favorites" and "All"
 * category rows of MovieSeriesListActivity, reloading content when the Favorites category is open.
 * For each stream type, emit finds both rows and then chains two PurpleSDK database queries:
 * searchAndSortCount runs first, and its result goes to the matching on*CountLoaded. That method
 * asks for the favorite count and passes both numbers to update*Counts, which writes them into the
 * rows and notifies the category adapter. The activity's allItems, categoryAdapter and categoryId
 * are shared state that these callbacks read and write.
 */
package com.alletec.player.presentation.movie_series_list

import android.os.Bundle
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import kotlinx.coroutines.flow.FlowCollector

// Refreshes the "Favorites" and "All" category counts when a favorite changes.
class FavoriteUpdateCollector(
    val activity: MovieSeriesListActivity,
) : FlowCollector<Bundle> {
    companion object {
        fun onVodCountLoaded(
            movieSeriesListActivity: MovieSeriesListActivity,
            vodFavoritesIndex: Int,
            allItemIndex: Int,
            favoriteLoadResult: Long,
        ) {
            // This runs only after searchAndSortCount has produced favoriteLoadResult, and the
            // favorite count arrives later as the callback argument, so both values reach
            // updateVodCounts together.
            PurpleSDK.Companion.getDb().vod().getFavoriteCount {
                updateVodCounts(
                    movieSeriesListActivity,
                    vodFavoritesIndex,
                    allItemIndex,
                    favoriteLoadResult,
                    it
                )
            }
        }

        fun updateVodCounts(
            movieSeriesListActivity: MovieSeriesListActivity,
            vodFavoritesIndex: Int,
            allItemIndex: Int,
            favoriteLoadResult: Long,
            loadedCount: Long,
        ) {
            val allFavoriteCountRow = movieSeriesListActivity.allItems?.get(vodFavoritesIndex)
            val allRow = movieSeriesListActivity.allItems?.get(allItemIndex)
            // Counts are written only when both rows are CustomModel; if either is not, or
            // allItems is null, the rows keep their old text but the adapter is still notified.
            // For example, with Favorites at 0, All at 1, a total of 120 and 7 favorites, row 0
            // shows "7" and row 1 shows "120".
            if (allFavoriteCountRow is CustomModel && allRow is CustomModel) {
                allFavoriteCountRow.count = loadedCount.toString()
                allRow.count = favoriteLoadResult.toString()
            }
            movieSeriesListActivity.categoryAdapter?.notifyItemChanged(vodFavoritesIndex)
            movieSeriesListActivity.categoryAdapter?.notifyItemChanged(allItemIndex)
        }

        fun onSeriesCountLoaded(
            movieSeriesListActivity: MovieSeriesListActivity,
            vodFavoritesIndex: Int,
            allItemIndex: Int,
            favoriteLoadResult: Long,
        ) {
            PurpleSDK.Companion.getDb().series().getFavoriteCount {
                updateSeriesCounts(
                    movieSeriesListActivity,
                    vodFavoritesIndex,
                    allItemIndex,
                    favoriteLoadResult,
                    it
                )
            }
        }

        fun updateSeriesCounts(
            movieSeriesListActivity: MovieSeriesListActivity,
            vodFavoritesIndex: Int,
            allItemIndex: Int,
            favoriteLoadResult: Long,
            loadedCount: Long,
        ) {
            val allFavoriteCountRow = movieSeriesListActivity.allItems?.get(vodFavoritesIndex)
            val allRow = movieSeriesListActivity.allItems?.get(allItemIndex)
            if (allFavoriteCountRow is CustomModel && allRow is CustomModel) {
                allFavoriteCountRow.count = loadedCount.toString()
                allRow.count = favoriteLoadResult.toString()
            }
            movieSeriesListActivity.categoryAdapter?.notifyItemChanged(vodFavoritesIndex)
            movieSeriesListActivity.categoryAdapter?.notifyItemChanged(allItemIndex)
            // Unlike the VOD path, where emit reloads right away, series content is reloaded only
            // here, after both counts are in, so the reload happens only when both rows were
            // found.
            if (movieSeriesListActivity.categoryId == "Favorites") {
                val actionStreamType = PSStreamType.SERIES
                movieSeriesListActivity.dispatchLoadContent(actionStreamType)
                return
            }
            return
        }

        fun onLiveCountLoaded(
            movieSeriesListActivity: MovieSeriesListActivity,
            vodFavoritesIndex: Int,
            allItemIndex: Int,
            favoriteLoadResult: Long,
        ) {
            // Live favorites are counted with searchAndSortByFavoriteCount, not the
            // getFavoriteCount used for VOD and series.
            PurpleSDK.Companion.getDb().liveTv().searchAndSortByFavoriteCount {
                updateLiveCounts(
                    movieSeriesListActivity,
                    vodFavoritesIndex,
                    allItemIndex,
                    favoriteLoadResult,
                    it
                )
            }
        }

        fun updateLiveCounts(
            movieSeriesListActivity: MovieSeriesListActivity,
            vodFavoritesIndex: Int,
            allItemIndex: Int,
            favoriteLoadResult: Long,
            loadedCount: Long,
        ) {
            val allFavoriteCountRow = movieSeriesListActivity.allItems?.get(vodFavoritesIndex)
            val allRow = movieSeriesListActivity.allItems?.get(allItemIndex)
            if (allFavoriteCountRow is CustomModel && allRow is CustomModel) {
                allFavoriteCountRow.count = loadedCount.toString()
                allRow.count = favoriteLoadResult.toString()
            }
            movieSeriesListActivity.categoryAdapter?.notifyItemChanged(vodFavoritesIndex)
            movieSeriesListActivity.categoryAdapter?.notifyItemChanged(allItemIndex)
            // The live content reload also waits for the counts, so it is skipped when either row
            // is missing.
            if (movieSeriesListActivity.categoryId == "Favorites") {
                val actionStreamType = PSStreamType.LIVE
                movieSeriesListActivity.dispatchLoadContent(actionStreamType)
                return
            }
            return
        }
    }

    /**
     * Each bundle is handled on its own, and the method returns once the queries are started,
     * without waiting for their callbacks.
     */
    override suspend fun emit(value: Bundle) {
        val data = value
        val bundle = data
        // Both keys must be present and the updated flag must be true; otherwise the event is
        // ignored.
        if (bundle.containsKey("EVENT_BUS_FAV_UPDATED") && bundle.containsKey("EVENT_BUS_FAV_TYPE")) {
            if (bundle.getBoolean("EVENT_BUS_FAV_UPDATED")) {
                // indexOfFirst gives -1 when no row matches, and the elvis gives -1 when allItems
                // is null, so -1 marks a missing row in the checks below.
                val vodFavoritesIndex = this.activity.allItems
                    ?.indexOfFirst { it is CustomModel && it.title.equals("Favorites") }
                    ?: -1

                val allItemIndex = this.activity.allItems
                    ?.indexOfFirst { it is CustomModel && it.title.equals("All") }
                    ?: -1

                var str = "VOD"
                // getString returns a nullable String, and Kotlin's String?.equals makes a missing
                // type compare false, so control falls through to the next type.
                if (bundle.getString("EVENT_BUS_FAV_TYPE").equals(str)) {
                    if (vodFavoritesIndex != -1 && allItemIndex != -1) {
                        PurpleSDK.Companion.getDb().vod().searchAndSortCount {
                            onVodCountLoaded(
                                this.activity,
                                vodFavoritesIndex,
                                allItemIndex,
                                it
                            )
                        }
                    }
                    // The VOD reload happens whether or not the counts query was started, and
                    // before its result arrives.
                    if (this.activity.categoryId == "Favorites") {
                        val actionStreamType = PSStreamType.VOD
                        this.activity.dispatchLoadContent(actionStreamType)
                        return Unit
                    }
                    return Unit
                } else {
                    str = "SERIES"
                    if (bundle.getString("EVENT_BUS_FAV_TYPE").equals(str)) {
                        if (vodFavoritesIndex != -1 && allItemIndex != -1) {
                            PurpleSDK.Companion.getDb().series().searchAndSortCount {
                                onSeriesCountLoaded(
                                    this.activity,
                                    vodFavoritesIndex,
                                    allItemIndex,
                                    it
                                )
                            }
                        }
                        return Unit
                    } else {
                        str = "LIVE"
                        // A type that matches none of VOD, SERIES or LIVE does nothing.
                        if (bundle.getString("EVENT_BUS_FAV_TYPE").equals(str) && vodFavoritesIndex != -1 && allItemIndex != -1) {
                            PurpleSDK.Companion.getDb().liveTv()
                                .searchAndSortCount {
                                    onLiveCountLoaded(
                                        this.activity,
                                        vodFavoritesIndex,
                                        allItemIndex,
                                        it
                                    )
                                }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
