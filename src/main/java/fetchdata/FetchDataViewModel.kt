package fetchdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Downloads the current playlist's catalogue into the SDK database. Each result is the SDK's
 * success code or its PSError, posted on the main thread.
 */
class FetchDataViewModel : BaseViewModel() {
    private val dataEvents = MutableLiveData<Any>()
    private val m3uResult = MutableLiveData<Any>()
    val isSync = MutableLiveData<Boolean>()

    fun dataEvents(): LiveData<Any> = dataEvents

    fun m3uResult(): LiveData<Any> = m3uResult

    fun fetchByType(streamType: PSStreamType) {
        PurpleSDK.fetchData(streamType)
            .onResponse { dataEvents.value = it }
            .onError { dataEvents.value = it }
            .execute()
    }

    fun fetchM3uPlaylist() {
        PurpleSDK.fetchData(PSStreamType.M3U)
            .onResponse { m3uResult.value = it }
            .onError { m3uResult.value = it }
            .execute()
    }

    /** A refresh from a list screen: true once the content is stored again, false on failure. */
    fun startSync(streamType: PSStreamType) {
        PurpleSDK.fetchData(streamType)
            .onResponse { isSync.value = true }
            .onError { isSync.value = false }
            .execute()
    }
}
