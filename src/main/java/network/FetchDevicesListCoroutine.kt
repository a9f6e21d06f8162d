package network

import app.network.LoginResponseHandler
import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope

/** The account's devices (GetDeviceResponse JSON) for [callback]. */
internal fun FetchDevicesListCoroutine(repository: LoginResponseHandler, url: String, callback: SdkErrorListener): suspend CoroutineScope.() -> Unit =
    { repository.get(url, callback) }
