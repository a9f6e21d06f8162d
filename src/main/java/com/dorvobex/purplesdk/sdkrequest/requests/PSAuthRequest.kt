/*
 * Authenticates the stored connection. A caller sets optional URL, username, password, an update
 * flag and listeners on an AuthBuilder, and execute copies them onto a new PSAuthRequest and runs
 * init. init reads the saved connection from AppPrefs, applies any overrides, and routes by
 * connection type. Portal and ONESTREAM connections go through the repository login and then the
 * auth data source's response handler. Code-login playlists go through LoginGate, and other
 * playlists are fetched by URL. Results reach the caller only through the success and error
 * listeners, and errors carry numeric states given to ErrorNotifier.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.DnsInfoModel
import app.network.PsRepository
import app.sync.AuthDataSource
import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.builders.PSAuthRequestBuilder
import login.ConnectionBuilder
import errors.SdkAuthError
import java.io.InputStream
import org.koin.core.component.KoinComponent
import prefs.AppPrefs
import util.LoginGate

/**
 * A new instance is made for each execute call, and its fields are filled in before init runs.
 */
class PSAuthRequest : KoinComponent {

    private val TAG = "PSAuthRequest"

    /**
     * Both properties are built by their initializer on first access, so nothing is resolved
     * unless init reaches a branch that uses them.
     */
    internal val psApiRepository: PsRepository by lazy(PsApiRepositoryInitializer(this))

    internal val psAuthData: AuthDataSource by lazy(PsAuthDataInitializer(this))

    /**
     * A null override means init uses the value from the saved connection instead.
     */
    private var hBaseUrl: String? = null
    private var hUsername: String? = null
    private var hPassword: String? = null
    private var hIsUpdateConnection: Boolean = false
    /**
     * Called with 0 when a playlist that is not a code login returns its resource stream.
     */
    internal var hSuccessListener: ((psEmptyState: Int) -> Unit)? = null
    internal var hErrorListener: ((errorState: PSError) -> Unit)? = null

    private fun init() {
        // With no saved connection there is nothing to log in with, so the error listener gets
        // state 4 with no cause and no request is made.
        if (!AppPrefs.hasConnection()) {
            hErrorListener?.let {
                ErrorNotifier.notifyError(null, 4, it)
            }
            return
        }
        val builder = AppPrefs.getConnection()
        val builderModel = builder.loginCode

        val connectionBuilder = ConnectionBuilder().apply {
            setPlaylistName(builder.playlistName)
            setType(builder.type)
            // Only null falls back to the saved value: if setUrl was never called the stored
            // domainUrl is used, but an empty-string override is still applied.
            setUrl(if (null == hBaseUrl) builder.domainUrl else hBaseUrl)
            setUsername(if (null == hUsername) builder.username else hUsername)
            setPassword(if (null == hPassword) builder.password else hPassword)
            setLoginType(builder.loginType)
            setPlaylistType(builder.playlistType)
            setLoginCode(builder.loginCode)
            setPlaylistId(builder.playlistId)
            // The update flag always comes from the caller and never from the saved connection.
            setUpdateConnection(hIsUpdateConnection)
        }

        when (connectionBuilder.connectionType()) {
            PSConnectionType.PORTAL, PSConnectionType.ONESTREAM -> {
                psApiRepository.login(connectionBuilder, object : SdkCallback {
                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                    override fun onSdkError(t: Throwable) {
                        // Authentication errors map to state 4, the same state as a missing
                        // connection, and every other throwable maps to state 1.
                        if (t is SdkAuthError) {
                            hErrorListener?.let {
                                ErrorNotifier.notifyError(t, 4, it)
                            }
                        } else {
                            hErrorListener?.let {
                                ErrorNotifier.notifyError(t, 1, it)
                            }
                        }
                    }

                    override fun onSdkResponse(`object`: Any?) {
                        // This callback never calls hSuccessListener itself, because the result is
                        // reported through PortalAuthResultHandler.
                        psAuthData.handleLoginResponse(`object`, connectionBuilder, false, null, null, PortalAuthResultHandler(this@PSAuthRequest))
                    }

                    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                    override fun onSdkResponseWithDns(`object`: Any?, dnsInfoModel: DnsInfoModel) {}

                    override fun onSdkToken(token: String) {
                        // The token is kept on the builder for the following requests
                        connectionBuilder.token = token
                    }

                    override fun onSdkVpnResponse(vpn: VpnModel) {}
                })
            }
            PSConnectionType.PLAYLIST -> {
                // Code logins go through LoginGate with the playlist URL and username, and the
                // other playlist logins fetch the URL directly.
                if (connectionBuilder.loginType() == PSLoginType.CODELOGIN) {
                    val callback = PlaylistCredentialCallback(this, connectionBuilder)
                    // takeIf keeps the callback only when runIfNotNull returns non-null; otherwise
                    // the elvis branch sends state 6 asking for credentials.
                    callback.takeIf { LoginGate.runIfNotNull(connectionBuilder.playlistUrl(), connectionBuilder.username(), callback) != null }
                        ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                } else {
                    // A missing playlist URL becomes an empty string, and fetchResource is still
                    // called with it.
                    val url = connectionBuilder.playlistUrl() ?: ""
                    psApiRepository.fetchResource(object : SdkCallback {
                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                        override fun onSdkResponse(`object`: Any?) {}
                        override fun onSdkResponseInInputStream(inputStream: InputStream) {
                            // Success is reported as soon as a stream arrives, and the stream is
                            // not read here.
                            hSuccessListener?.invoke(0)
                        }

                        override fun onSdkToken(token: String) {}
                        override fun onSdkError(t: Throwable) {
                            hErrorListener?.let {
                                ErrorNotifier.notifyError(t, 1, it)
                            }
                        }

                        override fun onSdkVpnResponse(vpn: VpnModel) {}
                        override fun onSdkResponseWithDns(`object`: Any?, dnsInfoModel: DnsInfoModel) {

                        }
                    }, url)
                }
            }
            else -> hErrorListener?.let {
                // Connection types other than PORTAL, ONESTREAM and PLAYLIST are reported with
                // state 5 and no cause.
                ErrorNotifier.notifyError(null, 5, it)
            }
        }
    }

    /**
     * Collects options and creates the request only in execute, so options set after execute do
     * not affect that run.
     */
    class AuthBuilder : PSAuthRequestBuilder {

        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hIsUpdateConnection: Boolean = false

        fun setPassword(password: String) = apply { this.hPassword = password }

        fun setUrl(baseUrl: String) = apply { this.hBaseUrl = baseUrl }

        fun setUsername(username: String) = apply { this.hUsername = username }
        fun updateConnection(hIsUpdateConnection: Boolean) = apply { this.hIsUpdateConnection = hIsUpdateConnection }

        override fun onResponse(listener: (Int) -> Unit): AuthBuilder = apply { this.hSuccessListener = listener }

        override fun onError(listener: (PSError) -> Unit): AuthBuilder = apply { this.hErrorListener = listener }

        /**
         * Each call builds and runs a fresh request, and when a listener was never set, that
         * outcome is dropped silently.
         */
        fun execute() {
            val psAuthRequest = PSAuthRequest().apply {
                hSuccessListener = this@AuthBuilder.hSuccessListener
                hErrorListener = this@AuthBuilder.hErrorListener
                hBaseUrl = this@AuthBuilder.hBaseUrl
                hUsername = this@AuthBuilder.hUsername
                hPassword = this@AuthBuilder.hPassword
                hIsUpdateConnection = this@AuthBuilder.hIsUpdateConnection
            }
            psAuthRequest.init()
        }
    }
}
