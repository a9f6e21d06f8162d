/*
 * Passes an optional PSError to the caller's error callback by launching CloudErrorCallback
 * through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSError

internal suspend fun reportErrorCoroutine(callback: (PSError) -> Unit, ex: PSError?) {
    launchOnMain(CloudErrorCallback(callback, ex))
}
