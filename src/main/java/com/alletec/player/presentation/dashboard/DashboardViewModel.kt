/*
 * Loads dashboard data from the PurpleSDK database and detail requests, and publishes each result
 * to a MutableLiveData that screens read through LiveData getters. Each load method starts an SDK
 * call and writes the result in its callback with setValue, which LiveData only allows on the main
 * thread, so those callbacks must arrive there. The stream-type loaders branch on PSStreamType:
 * LIVE and CATCHUP both query live TV, with CATCHUP adding isCatchup = true, and any other type
 * does nothing. Because LiveData keeps only its latest value, each new result replaces the
 * previous one.
 */
package com.alletec.player.presentation.dashboard

import androidx.lifecycle.LiveData as c0_2
import androidx.lifecycle.MutableLiveData as i0_2
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest

class DashboardViewModel : BaseViewModel() {
    /**
     * This caps every recently-added query in this class at 50 items.
     */
    private val pageSize = 50
    /**
     * Each mutable holder is paired with a LiveData-typed reference to the same object, and the
     * getters return that reference so callers cannot set values through it.
     */
    private val featuredItems = i0_2<List<BaseModel>>()
    private val featuredItemsView: c0_2<List<BaseModel>> = featuredItems

    private val streamTypeWithItems = i0_2<PSStreamType>()
    private val streamTypeWithItemsView: c0_2<PSStreamType> = streamTypeWithItems

    private val streamTypeWithoutItems = i0_2<PSStreamType>()
    private val streamTypeWithoutItemsView: c0_2<PSStreamType> = streamTypeWithoutItems

    private val previewItem = i0_2<MediaInfoModel?>()
    private val previewItemView: c0_2<MediaInfoModel?> = previewItem

    private val epgDescriptions = i0_2<List<EPGModelDescription>>()
    private val epgDescriptionsView: c0_2<List<EPGModelDescription>> = epgDescriptions


    private val browseItems = i0_2<List<BaseModel>>()
    private val browseItemsView: c0_2<List<BaseModel>> = browseItems


    /**
     * No method in this class writes this value; callers set it through getDetailLoadingState and
     * observe it through getDetailLoading.
     */
    private val _detailLoading = i0_2<Boolean>()
    private val detailLoading: c0_2<Boolean> = _detailLoading

    fun getEpgDescriptionsView(): c0_2<List<EPGModelDescription>> = epgDescriptionsView
    private val refreshModelsList= i0_2<List<RefreshDataModel>>()
    private val refreshModelListView: c0_2<List<RefreshDataModel>> = refreshModelsList

    /**
     * Each result replaces featuredItems, so if two calls overlap, the callback that runs last
     * decides the value; an unhandled stream type leaves the current value as it is.
     */
    fun loadFeatured(streamType: PSStreamType) {
            when (streamType) {
                PSStreamType.LIVE -> {
                    getDbRequest().liveTv().getRecentlyAdded(limit = pageSize, categoryId = null) { list ->
                        featuredItems.setValue(list)
                    }
                }

                PSStreamType.VOD -> {
                    getDbRequest().vod().getRecentlyAdded(limit = pageSize, categoryId = null) { list ->
                        featuredItems.setValue(list)
                    }
                }

                PSStreamType.SERIES -> {
                    getDbRequest().series().getRecentlyAdded(limit = pageSize, categoryId = null) { list ->
                        featuredItems.setValue(list)
                    }
                }
                // Catch-up content comes from the live TV query with the catch-up flag set, not
                // from a separate table.
                PSStreamType.CATCHUP -> {
                    getDbRequest().liveTv().getRecentlyAdded(limit = pageSize, categoryId = null, isCatchup = true) { list ->
                        featuredItems.setValue(list)
                    }
                }
                else -> {}
            }

    }
    fun getFeaturedItems(): c0_2<List<BaseModel>> = featuredItemsView

    fun getStreamTypeWithItems(): c0_2<PSStreamType> = streamTypeWithItemsView

