package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel

/** The details and related titles of a movie (VODMovieDetailActivity). */
class MovieDetailViewModel : BaseViewModel() {
    private val mediaInfo = MutableLiveData<MediaInfoModel?>()
    val mediaInfoLiveData: LiveData<MediaInfoModel?> = mediaInfo
    private val related = MutableLiveData<List<BaseModel>>()
    val relatedItems: LiveData<List<BaseModel>> = related

    /**
     * Asks the provider for the movie's details; the screen keeps its favourite state from the
     * database and waits for mediaInfoLiveData, which gets null when the request fails.
     */
    fun checkFavourite(movieId: String) {
        PurpleSDK.getVodDetails(movieId).onDescriptionResponse { mediaInfo.value = it }
            .onError { mediaInfo.value = null }.execute()
    }

    /** The first [limit] movies of the category. */
    fun loadRelated(categoryId: String, limit: Int) {
        PurpleSDK.db.vod().searchAndSortByCategoryPage(categoryId, limit, 0) { related.value = it }
    }
}
