/*
 * Reacts to a login-type and stream-type callback for a fetch request by launching the matching
 * login coroutine on the auth data source's scope, and passes the raw response body along. Only
 * ONESTREAM logins start anything: VOD goes to the portal login coroutine with a VodLoginListener,
 * and SERIES goes to the series coroutine with an ActorsSeriesListNotifier.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.sync.PortalLoginCoroutine
import app.sync.SeriesLoginCoroutine
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import login.ConnectionBuilder
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch

internal class LoginStreamTypeLambda(private val builder : ConnectionBuilder, private val request : PSFetchDataRequest, private val responseBody : String)  : Function2<PSLoginType, PSStreamType, Unit> {

    override fun invoke(loginType : PSLoginType, streamType : PSStreamType) {
        when {
            // The stream type tested is the builder's own, and the streamType argument is never
            // read.
            loginType == PSLoginType.ONESTREAM && builder.streamType == PSStreamType.VOD -> {

                val authDataSource = request.psAuthData
                authDataSource.scope.launch(block = PortalLoginCoroutine(authDataSource, loginType, responseBody, VodLoginListener(request)))
            }
            loginType == PSLoginType.ONESTREAM && builder.streamType == PSStreamType.SERIES -> {

                val authDataSource = request.psAuthData
                authDataSource.scope.launch(block = SeriesLoginCoroutine(authDataSource, loginType, responseBody, ActorsSeriesListNotifier(request)))
            }
            else -> {
            }
        }
    }
}
