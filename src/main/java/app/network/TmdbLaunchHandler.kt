/*
 * Function object that starts a TMDB stream lookup in the repository's scope and returns its Job,
 * so the caller can cancel or join it. The lookup itself runs in TmdbStreamFlow, which receives
 * the launched coroutine as its scope.
 */
package app.network

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.FetchDataErrorLambda
import com.dorvobex.purplesdk.sdkrequest.requests.FetchDataResultLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TmdbLaunchHandler(
    private val repository: CachedRepository,
    private val sourceCallback: FetchDataErrorLambda,
    private val fallbackCallback: FetchDataResultLambda,
) : (String, String, PSStreamType) -> Job {
    override fun invoke(tmdbApiKey: String, tmdbId: String, streamType: PSStreamType): Job {
        return repository.scope.launch {
            TmdbStreamFlow(tmdbApiKey, tmdbId, streamType, repository, sourceCallback, fallbackCallback).run(this)
        }
    }
}
