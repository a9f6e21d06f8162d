package api

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import remote.api.ConfigApi
import retrofit2.HttpException

/**
 * Downloads the app config. Calls block, so they run on [scope].
 */
class PSApiRepository(private val configApi: ConfigApi) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Throws on a network failure, an HTTP error or a reply that is not a config object. */
    fun getConfig(url: String): ConfigModel {
        val response = configApi.getConfig(url).execute()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body() ?: throw IllegalStateException("Empty config from $url")
    }
}
