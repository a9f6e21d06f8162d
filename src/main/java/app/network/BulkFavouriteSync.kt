/*
 * Sends one bulk favourites request for a user key on the IO dispatcher and hands the result to a
 * FavouriteJsonCollector bound to the caller's scope.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BulkFavouriteSync(
    private val repository: PsApiRepository,
    private val userKey: String,
    private val request: BulkFavouriteRequest,
    private val callback: FavouriteCallback,
) {
    suspend fun run(scope: CoroutineScope) = flow {
        emit(repository.bulkFavourites(userKey, request))
    }.flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(FavouriteJsonCollector(scope, callback))
}
