/*
 * Wraps a blocking searchActors call in a cold flow, so each collection runs one request and emits
 * its response typed as SearchActorTmdbModel.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class SearchActorsProducer(private val repository: PsRepository, private val q: String) {
    fun produce(): Flow<Response<SearchActorTmdbModel>> = flow {
        emit(repository.apiInterface.searchActors(q).execute())
    }
}
