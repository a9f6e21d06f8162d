package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.searchActorTask(
    apiKey: String,
    personName: String,
    repository: PsRepository,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    // Fills the TMDB person-search template with the key and the searched name.
    val url = "https://api.themoviedb.org/3/search/person?${"api_key=tmdb_api_key"}&query=tmdb_search"
        .replace("tmdb_api_key", apiKey)
        .replace("tmdb_search", personName)
    // Upstream failures go to onError as their message, empty when it is null; the collector's
    // own exceptions are not caught here.
    repository.fetchGetUrl(url)
        .flowOn(Dispatchers.IO)
        .catch { error -> onError(error.message.orEmpty()) }
        .collect(ErrorRelayRomeo(onError, this, onSuccess))
}
