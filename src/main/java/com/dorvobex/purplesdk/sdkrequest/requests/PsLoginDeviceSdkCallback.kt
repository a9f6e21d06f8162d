/*
 * Handles the SDK response of the ip lookup step of a device-code login and passes the "ip" field
 * on to an ActivateDeviceLoginCallback. That callback is built with the same request, builder,
 * device code and app name. Errors reach the request's error listener with code 1, and every other
 * SDK event is ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import callbacks.SdkCallback
import java.io.InputStream
import org.json.JSONObject
import login.ConnectionBuilder
import parser.ResponseParser

class PsLoginDeviceSdkCallback(
    private val request: PSLoginRequest,
    private val builder: ConnectionBuilder,
    private val deviceCode: String,
    private val appName: String
) : SdkCallback {
    override fun onSdkResponse(o: Any?) {
        // A new activation callback is created for each response. Responses that are not a String,
        // or whose text the JSONObject constructor rejects, both fall back to an empty ip, so
        // activation still goes ahead.
        val handleIpResponse: (String) -> Unit =
            ActivateDeviceLoginCallback(request, builder, deviceCode, appName)
        // passes the "ip" field of a string response, an empty string otherwise
        try {
            (o as? String)?.let { handleIpResponse(ResponseParser.getString(JSONObject(it), "ip")) } ?: handleIpResponse("")
        } catch (e: Exception) { handleIpResponse("") }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkError(t: Throwable) {
        // Nothing is reported when the request has no error listener.
        request.hErrorListener?.let { ErrorNotifier.notifyError(t, 1, it) }
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
}
