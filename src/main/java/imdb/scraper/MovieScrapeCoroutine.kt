/*
 * Searches IMDb for a title, limited to feature films and TV movies, and takes the result that
 * PScrapper.findContentElement picks from the result rows. It reports the extracted IMDb id
 * through onMovieId, then sends the id, rating and searched title to the backend through
 * PScrapper.createMovieAPICall.
 */
package imdb.scraper

import android.util.Log
import backend.NoCodeBackendApi
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import org.jsoup.Jsoup
import java.net.URLEncoder

class MovieScrapeCoroutine(
    private val searchTitle: String,
    private val onMovieId: (String) -> Unit,
    private val apiService: NoCodeBackendApi
) {
    suspend fun scrape() {
        // The title is URL-encoded as UTF-8, so spaces and symbols in it stay inside the title
        // query parameter.
        val url = "https://www.imdb.com/search/title/?title=${URLEncoder.encode(searchTitle, "UTF-8")}&title_type=feature,tv_movie"
        val doc = Jsoup.connect(url).header("Accept-Language", "en-US").get()
        val contentElements = doc.select("div.ipc-metadata-list-summary-item__c")
        val (filmElement, imdbName, ratings) = PScrapper.findContentElement(contentElements, searchTitle, 0)
        val imdbId = extractImdbIdFromTitle(filmElement?.attr("href"))
        Log.d("INDEXXX", "scrapMovie: Name $imdbName imdbID $imdbId")
        // The id is reported before the create call starts, so the callback has already run
        // whatever that call does.
        onMovieId(imdbId)
        val request = MovieCreateRequest(
            imdbId = imdbId, imdbRating = ratings,
            name = searchTitle )
        PScrapper.createMovieAPICall(apiService, request)
    }
}
