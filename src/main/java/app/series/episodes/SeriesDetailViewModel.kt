/*
 * Fetches a series' details by id and publishes them through mediaInfo for observers.
 */
package app.series.episodes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel

class SeriesDetailViewModel : BaseViewModel() {

    private val _mediaInfo = MutableLiveData<MediaInfoModel?>()
    val mediaInfo: LiveData<MediaInfoModel?> = _mediaInfo

    fun loadSeriesDetails(id: String) {
        PurpleSDK.getSeriesDetails(id)
            .onDescriptionResponse { mediaInfo ->
                _mediaInfo.setValue(mediaInfo)
            }
            .onError {
                // An error publishes null, clearing any earlier details, so observers must treat
                // null as failure.
                _mediaInfo.setValue(null)
            }
            .execute()
    }
}
