/*
 * Fills a search URL template and runs the request on the IO dispatcher. Results go to
 * SearchResponseCollector, and failures go to onError as a message.
 */
package app.network

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches search results for a TMDB query. Success/failure are forwarded to
 * caller-provided hooks.
 */
internal class SearchUrlFlow(
    private val apiKey: String,
    private val query: String,
    private val streamType: PSStreamType,
    private val repository: PsRepository,
    private val onError: (String) -> Unit,
    private val onSuccess: (String) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val urlString =
            "https://api.themoviedb.org/3/search/stream_type?api_key=tmdb_api_key&query=tmdb_search"
                .replace("tmdb_api_key", apiKey)
                .replace("tmdb_search", query)
                .replace("stream_type", streamType.tmdbName)

        flow { SearchTmdbFlowProducer(this, repository, urlString) }.flowOn(Dispatchers.IO)
            .catch { e -> onError(e.message.orEmpty()) }
            .collect(SearchResponseCollector(onSuccess, scope, onError))
    }
}
