/*
 * Calls clearPrefWithKey for six stored login, media, connection and profile keys, waits on every
 * deferred from listOfClearCloudDatabase, then runs the callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import prefs.PrefKey as PrefKeys
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.awaitAll

internal class ClearLoginDataRequest(
    private val request: PSDbRequest,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        request.clearPrefWithKey(PrefKeys.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN)
        request.clearPrefWithKey(PrefKeys.PS_KEY_MEDIA_M_ACCESS_TOKEN)
        request.clearPrefWithKey(PrefKeys.PS_KEY_PURPLE_USER_LOGIN_C_MODEl)
        request.clearPrefWithKey(PrefKeys.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl)
        request.clearPrefWithKey(PrefKeys.PS_KEY_CONNECTION_INFO_MODEL)
        request.clearPrefWithKey(PrefKeys.PS_KEY_PROFILE_INFO_MODEL)


        // awaitAll suspends until all deferreds finish and throws if any of them fails, in which
        // case the callback never runs.
        request.listOfClearCloudDatabase().awaitAll()

        launchOnMain {
            callback.invoke()
        }
    }
}
