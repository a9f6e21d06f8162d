/*
 * Logs in against the DNS entries in the request's data model. If the listener carries a DNS
 * title, the matching entry's URL is used for a code login. Otherwise every entry is queried with
 * the given credentials and each answer goes to initDnsResponse.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSUseFor
import kotlinx.coroutines.launch
import login.ConnectionBuilder
import app.network.DnsInfoModel
import util.ErrorBodyParser

class InitDnsLoginAction(private val request: PSLoginRequest, private  val listener: ConnectionBuilder) :(username:String,pwd:String,resellerCode:String)->Unit {
    override  fun invoke(
        username: String,
        pwd: String,
        resellerCode: String
    ) {
        val title = listener.dnsTitle
        if (title != null) {
            // An entry matches when the title equals either its title or its URL; with no match,
            // the error listener, if set, is notified through ErrorNotifier.
            request.psData.dataModel.dnsArray.find { it.mDnsTitle == title || title == it.mUrl }?.let {
                // loginType and url are set on the listener before it is handed to login.
                listener.apply {
                    loginType = PSLoginType.LOGIN_WITH_CODE
                    url = it.mUrl
                }
               // The login outcome is passed to connect as a full code login.
               request.psApiRepository.login(listener) { s, data, li ->
                    request.connect(data = data, status = s, listener = li, type = PSLoginType.LOGIN_WITH_CODE, useFor = PSUseFor.FULL_LOGIN)
                }
            } ?: request.hErrorListener?.let { ErrorNotifier.notifyError(null, 11, it) }
            ?: request.hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
        } else {
            val list = arrayListOf<DnsInfoModel>()
            // Credentials are built once and shared by every model, and index keeps each model's
            // position in dnsArray.
            val credential = ErrorBodyParser.credentials(username, pwd)
            request.psData.dataModel.dnsArray.forEachIndexed { index, dnsModel ->
                list.add(
                    DnsInfoModel(
                        index = index,
                        postUrl = ErrorBodyParser.postUrl(dnsModel.mUrl),
                        credentials = credential,
                        getUrl = ErrorBodyParser.getUrl(dnsModel.mUrl, username, pwd),
                        id = dnsModel.mDnsId
                    )
                )
            }
            request.psApiRepository.apply {
                scope.launch {
                    // This is launched in the repository's scope, so invoke returns before any
                    // answer arrives; resellerCode reaches initDnsResponse as pin.
                    list.parallel(this@apply) { dnsResponse, dnsUrl ->
                        initDnsResponse(dnsUrl = dnsUrl, dnsResponse = dnsResponse, listener = listener, request = request,pin = resellerCode)
                    }
                }

            }
        }
    }
}
