/*
 * Looks up movies and series by title on a remote backend through JSON requests and, when allowed,
 * falls back to scraping on background coroutines or in a WebView. findOrUploadMovie and
 * findOrUploadEpisode each build a fresh NoCodeBackendApi, wrap their handler objects and send a
 * title search; those handlers receive the shouldScrape flag and the callback. The create and
 * update helpers turn OMDBMovie or OMDBEpisode models into request bodies. Being a singleton
 * object, newsHeadlines, startIndex and endIndex are shared by every caller.
 */
package com.dorvobex.imdbscrapper

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.annotation.Keep

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.ext.removeLeadingNumber
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie
import com.dorvobex.imdbscrapper.models.SearchSeriesModel
import com.dorvobex.imdbscrapper.models.ext.toCreateEpisodeRequestBody
import com.dorvobex.imdbscrapper.models.ext.toCreateMovieRequestBody
import com.dorvobex.imdbscrapper.models.ext.toEpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.ext.toMovieCreateRequest
import com.dorvobex.imdbscrapper.web.AdvancedWebView

import api.ErrorListener
import api.MovieSearchSuccess
import api.NoCodeBackendApi
import api.SeriesSearchSuccess
import api.UpdateEpisodeError
import api.UpdateEpisodeSuccess
import api.UpdateMovieError
import api.UpdateMovieSuccess
import api.WebViewListener

import scraper.AndroidBridge
import scraper.MovieErrorHandler
import imdb.scraper.MovieScrapeCoroutine
import scraper.Navigator
import scraper.SeriesErrorHandler
import scraper.SeriesListResponseHandler
import scraper.SeriesResultHandler
import imdb.scraper.SeriesScrapeCoroutine
import imdb.scraper.WebPageFetcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Keep
object PScrapper {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsHeadlines: Elements

    var startIndex = 0
    var endIndex = -1

    fun createMovieAPICall(
        apiCalling: NoCodeBackendApi,
        request: MovieCreateRequest
    ) {
        val json = request.toCreateMovieRequestBody()
        // Sends the serialized request to the movie create endpoint, with WebViewListener and
        // ErrorListener as the success and error listeners.
        NoCodeBackendApi.request(
            11111,
            "https://api.nocodebackend.com/create/movies?Instance=INSTANCE_ID",
            json,
            WebViewListener,
            ErrorListener
        )
    }

    /**
     * Returns the tt id from a path such as /title/tt123/, or null for a null url or no match; the
     * trailing slash is required, so /title/tt123 alone gives null.
     */
    private fun extractTitleId(url: String?): String? {
        val regex = Regex("/title/(tt\\d+)/")
        return regex.find(url ?: "")?.groupValues?.get(1)
    }

    /**
     * Strips a leading number, a dot and exactly one whitespace: "3. Dark" becomes "Dark", but
     * "3.Dark" stays unchanged, unlike removeLeadingNumber.
     */
    fun extractTitles(title: String): String {
        return title.replace(Regex("^\\d+\\.\\s"), "")
    }

    /**
     * Recurses one item per call from index and returns the first anchor whose h3 text, leading
     * number removed, starts with targetTitle ignoring case, plus that title and rating. With no
     * match it returns the first list item itself (not its anchor), targetTitle and an empty
     * rating; an empty list makes elements[0] throw, which is caught and gives a null element.
     * Example: "1. Dark", "2. Dark Matter" with target "dark matter" skip index 0 and return index
     * 1.
     */
    fun findContentElement(
        elements: Elements,
        targetTitle: String,
        index: Int
    ): Triple<Element?, String?, String?> {
        // Handle the base case when the index exceeds the list size
        if (index >= elements.size) {
            return try {
                Triple(elements[0], targetTitle, "")
            } catch (e: Exception) {
                e.localizedMessage
                Triple(null, targetTitle, "")
            }
        }

        // Extract anchor element
        val anchor = elements[index].select("a.ipc-title-link-wrapper").first()

        // Get title from <h3>
        val title = anchor?.selectFirst("h3.ipc-title__text")
            ?.text()
            ?.removeLeadingNumber()

        // Get rating from <span>
        val rating = anchor?.selectFirst("span.ipc-rating-star--rating")
            ?.text()
            ?.removeLeadingNumber()

        // Check if the title starts with targetTitle (case-insensitive)
        if (title?.startsWith(targetTitle, true) == true) {
            return Triple(anchor, title, rating)
        }

        // Recursive call for the next index
        return findContentElement(elements, targetTitle, index + 1)
    }


    fun findOrUploadEpisodeInnerScrapSeries(
        shouldScrape : Boolean,
        title : String,
        apiCalling: NoCodeBackendApi,
        context: Activity,
        seriesName: String,
        seasonNumber: String,
        inner: (String) -> Unit,
        isMatchFirst: Boolean,
        request: SearchSeriesModel
    ) {
        // Nothing happens when shouldScrape is false; otherwise the scrape's results go to a
        // SeriesResultHandler built from these arguments.
        if (shouldScrape) {
            // scrap episode nothing found locally
            scrapSeries(title, isMatchFirst, apiCalling,
                SeriesResultHandler(context, seriesName, seasonNumber,
                    apiCalling, inner, request))
        }
    }

    fun findOrUploadMovieInnerScrapMovie(
        webCode: String?,
        apiCalling: NoCodeBackendApi,
        shouldScrape: Boolean,
        title: String,
        inner: (String) -> Unit
    ) {
        // A non-null webCode is parsed by Gson as an OMDBMovie and uploaded without scraping;
        // malformed JSON makes Gson throw JsonSyntaxException, which is not caught here. A null
        // webCode scrapes only when shouldScrape is true.
        if (webCode != null) {
            // found on imdbapi
            val appObject = Gson().fromJson(webCode.toString(), OMDBMovie::class.java)
            val requestMovie = appObject.toMovieCreateRequest()
            createMovieAPICall(apiCalling, requestMovie)

        } else {
            if (shouldScrape) {
                scrapMovie(title, apiCalling, inner)
            }
        }
    }

