/*
 * Reads and writes the active profile's lock and hide settings for categories. Each builder makes
 * a new request object, copies its listeners in and starts one job on that object's IO scope,
 * where launchJob turns any thrown exception into an error callback. The fetch path copies the
 * cloud list into category rows. ParentalControlProfileLookup sends one change to the cloud and
 * then calls updateLocal, which stores and reports the row. Category rows are found by connection,
 * local profile, content type and category id, with contentId NULL.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.network.PsApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMMParentalControlRequestBuilder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import params.RequestParams
import session.PsDataSession
import util.ErrorBodyParser

/**
 * Parental control of the active profile: locked and hidden categories, kept locally and synced
 * with the media cloud while cloud sync is on. Listeners hear on main, as PMediaMCloudPlaylistRequest's.
 */
class PMMParentalControlRequest : KoinComponent {
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    internal val psData: PsDataSession by inject()
    internal val psDatabase: PSDatabase by inject()
    internal val pSMediaManagementCloudApiRepository: PsApiRepository by inject()
    /**
     * SupervisorJob keeps a failed job from cancelling the scope; IO suits the blocking database
     * and execute() calls.
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Results hop to main through launchOnMain; with no listener set they are dropped.
     */
    fun sendSuccessResponse(status: Int, response: Any?) {
        launchOnMain { hSuccessListener?.invoke(status, response) }
    }

    fun sendErrorResponse(error: PSCloudError) {
        launchOnMain { hErrorListener?.invoke(error) }
    }

    /**
     * NetworkException maps to code 27 and any other Exception to 1, separating the cloud's
     * refusals from local failures.
     */
    internal fun launchJob(block: suspend () -> Unit) {
        dbScope.launch {
            try {
                block()
            } catch (e: Exception) {
                sendErrorResponse(PSCloudError(e, if (e is exceptions.NetworkException) 27 else 1, e.message))
            }
        }
    }

    /** The active profile's row of a category (contentId NULL), made when there is none. */
    internal fun categoryRow(type: String, categoryId: String?): UserDataManageModel {
        val connectionId = psData.connectionInfo.uid
        // Falls back to 0 with no active profile, so such rows sit under profile 0.
        val localProfileId = psData.activeProfile?.uid ?: 0L
        // A miss yields a new, unsaved row; callers insert it.
        return psDatabase.userDataDao().getAll(connectionId, localProfileId)
            .firstOrNull { it.contentId == null && it.categoryId == categoryId && it.contentType == type }
            ?: UserDataManageModel(contentType = type, categoryId = categoryId, connectionId = connectionId, localProfileId = localProfileId)
    }

