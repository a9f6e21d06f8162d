/*
 * Sends a parental-control lock or hide setting for one content item to the cloud for a given
 * profile id, launching the fetch on the repository scope. The lambda builds the parameter map,
 * FetchAndCollectContinuation posts it to the add-parental-control URL, and
 * AddParentalControlToCloudCallback receives the result along with the request and the caller's
 * RequestParams.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import kotlinx.coroutines.launch
import app.network.FetchAndCollectContinuation
import params.RequestParams
import urls.addParentalControlUrl

internal class AddParentalControlLambda(
    private val control: UpdateParentalControl,
    private val request: PMMParentalControlRequest,
    private val endpoint: String,
    private val callback: RequestParams
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val params = HashMap<String, Any>()
        params["profile_id"] = profileId
        params["content_type"] = control.content_type.type
        params["content_id"] = if (control.content_id.isNullOrEmpty()) "" else control.content_id!!
        params["content_url"] = control.content_url
        params["category_id"] = if (control.content_id.isNullOrEmpty()) "" else control.content_id!!
        // A missing category name becomes an empty string, and a missing lock or hide flag becomes
        // false, so each key has a non-null value.
        params["category_title"] = control.category_name ?: ""
        params["lock"] = control.lock ?: false
        params["hide"] = control.hide ?: false

        val repository = request.pSMediaManagementCloudApiRepository
        repository.scope.launch(
            block = FetchAndCollectContinuation(
                repository,
                endpoint.addParentalControlUrl(),
                params,
                AddParentalControlToCloudCallback(request, callback)
            )
        )
    }
}