    /**
     * This runs the same queries as loadFeatured but publishes to browseItems, so the featured and
     * browse lists can be observed and updated independently.
     */
    fun loadBrowse(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE        -> {
                getDbRequest().liveTv().getRecentlyAdded(limit = pageSize, categoryId = null) { list ->
                    browseItems.setValue(list)
                }
            }

            PSStreamType.VOD         -> {
                getDbRequest().vod().getRecentlyAdded(limit = pageSize, categoryId = null) { list ->
                    browseItems.setValue(list)
                }
            }

            PSStreamType.SERIES      -> {
                getDbRequest().series().getRecentlyAdded(limit = pageSize, categoryId = null) { list ->
                    browseItems.setValue(list)
                }
            }
            PSStreamType.CATCHUP      -> {
                getDbRequest().liveTv().getRecentlyAdded(limit = pageSize, categoryId = null, isCatchup = true) { list ->
                    browseItems.setValue(list)
                }
            }

            else -> Unit
        }
    }

    fun getStreamTypeWithoutItems(): c0_2<PSStreamType> = streamTypeWithoutItemsView

    /**
     * The database handle is fetched from PurpleSDK on every call instead of being cached in this
     * class.
     */
    fun getDbRequest(): PSDbRequest = PurpleSDK.getDb()

    fun getPreviewItem(): c0_2<MediaInfoModel?> = previewItemView

    /**
     * Only VOD uses the VOD details request; any other type, including LIVE, goes to the series
     * details request. An error publishes null, so observers can clear a preview left over from an
     * earlier item.
     */
    fun loadDetails(streamType: PSStreamType, id: String) {

        if(streamType == PSStreamType.VOD){
            PurpleSDK.getVodDetails(id = id).onDescriptionResponse {
                previewItem.setValue(it)
            }.onError {
                previewItem.setValue(null)
            }.execute()
        } else {
            PurpleSDK.getSeriesDetails(id = id).onDescriptionResponse {
                previewItem.setValue(it)
            }.onError {
                previewItem.setValue(null)
            }.execute()
        }

    }

    fun loadEpgDescriptions(id: String) {
        getDbRequest().epgDesc().getEPGById(id){ list ->
            epgDescriptions.setValue(list)
        }
    }

    fun getBrowseItems(): c0_2<List<BaseModel>> = browseItemsView

    /**
     * This calls PurpleSDK.getDb() directly, which gives the same result as getDbRequest.
     */
    fun loadRefreshModels() {
        PurpleSDK.getDb().refreshData().getRefreshModelList {
            refreshModelsList.setValue(it)
        }
    }

    fun getRefreshModelsList(): c0_2<List<RefreshDataModel>> = refreshModelListView

    fun getDetailLoading(): c0_2<Boolean> = detailLoading

    /**
     * Each call publishes the stream type to one of two LiveData objects: for example, a VOD query
     * that returns null or an empty list sets streamTypeWithoutItems to VOD. If several types are
     * checked in quick succession, an observer that is not yet active may see only the last type
     * set on each LiveData.
     */
    fun loadStreamTypeAvailability(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> {
                getDbRequest().liveTv().getRecentlyAdded(pageSize, null) { list ->
                    if (!list.isNullOrEmpty()) streamTypeWithItems.setValue(streamType) else streamTypeWithoutItems.setValue(streamType)
                }
            }

            PSStreamType.VOD -> {
                getDbRequest().vod().getRecentlyAdded(pageSize, null) { list ->
                    if (!list.isNullOrEmpty()) streamTypeWithItems.setValue(streamType) else streamTypeWithoutItems.setValue(streamType)
                }
            }

            PSStreamType.SERIES -> {
                getDbRequest().series().getRecentlyAdded(pageSize, null) { list ->
                    if (!list.isNullOrEmpty()) streamTypeWithItems.setValue(streamType) else streamTypeWithoutItems.setValue(streamType)
                }
            }

            PSStreamType.CATCHUP -> {
                getDbRequest().liveTv().getRecentlyAdded(pageSize, null, isCatchup = true) { list ->
                    if (!list.isNullOrEmpty()) streamTypeWithItems.setValue(streamType) else streamTypeWithoutItems.setValue(streamType)
                }
            }

            else -> Unit
        }
    }

    /**
     * This returns the mutable holder itself, which is the only way to set the detail loading
     * state.
     */
    fun getDetailLoadingState(): i0_2<Boolean> = _detailLoading
}
