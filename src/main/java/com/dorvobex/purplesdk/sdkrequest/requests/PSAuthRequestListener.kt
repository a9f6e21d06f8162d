/*
 * Receives repository callbacks for a PSAuthRequest login. A response is passed with the
 * connection builder to the auth data source, which reports through PSAuthResultHandler. An error
 * goes to the request's error listener as state 1, and the other callbacks are ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.DnsInfoModel
import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import login.ConnectionBuilder
import java.io.InputStream

internal class PSAuthRequestListener(private val request: PSAuthRequest, private val builder: ConnectionBuilder) : SdkCallback {
    override fun onSdkResponse(any: Any?) {
        request.psAuthData.handleLoginResponse(any, builder, false, null, null, PSAuthResultHandler(request))
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }

    override fun onSdkToken(token: String) {

    }

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let {
            ErrorNotifier.notifyError(t, 1, it)
        }
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {

    }

    override fun onSdkResponseWithDns(`object`: Any?, dnsInfoModel: DnsInfoModel) {

    }
}
