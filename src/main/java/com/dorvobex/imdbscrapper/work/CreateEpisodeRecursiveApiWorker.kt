/*
 * Rebuilds a list of HTML elements from a JSON file and posts one episode-creation request to a
 * backend for each element it handles. doWork reads the input data, parses each stored HTML string
 * back into a Jsoup element, creates the API client, and then calls createEpisode at startIndex.
 * createEpisode takes the IMDb id from an element's title link and the season, episode and title
 * from its title text. It does not call itself; instead it hands this worker, the element list and
 * the series id to the callback objects wrapped in the response listeners.
 */
package com.dorvobex.imdbscrapper.work

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import com.dorvobex.imdbscrapper.ext.parseSeasonEpisodeTitle
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.ext.toCreateEpisodeRequestBody
import api.ErrorResponseListener
import api.NoCodeBackendApi
import api.SuccessResponseListener
import callbacks.RecursiveErrorCallback
import callbacks.RecursiveSuccessCallback
import org.json.JSONArray
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import java.io.File

class CreateEpisodeRecursiveApiWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * This field is assigned in doWork before createEpisode runs, so calling createEpisode any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiCalling: NoCodeBackendApi
    var startIndex: Int = 0
    var seriesId = 0

    // Recursive function to process each element
    fun createEpisode(
        elements: Elements,
        index: Int,
        seriesId: Int?
    ) {
        if (index >= elements.size) {
            return // Base case: stop recursion when all elements are processed
        }

        val item: Element = elements[index]

        // When no title link is found, the value is null and a null href is passed on.
        val getImdbId = item.select("a.ipc-title-link-wrapper").first()

        val id = extractImdbIdFromTitle(getImdbId?.attr("href"))

        // The pattern removes a leading number, a dot and one whitespace character, so "12. Pilot"
        // becomes "Pilot".
        val title = item.select("div.ipc-title__text")
            .text()
            .replace(Regex("""^\d+\.\s"""), "")
        // The result is used as a triple in the order season, episode, title.
        val seasonEpisodeTitle = parseSeasonEpisodeTitle(title)

        val body = item.toString()

        val episodeCreationRequest = EpisodeCreateRequest(
            episode = seasonEpisodeTitle.second,
            imdbID = id,
            season = seasonEpisodeTitle.first,
            seasonsId = seriesId,
            Title = seasonEpisodeTitle.third
        )

        // Define callbacks
        val successCallback = RecursiveSuccessCallback(
            this,
            elements,
            seriesId,
        )

        val errorCallback = RecursiveErrorCallback(
            this,
            elements,
            seriesId
        )

        apiCalling.postRequest(
            11111,
            "https://api.nocodebackend.com/create/episodes?Instance=YOUR_INSTANCE_ID",
            episodeCreationRequest.toCreateEpisodeRequestBody(),
            SuccessResponseListener(successCallback),
            ErrorResponseListener(errorCallback)
        )
    }

    override fun doWork(): Result {
        // When the key is missing, the series id defaults to 1.
        seriesId = inputData.getInt("seriesId", 1) // Get the series ID from inputData
        val filePath = inputData.getString("filePath")
        if (filePath == null) {
            return Result.failure()
        }

        // When no startIndex is supplied, processing starts at 1, so the element at index 0 is not
        // posted.
        startIndex = inputData.getInt("startIndex", 1)
        val endIndex = inputData.getInt("endIndex", 1)

        // Read the elements from the file
        val file = File(filePath)
        if (!file.exists()) {
            return Result.failure()
        }

        val elementsJson = file.readText()
        // A file that is not a JSON array of strings throws here, before the try block, so the
        // retry path does not catch it.
        val jsonArray = JSONArray(elementsJson)
        val elements = Elements()

        for (i in 0 until jsonArray.length()) {
            val elementHtml = jsonArray.getString(i)
            // Each string is parsed as a full document, and the first child of its body is kept;
            // an empty body makes child(0) throw.
            elements.add(org.jsoup.Jsoup.parse(elementHtml).body().child(0))
        }

        // Initialize API
        apiCalling = NoCodeBackendApi()

        // Start processing from the specified start index
        return try {
            createEpisode(elements, startIndex,  seriesId)
            // Success only means that createEpisode returned without throwing; responses passed to
            // the callbacks do not change this Result.
            Result.success()
        } catch (e: Exception) {
            val errorMessage = "Error during API calls: ${e.message}"
            Log.e("CreateEpisodeWorker", errorMessage, e)
            Result.retry()
        }
    }

}
