/*
 * A callable that launches searchActorTask in the repository's scope for each key and name pair.
 * It returns that coroutine's Job so callers can cancel the search.
 */
package app.network

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchActorLauncher(
    private val repository: PsRepository,
    private val onSuccess: (String) -> Unit,
    private val onError: (String) -> Unit
) : (String, String) -> Job {
    override fun invoke(tmdbApiKey: String, actorName: String): Job {
        return repository.scope.launch {
            searchActorTask(tmdbApiKey, actorName, repository, onSuccess, onError)
        }
    }
}