    fun loadWebSeriesInWebView(
        context: Activity,
        seasonNumber: String,
        episodeNumber: String,
        apiCalling: NoCodeBackendApi,
        finalWebUrl: String,
        episodeImdbId: (String) -> Unit,
        episodeId: Int?
    ) {
        // A WebView must be created and used on the main thread, so the whole setup is posted to
        // the main looper and runs after this method returns.
        Handler(Looper.getMainLooper()).post {

            val webView =
                AdvancedWebView(context).apply {
                    setListener(context, WebPageFetcher(this))
                    // Exposes the bridge to page JavaScript under the name AndroidInterface.
                    addJavascriptInterface(
                        AndroidBridge(
                            context,
                            apiCalling,
                            episodeId,
                            seasonNumber,
                            episodeNumber,
                            episodeImdbId
                        ),
                        "AndroidInterface"
                    )
                    setMixedContentAllowed(false)
                    setDesktopMode(true)
                    settings.setAllowFileAccess(false)
                }
            webView.loadUrl(finalWebUrl)

            webView.setPadding(0, 0, 0, 0)
            // The initial scale is a percentage, so 1 starts the page at 1 percent zoom.
            webView.setInitialScale(1)
            webView.getSettings().setLoadWithOverviewMode(false)
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setBuiltInZoomControls(false)
            webView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY)
            // setRendererPriorityPolicy exists only from API 26, hence the check;
            // waivedWhenNotVisible true lets the renderer priority drop while the view is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
            }
        }
    }


    private fun scrapMovie(title: String, apiCalling: NoCodeBackendApi, inner: (String) -> Unit) {
        // Each call makes a new IO scope that is not stored, so the scrape cannot be cancelled
        // from here.
        CoroutineScope(Dispatchers.IO).launch {
            MovieScrapeCoroutine(title, inner, apiCalling)
        }.start()
    }

    private fun scrapSeries(
        title: String,
        isCompulsary: Boolean,
        apiCalling: NoCodeBackendApi,
        inner: (String, Int?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            SeriesScrapeCoroutine(title, isCompulsary, apiCalling, inner)
        }.start()
    }

    fun updateEpisodeResponse(
        apiCalling: NoCodeBackendApi,
        id: String,
        episodeId: Int?,
        episode: OMDBEpisode
    ) {
        // id is concatenated into the path without URL encoding, so an id of 42 targets
        // /update/episodes/42; episodeId goes only into the request body conversion.
        val request = episode.toEpisodeCreateRequest(episodeId)
        NoCodeBackendApi.request(
            22222,
            "https://api.nocodebackend.com/update/episodes/" + id + "?Instance=INSTANCE_ID",
            request.toCreateEpisodeRequestBody(),
            UpdateEpisodeSuccess,
            UpdateEpisodeError
        )
    }

    fun updateMovieResponse(
        apiCalling: NoCodeBackendApi,
        id: String,
        movie: OMDBMovie
    ) {
        // Same pattern as updateEpisodeResponse, using the movie update path and the movie
        // listeners.
        val request = movie.toMovieCreateRequest()
        NoCodeBackendApi.request(
            22222,
            "https://api.nocodebackend.com/update/movies/" + id + "?Instance=INSTANCE_ID",
            request.toCreateMovieRequestBody(),
            UpdateMovieSuccess,
            UpdateMovieError
        )
    }


    fun findOrUploadEpisode(
        context: Activity,
        seriesName: String,
        episodeCode: String?,
        seasonNumber: String,
        episodeNumber: String,
        shouldScrape: Boolean,
        seriesTitle: String?,
        episodeImdbId: (String) -> Unit
    ) {
        val apiCalling = NoCodeBackendApi()

        val seriesListResponse = SeriesListResponseHandler(apiCalling,
            episodeCode,
            seasonNumber,
            episodeNumber,
            shouldScrape,
            seriesName,
            context,
            episodeImdbId,
            seriesTitle)

        val errorHandler = SeriesErrorHandler(shouldScrape,
            seriesName,
            apiCalling,
            context,
            seasonNumber,
            episodeNumber,
            episodeImdbId)

        // The search body is {"title": seriesName} built by Gson; SeriesSearchSuccess wraps the
        // list handler, and SeriesErrorHandler is the error listener.
        NoCodeBackendApi.request(
            11111,
            "https://api.nocodebackend.com/search/series?Instance=INSTANCE_ID"
            , Gson().toJson(mapOf("title" to seriesName)),
            SeriesSearchSuccess(seriesListResponse),
            errorHandler
        )
    }

    fun findOrUploadMovie(
        movieName: String,
        shouldScrape: Boolean,
        details: String?,
        movieImdbId: (String) -> Unit
    ) {

        val apiCalling = NoCodeBackendApi()

        val movieListResponse =
            Navigator(details, apiCalling, shouldScrape, movieName, movieImdbId)

        val errorHandler = MovieErrorHandler(details, apiCalling, shouldScrape, movieName, movieImdbId)

        // Same search flow as findOrUploadEpisode: Navigator is wrapped in MovieSearchSuccess, and
        // both it and MovieErrorHandler get details, shouldScrape and the callback.
        NoCodeBackendApi.request(
            11111,
            "https://api.nocodebackend.com/search/movies?Instance=INSTANCE_ID"
            , Gson().toJson(mapOf("title" to movieName)),
            MovieSearchSuccess(movieListResponse),
            errorHandler
        )
    }

}
