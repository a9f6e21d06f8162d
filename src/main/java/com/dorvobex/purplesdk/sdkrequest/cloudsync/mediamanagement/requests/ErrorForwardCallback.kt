/*
 * Adapts an error callback so that each PSError is handed to ReportErrorCoroutine on the request's
 * dbScope, not on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import kotlinx.coroutines.launch

/** Forwards a [PSError] to [callback] from the database scope. */
class ErrorForwardCallback(
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: (PSError) -> Unit,
) : (PSError) -> Unit {
    override fun invoke(it: PSError) {
        request.dbScope.launch {
            ReportErrorCoroutine(callback, it)()
        }
    }
}
