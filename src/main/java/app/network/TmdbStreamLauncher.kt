/*
 * Starts the TMDB lookup for one stream as a new coroutine in the repository's scope, with
 * SearchUrlFlow as its body.
 */
package app.network

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbResponseBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the TMDB lookup for a stream in the repository's scope.
 */
internal class TmdbStreamLauncher(
    private val repository: PsRepository,
    private val requestBuilder: TmdbRequestBuilder,
    private val responseBuilder: TmdbResponseBuilder,
) : (String, String, PSStreamType) -> Job {
    override fun invoke(tmdbApiKey: String, tmdbId: String, streamType: PSStreamType): Job {
        // launch returns the Job at once; the lookup then runs in repository.coroutineScope and
        // ends with that scope or when the returned Job is cancelled.
        return repository.coroutineScope.launch(
            block = SearchUrlFlow(tmdbApiKey, tmdbId, streamType, repository, requestBuilder, responseBuilder)
        )
    }
}
