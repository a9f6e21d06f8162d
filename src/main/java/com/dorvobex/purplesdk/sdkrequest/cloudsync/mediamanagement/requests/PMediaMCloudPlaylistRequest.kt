/*
 * Keeps the active profile's favourite flags and watch history. Each builder creates a new
 * request, copies its listeners in and starts one job on an IO scope. Jobs call the cloud
 * synchronously through execute and write rows with userDataDao or historyDao. cloud() decides
 * whether a favourite job talks to the server: without it a change stays local and a fetch answers
 * with an empty list. Favourite rows are found by connection, local profile, content type and
 * content id, and history items are inserted one by one as received.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.network.PsApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMPlaylistRequestBuilder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import session.PsDataSession
import util.ErrorBodyParser

/**
 * The active profile's favourites and watch history, kept locally and synced with the media
 * cloud while cloud sync is on. Results reach the listeners on main: (200, payload), or a
 * PSCloudError (27 with the cloud's message, 1 when the call failed on the way).
 */
class PMediaMCloudPlaylistRequest : KoinComponent {
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    internal val psData: PsDataSession by inject()
    /**
     * Resolved on first use through DatabaseResolver, which is given this request.
     */
    internal val psDatabase: PSDatabase by lazy(DatabaseResolver(this))
    internal val psMediaManagementCloudApiRepository: PsApiRepository by inject()
    /**
     * SupervisorJob keeps a failed job from cancelling the scope; IO suits the blocking calls.
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun sendSuccessResponse(status: Int, response: Any?) {
        launchOnMain { hSuccessListener?.invoke(status, response) }
    }

    fun sendErrorResponse(error: PSCloudError) {
        launchOnMain { hErrorListener?.invoke(error) }
    }

    /** Runs [block] off the main thread; a failed cloud call is reported. */
    private fun launchJob(block: suspend () -> Unit) {
        // Any Exception ends here, database failures included, not only cloud ones.
        dbScope.launch {
            try {
                block()
            } catch (e: Exception) {
                sendErrorResponse(PSCloudError(e, if (e is exceptions.NetworkException) 27 else 1, e.message))
            }
        }
    }

    /** The body of a cloud call, or its refusal as a NetworkException with the cloud's message. */
    internal fun <T> execute(call: Call<T>): T? {
        // Call.execute blocks the current thread until the reply arrives.
        val response = call.execute()
        // With no parsable error message, the HTTP status message is used.
        if (!response.isSuccessful) throw exceptions.NetworkException(ErrorBodyParser.message(response.errorBody()?.string()) ?: response.message())
        // A successful reply without a body gives null.
        return response.body()
    }

    private val api get() = psMediaManagementCloudApiRepository.psApiInterface
    /**
     * Read from the session on each access, so a job sees the profile active when it runs; 0 when
     * none is.
     */
    private val connectionId get() = psData.connectionInfo.uid
    private val localProfileId get() = psData.activeProfile?.uid ?: 0L

    /** The cloud base and the active profile's cloud id, when cloud sync is on and both are known. */
    internal fun cloud(): Pair<String, String>? {
        // A null result, in any of these three cases, keeps the caller local only.
        if (!PurpleSDK.isCloudSyncOn()) return null
        val base = PurpleSDK.userMediaDataBaseUrl ?: return null
        return base to (psData.activeProfile?.profileId ?: return null)
    }

    /**
     * A miss yields a new, unsaved row that the caller inserts.
     */
    private fun localRow(type: String, contentId: String) =
        psDatabase.userDataDao().getAll(connectionId, localProfileId).firstOrNull { it.contentId == contentId && it.contentType == type }
            ?: UserDataManageModel(contentId = contentId, contentType = type, connectionId = connectionId, localProfileId = localProfileId)

    private fun updateFavourite(type: PSContentType, contentId: String, isFavourite: Boolean) = launchJob {
        val row = localRow(type.type, contentId)
        row.favourite = isFavourite
        row.profileId = psData.activeProfile?.profileId
        // The cloud step precedes the insert: if it throws, nothing local is written and the error
        // is reported.
        cloud()?.let { (base, profileId) ->
            if (isFavourite) {
                val body = execute(api.addFavourite(ErrorBodyParser.favouritesUrl(base), mapOf("profile_id" to profileId, "content_type" to type.type, "content_id" to contentId, "content_url" to "")))
                // A reply without id stores an empty favouriteId, which fetchFavourites treats as
                // missing and resends in bulk.
                row.favouriteId = JSONObject(body?.string() ?: "").optString("id")
            } else {
                // Only a known cloud id is deleted remotely; the local id is cleared either way.
                row.favouriteId?.takeIf { it.isNotEmpty() }?.let { execute(api.deleteFavourite(ErrorBodyParser.favouritesUrl(base) + "/" + it)) }
                row.favouriteId = null
            }
        }
        // With sync off favouriteId is left as it was, so a favourite set offline goes up with the
        // next fetchFavourites.
        psDatabase.userDataDao().insert(row)
        sendSuccessResponse(200, "")
    }

