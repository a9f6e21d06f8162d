/*
 * Passes on only errors and plain responses. Errors go straight to the wrapped listener. A
 * response starts StreamListLambda in the repository's scope, carrying the stream type and
 * connection builder. Every other callback does nothing.
 */
package app.network

import callbacks.SdkCallback
import login.ConnectionBuilder
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.launch
import java.io.InputStream

internal class ForwardingSdkListener(
    private val repository: PsRepository,
    private val streamType: PSStreamType,
    private val listener: SdkCallback,
    private val scope: ConnectionBuilder
) : SdkCallback {
    override fun onSdkError(t: Throwable) {
        listener.onSdkError(t)
    }

    override fun onSdkCategory(categories: ArrayList<*>) {}

    override fun onSdkResponse(response: Any?) {
        // onSdkResponse returns at once, and the stream list work runs in the launched coroutine.
        repository.scope.launch(block = StreamListLambda(repository, streamType, response, listener, scope))
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}
