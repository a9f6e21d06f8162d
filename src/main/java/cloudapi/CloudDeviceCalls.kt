/*
 * Sends the user cloud's device requests: activating a device for a plan, adding a device and
 * deleting one. Each method first passes its nullable inputs through LoginGate.withCredentials. It
 * then builds the endpoint URL from the current user base URL, appends the token with
 * CloudUrls.withToken and hands the URL, any body and the caller's listener to the injected
 * repository. The reply reaches the caller only through that listener.
 */
package cloudapi

import app.network.LoginResponseHandler
import app.util.LoginGate
import callbacks.SdkErrorListener
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.ErrorBodyParser

/** The user cloud's device calls; each returns null, sending nothing, when a value is missing. */
internal object CloudDeviceCalls : KoinComponent {
    private val repository: LoginResponseHandler by inject()
    /**
     * A getter, so every call reads the base URL afresh instead of keeping the value from first
     * use.
     */
    private val base get() = PurpleSDK.getPurpleUserBaseUrl()

    /**
     * Returns Unit once the request is handed over, or null with the listener never called when
     * the token, device id or plan id is null.
     */
    fun activateDevice(token: String?, deviceId: String?, planId: String?, callback: SdkErrorListener): Unit? =
        LoginGate.withCredentials(token, deviceId, planId) { t, d, p ->
            repository.activateDevice(CloudUrls.withToken(ErrorBodyParser.activateDeviceUrl(base), t), mapOf("device_id" to d, "plan_id" to p), callback)
        }

    fun addDevice(token: String?, model: AddDeviceModel?, callback: SdkErrorListener): Unit? =
        LoginGate.withCredentials(token, model) { t, m -> repository.addDevice(CloudUrls.withToken(ErrorBodyParser.addDeviceUrl(base), t), m, callback) }

    fun deleteDevice(token: String?, deviceId: String?, callback: SdkErrorListener): Unit? =
        LoginGate.withCredentials(token, deviceId) { t, d -> repository.deleteDevice(CloudUrls.withToken(ErrorBodyParser.deleteDeviceUrl(base, d), t), callback) }
}
