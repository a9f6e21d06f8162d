/*
 * Performs a TMDB search synchronously and emits the single response into the given flow
 * collector.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

object SearchTmdbFlowProducer {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Response<SearchTmdbModel>>,
        repository: CachedRepository,
        query: String
    ) {
        // execute() blocks the calling thread until the response arrives.
        val response: Response<SearchTmdbModel> = repository.service.search(query).execute()
        flowCollector.emit(response)
    }
}
