package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.DnsInfoModel
import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import kotlinx.coroutines.launch
import login.ConnectionBuilder
import java.io.InputStream

/**
 * Answer of the login server to a code, PIN or device request: its playlists are saved and the
 * result goes to [LoginCodeCallback]. A failed call is reported as code 1.
 */
internal class PerformLoginCallback(private val request: PSLoginRequest, private val builder: ConnectionBuilder) : SdkCallback {
    override fun onSdkResponse(o: Any?) {
        val authData = request.getPsAuthData()
        authData.scope.launch { authData.savePlaylists(o as? String, builder, LoginCodeCallback(request, builder)) }
    }

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { ErrorNotifier.notifyError(t, 1, it) }
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
