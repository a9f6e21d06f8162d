/*
 * Builds a search URL from the stream type, API key and query fields, then runs OmdbSearchFlow on
 * Dispatchers.IO, passes each value to OmdbSearchTransform and collects with OmdbResultCollector.
 */
package app.network

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import login.ConnectionBuilder

class OmdbSearchLoader(
    private val streamType: PSStreamType,
    private val apiKey: String,
    private val query: ConnectionBuilder<String, Int, Int>,
    private val repository: PsRepository,
    private val callback: Function1<Any?, Unit>,
    private val resultCallback: Function1<Any?, Unit>
) {
    suspend fun load(collector: CoroutineScope) {
        // Placeholders are filled by plain text replacement; the search term is URL-encoded. A
        // series with term X, season 1 and episode 2 gives t=X&season=1&episode=2. Every other
        // stream type sends type=MOVIE.
        val url = if (streamType == PSStreamType.SERIES)
            "http://www.omdbapi.com/?apikey=omdb_api_key&t=omdb_search&season=omdb_season&episode=omdb_episode".replace(
                "omdb_api_key", apiKey
            ).replace("omdb_search", URLEncoder.encode(query.searchTerm.toString(), "UTF-8"))
                .replace("omdb_season", query.season.toString())
                .replace("omdb_episode", query.episode.toString()) else
            "http://www.omdbapi.com/?apikey=omdb_api_key&t=omdb_search&type=MOVIE".replace(
                "omdb_api_key", apiKey
            ).replace("omdb_search", URLEncoder.encode(query.searchTerm.toString(), "UTF-8"))
        // callback goes to both the per-value transform and the final collector, while
        // resultCallback goes only to the collector. Only the upstream request moves to
        // Dispatchers.IO, and the onEach step and collection run in the caller's context.
        OmdbSearchFlow(repository, url)
            .flowOn(Dispatchers.IO)
            .onEach(OmdbSearchTransform(callback))
            .collect(OmdbResultCollector(resultCallback, collector, callback))
    }
}
