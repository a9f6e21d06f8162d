/*
 * Handles the SDK response of the ip lookup step of a MAC-key login and passes the "ip" field to
 * an ActivateMacLoginCallback. That callback is built with the same request, builder, MAC key and
 * app name. Failures reach the request's error listener with code 1, and the remaining SDK events
 * are ignored.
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

class PsLoginIpSdkCallback(
    private val request: PSLoginRequest,
    private val builder: ConnectionBuilder,
    private val macKey: String,
    private val appName: String,
) : SdkCallback {

    override fun onSdkResponse(o: Any?) {
        // Built again for each response. A non-String response and a JSON parsing exception both
        // lead to the callback receiving an empty string in place of an ip.
        val onCallback: (String) -> Unit = ActivateMacLoginCallback(request, builder, macKey, appName)

        // passes the "ip" field of a string response, an empty string otherwise
        try {
            (o as? String)?.let { onCallback(ResponseParser.getString(JSONObject(it), "ip")) } ?: onCallback("")
        } catch (_: Exception) {
            onCallback("")
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkError(t: Throwable) {
        // Nothing is reported when no error listener was set on the request.
        request.hErrorListener?.let { ErrorNotifier.notifyError(t, 1, it) }
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
}
