/*
 * Exposes the cloud sync calls as cold Flows. Each collection runs its Retrofit call with
 * execute(), so the collector's dispatcher decides the thread. addPlaylist instead launches on
 * this repository's own IO scope.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import remote.api.CloudSyncApi
import retrofit2.Response

/** The user cloud's playlist calls; the bearer token is added by [TokenInterceptor]. */
class ApiRepository : KoinComponent {
    val api: CloudSyncApi by inject()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A form POST to [url]. */
    fun fetchFilterdSearch(url: String, map: Map<String, String>): Flow<Response<ResponseBody?>> =
        flow { emit(api.postSyncItems(url, map).execute()) }

    fun fetchRawFlow(url: String): Flow<Response<ResponseBody?>> = flow { emit(api.getSyncItems(url).execute()) }

    fun deleteFlow(url: String): Flow<Response<ResponseBody?>> = flow { emit(api.deleteSyncItem(url).execute()) }

    fun addPlaylist(url: String, params: Map<String, String>, callback: SdkErrorListener) {
        // this is the launched coroutine's scope, handed on together with the repository.
        scope.launch { filteredSearch(this, this@ApiRepository, url, params, callback) }
    }
}
