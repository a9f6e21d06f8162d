/*
 * Passes the Throwable and the PSError callback unchanged to CloudErrorMessageCoroutine, which is
 * started through launchOnMain from this suspend call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSError

/** Reports [error] to [callback] on the main thread. */
class ReportErrorOnMainJob(
    private val callback: (PSError) -> Unit,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        launchOnMain { CloudErrorMessageCoroutine(callback, error)() }
    }
}