    private fun updateParentalControl(params: RequestParams) = launchJob {
        // Without setRequiredParams this is null: error code 6, no database or cloud work.
        val update = params.updateParentalControl
            ?: return@launchJob sendErrorResponse(PSCloudError(IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"))
        // content_id serves as the category id, here and in updateLocal, so both reach the same
        // row.
        val row = categoryRow(update.content_type.type, update.content_id)
        ParentalControlUpdateLambda(this, params)(PurpleSDK.userMediaDataBaseUrl ?: "", update, row.controlId ?: "")
    }

    /** The cloud's locked and hidden categories are marked locally; the payload is the cloud's list. */
    private fun fetchParentalControl() = launchJob {
        val base = PurpleSDK.userMediaDataBaseUrl
        val profileId = psData.activeProfile?.profileId
        // Sync off, no base URL or no cloud profile id each give success with an empty list and no
        // local change.
        if (!PurpleSDK.isCloudSyncOn() || base == null || profileId == null) return@launchJob sendSuccessResponse(200, emptyList<ParentalControlModel>())
        val response = pSMediaManagementCloudApiRepository.psApiInterface.getSettings(ErrorBodyParser.parentalControlUrl(base) + "?profile_id=" + profileId).execute()
        if (!response.isSuccessful) throw exceptions.NetworkException(ErrorBodyParser.message(response.errorBody()?.string()))
        val list = Gson().fromJson(response.body()?.string(), Array<ParentalControlModel>::class.java).toList()
        for (item in list) {
            // Reusing a stored row keeps its controlId and contentUrl; a null content_type matches
            // rows stored with an empty type.
            val row = categoryRow(item.content_type ?: "", item.category_id)
            row.lock = item.lock
            row.hide = item.hide
            row.categoryTitle = item.category_title
            row.profileId = item.profile_id
            // If an insert throws midway, earlier items stay stored and only the error is
            // reported.
            psDatabase.userDataDao().insert(row)
        }
        sendSuccessResponse(200, list)
    }

    class UpdateParentalControlBuilder : PMMParentalControlRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var update: UpdateParentalControl? = null

        fun setRequiredParams(update: UpdateParentalControl) = apply { this.update = update }
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        /**
         * Each execute builds a new request, so listeners set on the builder afterwards don't
         * reach it.
         */
        fun execute() = PMMParentalControlRequest().apply {
            hSuccessListener = this@UpdateParentalControlBuilder.hSuccessListener
            hErrorListener = this@UpdateParentalControlBuilder.hErrorListener
            updateParentalControl(RequestParams().also { it.updateParentalControl = update })
        }
    }

    class FetchParentalControlBuilder : PMMParentalControlRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        fun execute() = PMMParentalControlRequest().apply {
            hSuccessListener = this@FetchParentalControlBuilder.hSuccessListener
            hErrorListener = this@FetchParentalControlBuilder.hErrorListener
            fetchParentalControl()
        }
    }
}

/** The change is written to the active profile's category row ([controlId]: the cloud's id of it). */
internal fun updateLocal(request: PMMParentalControlRequest, params: RequestParams, controlId: String? = null) {
    // With no update this returns silently, and no listener is called.
    val update = params.updateParentalControl ?: return
    val row = request.categoryRow(update.content_type.type, update.content_id)
    // Null lock or hide keeps the stored value, so a row with lock true given lock null and hide
    // true ends with lock true and hide true; title and URL are replaced even by null.
    row.lock = update.lock ?: row.lock
    row.hide = update.hide ?: row.hide
    row.categoryTitle = update.category_name
    row.contentUrl = update.content_url
    // A null controlId keeps the stored one.
    controlId?.let { row.controlId = it }
    request.psDatabase.userDataDao().insert(row)
    request.sendSuccessResponse(200, row)
}

/** Sends the change of the profile [invoke] is given to the cloud, then writes it locally with the cloud's id. */
internal class ParentalControlProfileLookup(
    private val controlId: String,
    private val update: UpdateParentalControl,
    private val request: PMMParentalControlRequest,
    private val baseUrl: String,
    private val params: RequestParams,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        // Blocking call on the caller's thread; content_id and category_id both carry
        // update.content_id, and a null lock or hide is sent as "false".
        val response = request.pSMediaManagementCloudApiRepository.psApiInterface.updateSettings(
            ErrorBodyParser.parentalControlUrl(baseUrl), mapOf(
                "profile_id" to profileId, "content_type" to update.content_type.type, "content_id" to (update.content_id ?: ""),
                "category_id" to (update.content_id ?: ""), "content_url" to update.content_url,
                "category_title" to (update.category_name ?: ""), "lock" to (update.lock ?: false).toString(),
                "hide" to (update.hide ?: false).toString(),
            )
        ).execute()
        // Throws before updateLocal, so a refused change is not stored.
        if (!response.isSuccessful) throw exceptions.NetworkException(ErrorBodyParser.message(response.errorBody()?.string()))
        // optString gives an empty string for a reply without id, and ifEmpty then falls back to
        // the constructor's controlId: {"id":"42"} stores 42.
        updateLocal(request, params, JSONObject(response.body()?.string() ?: "").optString("id").ifEmpty { controlId })
    }
}