    /**
     * Local favourites the cloud lacks go up in one bulk call, then every cloud favourite is
     * marked locally; the success payload is the cloud's list.
     */
    private fun fetchFavourites() = launchJob {
        val (base, profileId) = cloud() ?: return@launchJob sendSuccessResponse(200, emptyList<MediaFavouriteModel>())
        val url = ErrorBodyParser.favouritesUrl(base)
        // A row favourited while sync was off qualifies; one with a cloud id does not.
        val pending = psDatabase.userDataDao().getAll(connectionId, localProfileId).filter { it.favourite && it.favouriteId.isNullOrEmpty() && it.contentId != null }
        if (pending.isNotEmpty()) {
            val favourites = pending.map { DataFavouriteModel(profile_id = profileId, content_type = it.contentType, content_id = it.contentId, content_url = it.contentUrl ?: "") }
            // The bulk reply is ignored; ids come from the list fetched next.
            execute(api.updateBulkFavourites("$url/bulk", BulkFavouriteRequest(favourites)))
        }
        val text = execute(api.getFavourites("$url?profile_id=$profileId"))?.string()
        val list = Gson().fromJson(text, Array<MediaFavouriteModel>::class.java).toList()
        for (favourite in list) {
            // Entries without content_id are skipped, and local favourites missing from the cloud
            // list stay marked.
            val row = localRow(favourite.content_type ?: "", favourite.content_id ?: continue)
            row.favourite = true
            row.favouriteId = favourite.id
            row.profileId = profileId
            psDatabase.userDataDao().insert(row)
        }
        sendSuccessResponse(200, list)
    }

    private fun fetchHistory() = launchJob {
        // The base URL, or an empty string when unset, goes to FetchAllHistoryCallback; this path
        // makes no cloud() check itself.
        FetchAllHistoryCallback(this)(PurpleSDK.userMediaDataBaseUrl ?: "")
    }

    /** The cloud's history of the active profile is kept locally; the success payload is the list. */
    internal fun saveHistory(list: List<HistoryAPIResponseModel>) {
        for (item in list) {
            // historyId stays null when the item's id is null; skiptime "125" gives 125, while
            // null or "12.5" gives 0.
            psDatabase.historyDao().insert(
                HistoryModel(
                    historyId = item.id?.toString(), connectionId = connectionId, localProfileId = localProfileId,
                    profileId = item.profile_id, contentId = item.content_id, contentType = item.content_type,
                    season = item.season, episodeId = item.episode, watchedDuration = item.skiptime?.toLongOrNull() ?: 0,
                )
            )
        }
        sendSuccessResponse(200, list)
    }

    /**
     * Runs on the caller's thread; a refused GET throws NetworkException before anything is saved.
     */
    internal fun fetchHistoryOf(base: String, profileId: String) {
        val text = execute(api.getHistory(ErrorBodyParser.historyUrl(base) + "?profile_id=" + profileId))?.string()
        saveHistory(Gson().fromJson(text, Array<HistoryAPIResponseModel>::class.java).toList())
    }

    abstract class Builder : PMediaMPlaylistRequestBuilder {
        protected var hSuccessListener: ((Int, Any?) -> Unit)? = null
        protected var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Listeners are copied when execute runs; ones set later don't reach that request.
         */
        protected fun request() = PMediaMCloudPlaylistRequest().also {
            it.hSuccessListener = hSuccessListener
            it.hErrorListener = hErrorListener
        }
    }

    class UpdateFavouriteBuilder : Builder() {
        /**
         * Without setRequiredParams, execute uses MOVIE, an empty id and false, so it unmarks.
         */
        private var contentType = PSContentType.MOVIE
        private var contentId = ""
        private var isFavourite = false

        fun setRequiredParams(contentType: PSContentType, contentId: String, isFavourite: Boolean) = apply {
            this.contentType = contentType
            this.contentId = contentId
            this.isFavourite = isFavourite
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }
        fun execute() = request().updateFavourite(contentType, contentId, isFavourite)
    }

    class FetchFavouritesBuilder : Builder() {
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }
        fun execute() = request().fetchFavourites()
    }

    class FetchHistoryBuilder : Builder() {
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }
        fun execute() = request().fetchHistory()
    }
}

/** Cloud history of the current profile, once the premium check has passed. */
internal class FetchAllHistoryByProfile(private val request: PMediaMCloudPlaylistRequest, private val baseUrl: String) : (String) -> Unit {
    /**
     * Calls fetchHistoryOf directly, so it blocks and can throw NetworkException to its caller.
     */
    override fun invoke(profileId: String) = request.fetchHistoryOf(baseUrl, profileId)
}

/**
 * Through saveHistory the list is stored and the success listener hears it.
 */
internal fun fetchAllHistoryFromCloudMediaMUpdateList(request: PMediaMCloudPlaylistRequest, list: List<HistoryAPIResponseModel>) =
    request.saveHistory(list)
