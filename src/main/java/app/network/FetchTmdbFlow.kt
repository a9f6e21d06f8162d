/*
 * Cold flow that makes one blocking lookup by tmdbId through the repository's api and emits the
 * typed response, whether or not it succeeded.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal class FetchTmdbFlow(
    private val repository: CachedRepository,
    private val tmdbId: String,
) {
    operator fun invoke(): Flow<Response<TmdbModel>> = flow {
        emit(repository.api.fetchTmdb(tmdbId).execute())
    }
}
