package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel

/** The details (seasons and episodes) and related titles of a series (VODSeriesDetailActivity). */
class Navigator : BaseViewModel() {
    private val mediaInfo = MutableLiveData<MediaInfoModel?>()
    val mediaInfoData: LiveData<MediaInfoModel?> = mediaInfo
    private val related = MutableLiveData<List<BaseModel>>()
    val relatedListData: LiveData<List<BaseModel>> = related

    /**
     * Asks the provider for the series' details; the screen keeps its favourite state from the
     * database and waits for mediaInfoData, which gets null when the request fails.
     */
    fun checkFavourite(seriesId: String) {
        PurpleSDK.getSeriesDetails(seriesId).onDescriptionResponse { mediaInfo.value = it }
            .onError { mediaInfo.value = null }.execute()
    }

    /** The first [limit] series of the category. */
    fun loadRelatedSeries(categoryId: String, limit: Int) {
        PurpleSDK.db.series().searchAndSortByCategoryPage(categoryId, limit, 0) { related.value = it }
    }
}
