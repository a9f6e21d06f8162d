package network

import app.network.LoginResponseHandler
import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope

/** The plans a device can be activated on (GetPlansListResponse JSON) for [callback]. */
internal fun FetchPlanListCoroutine(repository: LoginResponseHandler, url: String, callback: SdkErrorListener): suspend CoroutineScope.() -> Unit =
    { repository.get(url, callback) }
