/*
 * Fetches a VPN list for a URL and hands it to caller-supplied listeners. VpnBuilder collects the
 * URL and the success and error listeners, and execute copies them onto a new PSVpnRequest before
 * calling init. init reports an error at once when the URL is null or empty. Otherwise it launches
 * the repository's getVpn in the repository's coroutine scope, with an SdkCallback that reacts
 * only to VPN responses and errors. Listeners must be set before execute, because they are copied
 * at that moment and later changes to the builder do not reach the running request.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.DnsInfoModel
import app.network.PsRepository
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkrequest.builders.PSVpnRequestBuilder
import callbacks.SdkCallback
import java.io.InputStream
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSVpnRequest : KoinComponent {

    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null
    /**
     * Koin's inject resolves lazily, so the repository is first looked up when init takes the
     * non-empty URL branch.
     */
    private val psApiRepository: PsRepository by inject()

    private fun init(url: String?) {
        // A null or empty URL never reaches the network: the error listener gets a null throwable
        // with code -1, and with no error listener nothing happens at all.
        if (url.isNullOrEmpty()){
            hErrorListener?.let { ErrorNotifier.notifyError(null, -1, it) }
        }
        else{
            val callback = object: SdkCallback {

                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                override fun onSdkError(t: Throwable) {
                    // Failures from getVpn are reported with code 1, which keeps them apart from
                    // the -1 used for a missing URL.
                    hErrorListener?.let { ErrorNotifier.notifyError(t, 1, it) }

                }
                override fun onSdkToken(token: String) {}
                override fun onSdkVpnResponse(vpn: VpnModel) {
                    // vpn.vpnList is wrapped in a new ArrayList to match the listener's
                    // ArrayList<VPN> parameter.
                    this@PSVpnRequest.hSuccessListener?.let { it(ArrayList(vpn.vpnList)) }
                }
                override fun onSdkResponse(o: Any?) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
            }
            psApiRepository.scope.launch { psApiRepository.getVpn(callback, url) }
        }

    }
    class VpnBuilder() : PSVpnRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null
        private var hUrl: String? = null

        /**
         * pass the vpn url
         * @param url [String]
         * @constructor
         */
        constructor(url: String) : this() {
            this.hUrl = url
        }

        /**
         * set response callback and receive data response successes
         * and return data types
         * @param listener function the have response params as [ArrayList<VPN>]
         * @return [VpnBuilder]
         */
        override fun onResponse(listener: (ArrayList<VPN>) -> Unit): VpnBuilder{
            this.hSuccessListener= listener
            return this
        }

        /**
         * set response callback and receive specific error cases
         * @param listener function the have response params as [PSError]
         * @return [VpnBuilder]
         */
        override fun onError(listener: (PSError) -> Unit): VpnBuilder{
            this.hErrorListener= listener
            return this
        }


        /**
         * execute the vpn request with the given url
         */
        fun execute(){
            // Each execute builds a separate request object, so calling it twice starts two
            // independent fetches with the same listeners.
            val vpnRequest = PSVpnRequest()
            vpnRequest.hSuccessListener = hSuccessListener
            vpnRequest.hErrorListener = hErrorListener
            vpnRequest.init(hUrl)
        }
    }
}
