/*
 * Searches IMDb across series, films, episodes, TV movies and miniseries, and takes the result
 * chosen by PScrapper.findContentElement. It then extracts that result's IMDb id. When saveToApi
 * is set, the title, id and rating are posted as JSON to the backend, and SeriesIdCallback or
 * SeriesErrorCallback later report through onResult. Otherwise onResult gets the id with null at
 * once.
 */
package imdb.scraper

import backend.NoCodeBackendApi
import backend.SeriesIdListener
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import java.net.URLEncoder
import org.json.JSONObject
import org.jsoup.Jsoup

class SeriesScrapeCoroutine(
    private val title: String,
    private val saveToApi: Boolean,
    private val apiService: NoCodeBackendApi,
    private val onResult: (String, Int?) -> Unit
) {

    suspend fun scrape() {
        val url = "https://www.imdb.com/search/title/?title=${URLEncoder.encode(title, "UTF-8")}&title_type=tv_series,feature,tv_episode,tv_movie,tv_miniseries"
        val doc = Jsoup.connect(url).header("Accept-Language", "en-US").get()
        val contentElements = doc.select("div.ipc-metadata-list-summary-item__c")
        val (filmElement, imdbName, ratings) = PScrapper.findContentElement(contentElements, title, 0)
        val imdbId = extractImdbIdFromTitle(filmElement?.attr("href"))
        if (saveToApi) {
            val idSuccessCallback = SeriesIdCallback(onResult, imdbId)
            val idErrorCallback = SeriesErrorCallback(onResult, imdbId)
            NoCodeBackendApi.sendRequest(
                11111,
                "https://api.nocodebackend.com/create/series?Instance=YOUR_INSTANCE_ID",
                """{"title" : ${JSONObject.quote(title)},"imdb_id" : "$imdbId","imdb_rating" : "$ratings"}""",
                SeriesIdListener(idSuccessCallback),
                idErrorCallback
            )
        } else {
            onResult(imdbId, null)
        }
    }

}
