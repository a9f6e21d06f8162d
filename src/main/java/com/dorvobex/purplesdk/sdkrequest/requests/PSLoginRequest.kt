/*
 * Turns a login request, gathered by one of the nested builders, into the network and database
 * work for its login type, and reports the outcome through a success listener that gets an Int
 * code and an error listener that gets a PSError. Each builder's execute creates a new
 * PSLoginRequest, copies its listeners onto it and calls the private init with a filled
 * ConnectionBuilder. init switches on loginType and takes one of three routes: a credential check
 * through LoginGate, a direct fetch or post through the PsRepository, or
 * AuthDataSource.authenticate. Responses go to loader and callback objects that are built with
 * this request. The internal members such as mackeyLogin, activateDeviceLogin,
 * fetchMacKeyPlaylist, addCloudSyncUserPlaylist and addCloudSuccess are not called from init and
 * are open to other code in the module. Repositories and the database are created lazily on first
 * use, and follow-up work runs on dbScope, the auth data scope or the cloud repository's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import callbacks.SdkCallback
import callbacks.SdkErrorListener
import login.ConnectionBuilder
import app.core.CountlyEventTracker
import session.PsDataSession
import app.network.ApiRepository
import app.network.DnsInfoModel
import app.network.filteredSearch
import app.network.PsRepository
import app.sync.ActivateDeviceLoader
import app.sync.AuthDataSource
import app.sync.LoginResolverLoader
import app.sync.QrCodeLoader
import app.util.LoginGate
import app.util.emptyBody
import app.util.normalizeUrl
import util.addPlaylistUrl
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import java.io.InputStream

/**
 * One instance serves one login attempt, because every builder's execute constructs a new
 * PSLoginRequest. Its listeners and its lazily created dependencies therefore belong to that
 * attempt only and are never shared with a later execute call.
 */
class PSLoginRequest : KoinComponent {

    /**
     * Each dependency below is created on first access, by the initializer object given to lazy
     * together with this request. Kotlin's default synchronized lazy mode creates it at most once,
     * even if callbacks on different threads read it at the same time.
     */
    private val psDatabase: PSDatabase by lazy(PSDatabaseProvider(this))
    internal fun getPsDatabase() = psDatabase

    /**
     * The internal getters return the same lazily created instances. Code that is handed this
     * request reads the repositories, database and session through them and does not create its
     * own.
     */
    internal fun getPsApiRepository() = psApiRepository
    private val psApiRepository: PsRepository by lazy(LoginServiceProvider(this))

    internal fun getPsCloudPlaylistApiRepository() = psCloudPlaylistApiRepository
    private val psCloudPlaylistApiRepository: ApiRepository by lazy(PSLoginClientProvider(this))

    internal fun getPsAuthData() = psAuthData
    private val psAuthData: AuthDataSource by lazy(AuthDataKoinLambda(this))


    internal fun getPsData() = psData
    private val psData: PsDataSession by lazy(ResolveLoginRepository(this))


    internal fun getPsCountlyEvent() = psCountlyEvent
    private val psCountlyEvent: CountlyEventTracker by lazy(ResolveSettingsRepository(this))


    /**
     * A builder's execute sets this before init runs. Every call site uses a safe call, so a null
     * listener silently drops results of that kind and does not throw.
     */
    internal var hSuccessListener: ((Int) -> Unit)? = null
    /**
     * Codes used in this class are 6 for a missing credential, 1 for a failed request, 2 for a
     * response with no String body, and -1 for a login type init does not handle. Codes 1, 2 and
     * -1 go through ErrorNotifier, and code 6 is built here directly.
     */
    internal var hErrorListener: ((PSError) -> Unit)? = null


    /**
     * SupervisorJob stops one failed child coroutine from cancelling its siblings or the scope.
     * Dispatchers.Default keeps database writes and follow-up actions off the thread that
     * delivered the network callback.
     */
    val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * init is an ordinary private method, not a constructor block, so nothing happens until a
     * builder calls it. On the gated branches, a null result from LoginGate.withCredentials
     * becomes PSError code 6 on the error listener, so every value passed to the gate must be set
     * on the builder beforehand.
     */
    private fun init(hConnectionBuilder: ConnectionBuilder) {
        when (hConnectionBuilder.loginType) {
            PSLoginType.XSTREAM, PSLoginType.ONESTREAM -> {
                // These two types go straight to the provider's login, without the credential check
                // the other branches apply.
                getPsAuthData().authenticate(
                    hConnectionBuilder,
                    CloudSyncResultListener(hConnectionBuilder, this)
                )
            }

            // Only url and playlistName pass through the gate. epgUrl, playlistId, uid and
            // updatePlaylist travel on the same ConnectionBuilder that PlaylistUrlLambda receives,
            // without being checked here.
            PSLoginType.M3U -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.url,
                    hConnectionBuilder.playlistName,
                    PlaylistUrlLambda(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // The activation gate checks loginCode and macKey before MacKeyLoginAction is built
            // with this request and the builder.
            PSLoginType.ACTIVATE_DEVICE -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.loginCode,
                    hConnectionBuilder.macKey,
                    MacKeyLoginAction(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // MacKeyLoginBuilder fills macId from getPsData().macAddress() before calling init.
            // The values checked here are therefore that device address and the key the builder
            // was given.
            PSLoginType.MAC_KEY -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.macId,
                    hConnectionBuilder.macKey,
                    IpCheckLoginCallback(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // The gate receives four things: a server list, the username, the password and the
            // DnsLoginAction. Example: with dnsName null and dnsArray entries whose mUrl values
            // are a, null and b, the list is [a, b]. An array with no non-null mUrl gives null,
            // not an empty list.
            PSLoginType.DNS_LOGIN -> {
                // Without a chosen server, every server of the config's dnsArray is tried in turn.
                LoginGate.withCredentials(
                    hConnectionBuilder.dnsName?.let { listOf(it) }
                        ?: getPsData().config.dnsArray.mapNotNull { it.mUrl }.takeIf { it.isNotEmpty() },
                    hConnectionBuilder.username,
                    hConnectionBuilder.password,
                    DnsLoginAction(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // The code is appended to config.app_api_endpoint with no separator and no encoding.
            // For example, an endpoint ending in /code/ and the code X7 give /code/X7. If
            // loginCode is null, no request is made and error code 6 is reported.
            PSLoginType.LOGIN_WITH_CODE -> {
                hConnectionBuilder.loginCode?.let { code ->
                    val url = getPsData().config.app_api_endpoint + code
                    // Only onSdkResponse and onSdkError act on the result. The other SdkCallback
                    // hooks are intentionally empty for a plain URL fetch.
                    getPsApiRepository().fetchUrl(object : SdkCallback {
                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                        override fun onSdkResponse(hPayload: Any?) {
                            // A null payload and a payload of another type both fail this cast, so
                            // both end in error code 2 with no throwable.
                            val body = hPayload as? String
                            body?.let {
                                // The loader is constructed inside getPsAuthData().scope, so
                                // handling the body runs in that scope and not on the thread that
                                // delivered the response.
                                getPsAuthData().scope.launch {
                                    LoginResolverLoader(
                                        it,
                                        hConnectionBuilder,
                                        getPsAuthData(),
                                        LoginCodeCallback(this@PSLoginRequest, hConnectionBuilder)
                                    )
                                }
                            } ?: run {
                                hErrorListener?.let { ErrorNotifier.notifyError(null, 2, it) }
                            }
                        }

                        override fun onSdkError(hThrowable: Throwable) {
                            // On this path the original throwable is passed along with code 1, so
                            // the caller sees the network cause.
                            hErrorListener?.let { ErrorNotifier.notifyError(hThrowable, 1, it) }
                        }

                        override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                        override fun onSdkResponseWithDns(hPayload: Any?, dnsInfoModel: DnsInfoModel) {}

                        override fun onSdkToken(token: String) {}

                        override fun onSdkVpnResponse(vpn: VpnModel) {}
                    }, url)
                } ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // USER_ID_PIN_REGISTER and USER_ID_PIN run the same check and the same PerformLogin
            // action. They differ only in the url that UserIdPinBuilder puts on the builder:
            // onlineRegister for registering and onlineLogin for logging in.
            PSLoginType.USER_ID_PIN_REGISTER -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.url,
                    hConnectionBuilder.userId,
                    hConnectionBuilder.userPin,
                    PerformLogin(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            PSLoginType.USER_ID_PIN -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.url,
                    hConnectionBuilder.userId,
                    hConnectionBuilder.userPin,
                    PerformLogin(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // QR_CODE and CODELOGIN share this check and CodeLoginAction. Both builders that
            // produce these types set url to config.onlineLogin.
            PSLoginType.QR_CODE -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.url,
                    hConnectionBuilder.loginCode,
                    CodeLoginAction(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            // Registration needs only url. An empty body is posted to it, and a null url reports
            // code 6 without any request.
            PSLoginType.QR_CODE_REGISTER -> {
                hConnectionBuilder.url?.let { onlineUrl ->
                    getPsApiRepository().postRequest(
                        onlineUrl,
                        emptyBody(),
                        null,
                        object : SdkCallback {
                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                            // Any payload, null included, is passed uncast to QrCodeLoader, which
                            // is run inside the auth data scope. Unlike the other branches, there
                            // is no code 2 path here.
                            override fun onSdkResponse(hPayload: Any?) {
                                getPsAuthData().scope.launch {
                                    QrCodeLoader(
                                        hPayload,
                                        getPsAuthData(),
                                        LoginStatusCallback(
                                            this@PSLoginRequest,
                                            hConnectionBuilder
                                        )
                                    ).run()
                                }
                            }

                            override fun onSdkError(hThrowable: Throwable) {
                                hErrorListener?.let { ErrorNotifier.notifyError(hThrowable, 1, it) }
                            }

                            override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                            override fun onSdkResponseWithDns(hPayload: Any?, dnsInfoModel: DnsInfoModel) {}

                            override fun onSdkToken(token: String) {}

                            override fun onSdkVpnResponse(vpn: VpnModel) {}
                        })
                } ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            PSLoginType.CODELOGIN -> {
                LoginGate.withCredentials(
                    hConnectionBuilder.url,
                    hConnectionBuilder.loginCode,
                    CodeLoginAction(this, hConnectionBuilder)
                ) ?: hErrorListener?.invoke(
                    PSError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6
                    )
                )
            }

            else -> {
                // Reached by any type not listed above, including a null loginType. It reports
                // code -1 with no throwable and makes no request.
                hErrorListener?.let { ErrorNotifier.notifyError(null, -1, it) }
            }
        }
    }

    /**
     * Public form of the LOGIN_WITH_CODE fetch that takes a finished URL. A String body goes to
     * LoginResolverLoader with a LoginCodeCallback in the auth data scope, a body that is not a
     * String gives code 2, and a failed fetch gives code 1.
     */
    fun callDNSCodeModeApi(url: String, hConnectionBuilder: ConnectionBuilder) {
        getPsApiRepository().fetchUrl(object : SdkCallback {
            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

            override fun onSdkResponse(hPayload: Any?) {
                val body = hPayload as? String
                body?.let {
                    getPsAuthData().scope.launch {
                        LoginResolverLoader(
                            it,
                            hConnectionBuilder,
                            getPsAuthData(),
                            LoginCodeCallback(this@PSLoginRequest, hConnectionBuilder)
                        )
                    }
                } ?: run {
                    hErrorListener?.let { ErrorNotifier.notifyError(null, 2, it) }
                }
            }

            override fun onSdkError(hThrowable: Throwable) {
                hErrorListener?.let { ErrorNotifier.notifyError(null, 1, it) }
            }

            override fun onSdkResponseInInputStream(inputStream: InputStream) {}

            override fun onSdkResponseWithDns(hPayload: Any?, dnsInfoModel: DnsInfoModel) {}

            override fun onSdkToken(token: String) {}

            override fun onSdkVpnResponse(vpn: VpnModel) {}
        }, url)
    }

    /**
     * Posts the device's MAC details, IP address, app name and key as a multipart form to the
     * verify-device endpoint. A String reply is passed to getPsAuthData().parse together with a
     * MacKeyLoginCallback for the same builder.
     */
    internal fun mackeyLogin(
        connectionBuilder: ConnectionBuilder,
        ipAddress: String,
        macKey: String,
        application: String
    ) {
        // The address is stored on the builder before the post, so the callback created below
        // holds exactly the value sent as both mac_address and mac_id.
        val macAddress = getPsData().macAddress()
        connectionBuilder.macAddress = macAddress

        // When dev mode is on, config.verifyDevice is replaced by a fixed development endpoint.
        // activateDeviceLogin uses the same switch.
        getPsApiRepository().postRequest(
            if (PurpleSDK.isDevModeOn()) "https://dev.login.example/api/verifyDeviceCode" else getPsData().config.verifyDevice,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mac_type", getPsData().macType(PurpleSDK.sdkContext))
                .addFormDataPart("mac_address", macAddress)
                .addFormDataPart("ip_address", ipAddress)
                .addFormDataPart("device_type", getPsData().deviceType())
                .addFormDataPart("platform", "Android")
                .addFormDataPart("app_name", application)
                .addFormDataPart("mac_id", macAddress)
                .addFormDataPart("mac_key", macKey)
                .build(),
            null,
            object : SdkCallback {
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                override fun onSdkResponse(hPayload: Any?) {
                    val body = hPayload as? String
                    body?.let {
                        // parse is called directly on the response callback. The other paths here
                        // first launch a coroutine in the auth data scope.
                        getPsAuthData().parse(
                            it,
                            MacKeyLoginCallback(this@PSLoginRequest, connectionBuilder)
                        )
                    } ?: run {
                        // A body that is not a String, null included, is reported as code 2 with
                        // no throwable.
                        hErrorListener?.let { ErrorNotifier.notifyError(null, 2, it) }
                    }
                }

                override fun onSdkError(hThrowable: Throwable) {
                    hErrorListener?.let { ErrorNotifier.notifyError(hThrowable, 1, it) }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                override fun onSdkResponseWithDns(hPayload: Any?, dnsInfoModel: DnsInfoModel) {}

                override fun onSdkToken(token: String) {}

                override fun onSdkVpnResponse(vpn: VpnModel) {}
            }
        )
    }


    /**
     * Posts to the same verify-device endpoint as mackeyLogin, but identifies the device by
     * device_code instead of mac_id and mac_key. Unlike mackeyLogin, it does not store the MAC
     * address on the builder before sending.
     */
    internal fun activateDeviceLogin(
        connectionBuilder: ConnectionBuilder,
        ipAddress: String,
        code: String,
        application: String,
        macKey: String
    ) {
        getPsApiRepository().postRequest(
            if (PurpleSDK.isDevModeOn()) "https://dev.login.example/api/verifyDeviceCode" else getPsData().config.verifyDevice,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_code", code)
                .addFormDataPart("mac_type", getPsData().macType(PurpleSDK.sdkContext))
                .addFormDataPart("mac_address", getPsData().macAddress())
                .addFormDataPart("ip_address", ipAddress)
                .addFormDataPart("device_type", getPsData().deviceType())
                .addFormDataPart("platform", "Android")
                .addFormDataPart("app_name", application)
                .build(),
            null,
            object : SdkCallback {
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                override fun onSdkResponse(hPayload: Any?) {
                    val body = hPayload as? String

                    // Here neither a reply without a String body nor a failed request reaches
                    // hErrorListener directly. They go to ActivateDeviceEmptyResponseAction and
                    // ActivateDeviceFailureRequest respectively, both launched on dbScope with
                    // this request.
                    body?.let {
                        getPsAuthData().parse(
                            it,
                            MacKeyLoginCallback(this@PSLoginRequest, connectionBuilder)
                        )
                    }
                        ?: dbScope.launch {
                            ActivateDeviceEmptyResponseAction(this@PSLoginRequest)()
                        }
                }

                override fun onSdkError(hThrowable: Throwable) {
                    dbScope.launch {
                        ActivateDeviceFailureRequest(this@PSLoginRequest, hThrowable)()
                    }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                override fun onSdkResponseWithDns(hPayload: Any?, dnsInfoModel: DnsInfoModel) {}

                override fun onSdkToken(token: String) {}

                override fun onSdkVpnResponse(vpn: VpnModel) {}
            }
        )
    }


    // Add playlist to server
    internal fun addCloudSyncUserPlaylist(
        params: Map<String, String?>,
        connectionBuilder: ConnectionBuilder
    ) {
        // Count the saved connections that are already linked to a cloud playlist and user
        // The statement binds no parameters, so the query is acquired with an argument count of 0.
        // Empty strings are excluded as well as NULLs, so a blank playlistId or userId is not
        // counted as linked.
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
            0
        )
        // This is Room's check against running a blocking query inside a suspending transaction.
        // The count query below runs synchronously on the calling thread.
        getPsDatabase().assertNotSuspendingTransaction()
        val cursor: Cursor = getPsDatabase().query(query)
        // A cursor with no row counts as 0. The finally block closes the cursor and releases the
        // pooled query even if reading the value throws.
        val count = try {
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            query.release()
        }

        // With five or more linked connections and no playlist_id key in params, saving goes to
        // LoginLaunchOnMainAction and nothing is uploaded. Example: a count of 5 without
        // playlist_id is diverted; a count of 5 where playlist_id is present, even mapped to null,
        // is uploaded; a count of 4 is always uploaded.
        val shouldCurateBeforeSave = count >= 5L &&
            !params.containsKey("playlist_id")

        if (shouldCurateBeforeSave) {
            dbScope.launch { LoginLaunchOnMainAction(this@PSLoginRequest, connectionBuilder)() }
        } else {
            // The upload URL is built from the normalized Purple user base URL. filteredSearch
            // then runs in the cloud repository's own scope, not in dbScope.
            val repository = getPsCloudPlaylistApiRepository()
            val url = addPlaylistUrl(normalizeUrl(PurpleSDK.getPurpleUserBaseUrl()))
            val callback = object : SdkErrorListener {
                // A failed upload still ends in addCloudSuccess, so the login is reported with its
                // normal success code even when the cloud copy was not created.
                override fun onSdkError(hThrowable: Throwable) {
                    addCloudSuccess(connectionBuilder)
                }

                override fun onSdkResponse(hPayload: Any?) {
                    // The raw payload is processed by CloudPlaylistSyncAction on dbScope, together
                    // with this request and the same builder.
                    dbScope.launch { CloudPlaylistSyncAction(hPayload, this@PSLoginRequest, connectionBuilder)() }
                }

                fun onSdkToken(token: String) {}
            }
            // Null parameter values are sent as empty strings. For example, playlist_id mapped to
            // null becomes playlist_id mapped to an empty string, while the key stays present.
            repository.scope.launch { filteredSearch(this, repository, url, params.mapValues { it.value.orEmpty() }, callback) }
        }
    }


    /**
     * Starts SavePlaylistInfoRequest on dbScope and returns at once. This method reports nothing
     * about whether the save finishes.
     */
    internal fun updateLocalUserPlaylist(connectionBuilder: ConnectionBuilder) {
        dbScope.launch {
            SavePlaylistInfoRequest(this@PSLoginRequest,connectionBuilder)()
        }
    }

    /**
     * Collects activation settings. The device code goes into ConnectionBuilder.code, the login
     * type is whatever the caller passes, and hIsLogin is copied to isLogin as given.
     */
    class ActivateDeviceLoginBuilder(
        deviceCode: String,
        psLoginType: PSLoginType,
        private var hIsLogin: Boolean,
    ) : PSLoginRequestBuilder {
        private var hAppName: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hMacAddress: String? = null
        private var hDeviceType: String? = null
        private var hIpAddress: String? = null
        private var hDeviceCode: String? = null
        private var hMacKey: String? = "1234"
        private var hMacType: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        init {
            hPsLoginType = psLoginType
            hDeviceCode = deviceCode
        }

        /**
         * Each call builds a new PSLoginRequest and ConnectionBuilder, so listeners must be set
         * before execute. Calling onResponse or onError afterwards does not reach a request that
         * has already started.
         */
        fun execute() {
            PSLoginRequest().apply {
                val connectionBuilder = ConnectionBuilder().apply {
                    requestType = PSRequestType.LOGIN
                    loginType = hPsLoginType
                    code = hDeviceCode
                    macAddress = hMacAddress
                    ipAddress = hIpAddress
                    deviceType = hDeviceType
                    appName = hAppName
                    macType = hMacType
                    isLogin = hIsLogin
                    macKey = hMacKey
                    isCurrentLogin = hIsCurrentLogin
                }

                // The copy happens inside the request's apply block, where both objects have
                // fields with these names. The qualified this@ label is what selects the builder's
                // value over the request's.
                hSuccessListener = this@ActivateDeviceLoginBuilder.hSuccessListener
                hErrorListener = this@ActivateDeviceLoginBuilder.hErrorListener

                // init is called last, after the listeners are in place, so errors raised
                // synchronously inside init, such as code 6, reach this builder's listener.
                init(connectionBuilder)
            }
        }

        override fun onResponse(listener: (Int) -> Unit): ActivateDeviceLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): ActivateDeviceLoginBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Marks the resulting connection as the current login through isCurrentLogin.
         */
        override fun setAsDefaultProfile(): ActivateDeviceLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun setAppName(appName: String): ActivateDeviceLoginBuilder {
            hAppName = appName
            return this
        }

        fun setMacKey(macKey: String): ActivateDeviceLoginBuilder {
            hMacKey = macKey
            return this
        }
    }

    /**
     * Records the login type name with the Countly tracker before notifying, so tracking happens
     * even when no success listener is set. A null loginType passes a null name.
     */
    internal fun successListenerCall(loginCode: Int, hConnectionBuilder: ConnectionBuilder) {
        getPsCountlyEvent().track(hConnectionBuilder.loginType?.name)
        hSuccessListener?.invoke(loginCode)
    }

    /**
     * Maps the login type to the success code given to the listener. XSTREAM, ONESTREAM and
     * DNS_LOGIN report 2, and every other type, including null, reports 1. Example: an M3U login
     * reports 1 and a DNS login reports 2.
     */
    internal fun addCloudSuccess(hConnectionBuilder: ConnectionBuilder) {
        when (hConnectionBuilder.loginType) {
            PSLoginType.XSTREAM -> {
                successListenerCall(2, hConnectionBuilder)
            }

            PSLoginType.ONESTREAM -> {
                successListenerCall(2, hConnectionBuilder)
            }

            PSLoginType.CODELOGIN -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.M3U -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.QR_CODE -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.QR_CODE_REGISTER -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.MAC_KEY -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.ACTIVATE_DEVICE -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.LOGIN_WITH_CODE -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.DNS_LOGIN -> {
                successListenerCall(2, hConnectionBuilder)
            }

            PSLoginType.USER_ID_PIN_REGISTER -> {
                successListenerCall(1, hConnectionBuilder)
            }

            PSLoginType.USER_ID_PIN -> {
                successListenerCall(1, hConnectionBuilder)
            }

            else -> {
                successListenerCall(1, hConnectionBuilder)
            }

        }
    }


    /**
     * Gates on macAddress, not macId. It therefore relies on the address stored on the builder,
     * which mackeyLogin sets before posting; a missing address or key reports code 6.
     */
    internal fun fetchMacKeyPlaylist(builder: ConnectionBuilder) {
        LoginGate.withCredentials(
            builder.macAddress,
            builder.macKey,
            FetchMacKeyPlaylistAction(this, builder)
        ) ?: hErrorListener?.invoke(
            PSError(
                IllegalStateException("Do not forget to pass required credential"),
                6
            )
        )
    }

    /**
     * Posts the builder's device code to the playlist endpoint, or to a development endpoint in
     * dev mode. A String reply is loaded by ActivateDeviceLoader as an ACTIVATE_DEVICE login, and
     * a null code reports code 6 and returns before any request.
     */
    internal fun fetchActivateDeviceList(builder: ConnectionBuilder) {
        var code = builder.code ?: run {
            hErrorListener?.invoke(
                PSError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6
                )
            )
            return
        }
        getPsApiRepository().postRequest(
            if (PurpleSDK.isDevModeOn()) "https://dev.login.example/api/playlistByDevice" else getPsData().config.playlist,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_code", code)
                .build(),
            null,
            object : SdkCallback {
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                override fun onSdkResponse(hPayload: Any?) {
                    val body = hPayload as? String

                    body?.let {
                        // The loader runs in the auth data scope with a LoginCodeCallback for this
                        // builder. A reply that is not a String reports code 2 instead.
                        getPsAuthData().scope.launch {
                            ActivateDeviceLoader(
                                it,
                                PSLoginType.ACTIVATE_DEVICE,
                                builder.code ?: "",
                                getPsAuthData(),
                                LoginCodeCallback(this@PSLoginRequest, builder)
                            )
                        }
                    }
                        ?: hErrorListener?.let { ErrorNotifier.notifyError(null, 2, it) }
                }

                override fun onSdkError(hThrowable: Throwable) {
                    hErrorListener?.let { ErrorNotifier.notifyError(hThrowable, 1, it) }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {}

                override fun onSdkResponseWithDns(hPayload: Any?, dnsInfoModel: DnsInfoModel) {}

                override fun onSdkToken(token: String) {}

                override fun onSdkVpnResponse(vpn: VpnModel) {}
            }
        )
    }

    /**
     * Builds a code login whose url is always config.onlineLogin. The code is stored in
     * ConnectionBuilder.code, and the login type is whatever the caller passes.
     */
    class CodeLoginBuilder(
        qrCode: String,
        loginType: PSLoginType,
    ) : PSLoginRequestBuilder {

        private var hLoginType: PSLoginType? = null
        private var hAppName: String? = null
        private var hLoginCode: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null


        private var hErrorListener: ((PSError) -> Unit)? = null

        init {
            hLoginType = loginType
            hLoginCode = qrCode
        }

        fun execute() {
            // The request is created before the ConnectionBuilder because the login URL is read
            // from that request's config.
            val request = PSLoginRequest()

            val connectionBuilder = ConnectionBuilder().apply {
                loginType = hLoginType
                code = hLoginCode
                isCurrentLogin = hIsCurrentLogin
                appName = hAppName
                url = request.getPsData().config.onlineLogin
            }


            request.apply {
                hSuccessListener = this@CodeLoginBuilder.hSuccessListener
                hErrorListener = this@CodeLoginBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun setAsDefaultProfile(): CodeLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): CodeLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): CodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

        fun setAppName(appName: String): CodeLoginBuilder {
            hAppName = appName
            return this
        }

    }


    /**
     * Builds a QR login. The endpoint is chosen from the login type when execute runs, not when
     * the builder is constructed.
     */
    class QrCodeLoginBuilder(
        qrCode: String,
        loginType: PSLoginType,
    ) : PSLoginRequestBuilder {

        private var hLoginType: PSLoginType? = null
        private var hQrCode: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null


        private var hErrorListener: ((PSError) -> Unit)? = null

        init {
            hLoginType = loginType
            hQrCode = qrCode
        }

        fun execute() {
            val request = PSLoginRequest()

            val connectionBuilder = ConnectionBuilder().apply {
                loginType = hLoginType
                code = hQrCode
                isCurrentLogin = hIsCurrentLogin
                // QR_CODE and CODELOGIN log in at config.onlineLogin. Any other type, such as
                // QR_CODE_REGISTER, goes to config.onlineRegister.
                url = when (hLoginType) {
                    PSLoginType.QR_CODE, PSLoginType.CODELOGIN -> {
                        request.getPsData().config.onlineLogin
                    }

                    else -> {
                        request.getPsData().config.onlineRegister
                    }
                }
            }


            request.apply {
                hSuccessListener = this@QrCodeLoginBuilder.hSuccessListener
                hErrorListener = this@QrCodeLoginBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun setAsDefaultProfile(): QrCodeLoginBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): QrCodeLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): QrCodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

    }


    /**
     * Builds a user id and PIN login or registration. Both values are required by the constructor
     * and are copied unchanged to the ConnectionBuilder.
     */
    class UserIdPinBuilder(
        userId: String,
        userPin: String,
        loginType: PSLoginType,
    ) : PSLoginRequestBuilder {

        private var hLoginType: PSLoginType? = null
        private var hUserId: String? = null
        private var hUserPin: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null


        private var hErrorListener: ((PSError) -> Unit)? = null

        init {
            hLoginType = loginType
            hUserId = userId
            hUserPin = userPin
        }

        fun execute() {
            val request = PSLoginRequest()

            val connectionBuilder = ConnectionBuilder().apply {
                loginType = hLoginType
                userId = hUserId
                userPin = hUserPin
                isCurrentLogin = hIsCurrentLogin
                // Only USER_ID_PIN uses onlineLogin. Any other type passed in, such as
                // USER_ID_PIN_REGISTER, uses onlineRegister.
                url = if (hLoginType == PSLoginType.USER_ID_PIN) {
                    request.getPsData().config.onlineLogin
                } else {
                    request.getPsData().config.onlineRegister
                }
            }


            request.apply {
                hSuccessListener = this@UserIdPinBuilder.hSuccessListener
                hErrorListener = this@UserIdPinBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun setAsDefaultProfile(): UserIdPinBuilder {
            return this
        }

        override fun onError(listener: (PSError) -> Unit): UserIdPinBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): UserIdPinBuilder {
            hSuccessListener = listener
            return this
        }

    }


    class LoginWithCodeBuilder(
        loginCode: String,
        loginType: PSLoginType,
    ) :
        PSLoginRequestBuilder {

        private var hLoginType: PSLoginType? = null
        private var hLoginCode: String? = null
        private var hApplicationId: String? = null
        private var hIsDebugMode = false
        private var hAppCode: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null


        private var hErrorListener: ((PSError) -> Unit)? = null

        init {
            hLoginType = loginType
            hLoginCode = loginCode
        }

        /**
         * Here the request is created after the ConnectionBuilder, because no config value is
         * needed to fill the builder.
         */
        fun execute() {
            val connectionBuilder = ConnectionBuilder().apply {
                loginType = hLoginType
                code = hLoginCode
                isCurrentLogin = hIsCurrentLogin
            }

            PSLoginRequest().apply {
                hSuccessListener = this@LoginWithCodeBuilder.hSuccessListener
                hErrorListener = this@LoginWithCodeBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun onResponse(listener: (Int) -> Unit): LoginWithCodeBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): LoginWithCodeBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): LoginWithCodeBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun setIsDebug(hIsDebugMode: Boolean): LoginWithCodeBuilder {
            this.hIsDebugMode = hIsDebugMode
            return this
        }

        fun setApplicationId(applicationId: String): LoginWithCodeBuilder {
            hApplicationId = applicationId
            return this
        }

        fun setAppCode(appCode: String): LoginWithCodeBuilder {
            hAppCode = appCode
            return this
        }
    }

    /**
     * Collects the M3U playlist URL together with an optional EPG URL, name and update target, all
     * for init's M3U branch.
     */
    class M3ULoginBuilder(baseUrl: String, psLoginType: PSLoginType) :
        PSLoginRequestBuilder {
        private var hBaseUrl: String? = null
        private var hEpgUrl: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hUid: Long = 0
        private var hUpdatePlaylist: Boolean = false
        private var hPlaylistId: String? = null

        init {
            hBaseUrl = baseUrl
            hPsLoginType = psLoginType
        }

        fun setEpgUrl(epgUrl: String): M3ULoginBuilder {
            hEpgUrl = epgUrl
            return this
        }

        fun setPlaylistName(playlistName: String): M3ULoginBuilder {
            hPlaylistName = playlistName
            return this
        }

        /**
         * Switches the login to updating an existing playlist identified by hPlaylistId and hUid.
         * The flag comes first and defaults to true, so leaving it out needs named arguments, for
         * example updatePlayList(hPlaylistId = p, hUid = 7).
         */
        fun updatePlayList(
            hUpdatePlaylist: Boolean = true,
            hPlaylistId: String?,
            hUid: Long
        ): M3ULoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        /**
         * Until updatePlayList is called, uid stays 0, updatePlaylist stays false and playlistId
         * stays null.
         */
        fun execute() {
            val connectionBuilder = ConnectionBuilder().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                url = hBaseUrl
                epgUrl = hEpgUrl
                playlistName = hPlaylistName
                isCurrentLogin = hIsCurrentLogin
                playlistId = hPlaylistId
                uid = hUid
                updatePlaylist = hUpdatePlaylist
            }

            PSLoginRequest().apply {
                hSuccessListener = this@M3ULoginBuilder.hSuccessListener
                hErrorListener = this@M3ULoginBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun onResponse(listener: (Int) -> Unit): M3ULoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): M3ULoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun setAsDefaultProfile(): M3ULoginBuilder {
            hIsCurrentLogin = true
            return this
        }
    }


    /**
     * Collects the MAC key for a MAC_KEY style login. isLogin is passed to the constructor, and
     * macId is filled from the device when execute runs.
     */
    class MacKeyLoginBuilder(
        macKey: String,
        psLoginType: PSLoginType,
        private var hIsLogin: Boolean
    ) : PSLoginRequestBuilder {
        private var hAppName: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hMacAddress: String? = null
        private var hMacKey: String? = null
        private var hDeviceType: String? = null
        private var hIpAddress: String? = null
        private var hMacType: String? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        init {
            hPsLoginType = psLoginType
            hMacKey = macKey
        }

        /**
         * The MAC id is this device's MAC address; every other field except macKey, loginType
         * and isLogin is left to the request.
         */
        fun execute() {
            val connectionBuilder = ConnectionBuilder().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                macAddress = hMacAddress
                macKey = hMacKey
                ipAddress = hIpAddress
                deviceType = hDeviceType
                appName = hAppName
                macType = hMacType
                isCurrentLogin = hIsCurrentLogin
                isLogin = hIsLogin
            }

            PSLoginRequest().apply {
                // macId is set inside apply because the device MAC address comes from the new
                // request's PsDataSession. This must happen before init, which checks macId.
                connectionBuilder.macId = getPsData().macAddress()
                hSuccessListener = this@MacKeyLoginBuilder.hSuccessListener
                hErrorListener = this@MacKeyLoginBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun setAsDefaultProfile(): MacKeyLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): MacKeyLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): MacKeyLoginBuilder {
            hErrorListener = listener
            return this
        }

        fun setAppName(appName: String): MacKeyLoginBuilder {
            hAppName = appName
            return this
        }
    }

    /**
     * Collects the server URL, username, password and playlist details. init passes them straight
     * to AuthDataSource.authenticate with no credential gate, so unset values reach it as null.
     */
    class OneStreamLoginBuilder(baseUrl: String, psLoginType: PSLoginType) :
        PSLoginRequestBuilder {
        private var hBaseUrl: String? = null
        private var hPassword: String? = null
        private var hUsername: String? = null
        private var hPlaylistName: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hUid: Long = 0
        private var hUpdatePlaylist: Boolean = false
        private var hPlaylistId: String? = null

        init {
            hBaseUrl = baseUrl
            hPsLoginType = psLoginType
        }

        fun setUsername(username: String): OneStreamLoginBuilder {
            hUsername = username
            return this
        }

        fun setPassword(password: String): OneStreamLoginBuilder {
            hPassword = password
            return this
        }


        fun setPlaylistName(playlistName: String): OneStreamLoginBuilder {
            hPlaylistName = playlistName
            return this
        }


        fun updatePlayList(
            hUpdatePlaylist: Boolean = true,
            hPlaylistId: String?,
            hUid: Long
        ): OneStreamLoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        fun execute() {
            val connectionBuilder = ConnectionBuilder().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                url = hBaseUrl
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isCurrentLogin = hIsCurrentLogin
                playlistId = hPlaylistId
                uid = hUid
                updatePlaylist = hUpdatePlaylist
            }

            PSLoginRequest().apply {
                hSuccessListener = this@OneStreamLoginBuilder.hSuccessListener
                hErrorListener = this@OneStreamLoginBuilder.hErrorListener

                init(connectionBuilder)
            }
        }

        override fun setAsDefaultProfile(): OneStreamLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): OneStreamLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): OneStreamLoginBuilder {
            hErrorListener = listener
            return this
        }
    }

    /**
     * Mirrors OneStreamLoginBuilder field for field. The login type is whatever the caller passes,
     * and init routes XSTREAM and ONESTREAM through the same authenticate call.
     */
    class XstreamLoginBuilder(
        baseUrl: String, psLoginType: PSLoginType
    ) : PSLoginRequestBuilder {
        private var hBaseUrl: String? = null
        private var hPassword: String? = null
        private var hUsername: String? = null
        private var hPlaylistName: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hUid: Long = 0
        private var hUpdatePlaylist: Boolean = false
        private var hPlaylistId: String? = null

        init {
            hBaseUrl = baseUrl
            hPsLoginType = psLoginType
        }

        fun setUsername(username: String): XstreamLoginBuilder {
            hUsername = username
            return this
        }

        fun setPassword(password: String): XstreamLoginBuilder {
            hPassword = password
            return this
        }


        fun setPlaylistName(playlistName: String): XstreamLoginBuilder {
            hPlaylistName = playlistName
            return this
        }


        fun updatePlayList(
            hUpdatePlaylist: Boolean = true,
            hPlaylistId: String?,
            hUid: Long
        ): XstreamLoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        fun execute() {
            val connection = ConnectionBuilder().apply {
                requestType = PSRequestType.LOGIN
                loginType = hPsLoginType
                url = hBaseUrl
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isCurrentLogin = hIsCurrentLogin
                playlistId = hPlaylistId
                uid = hUid
                updatePlaylist = hUpdatePlaylist
            }


            PSLoginRequest().apply {
                hSuccessListener = this@XstreamLoginBuilder.hSuccessListener
                hErrorListener = this@XstreamLoginBuilder.hErrorListener

                init(connection)
            }
        }

        override fun setAsDefaultProfile(): XstreamLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): XstreamLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): XstreamLoginBuilder {
            hErrorListener = listener
            return this
        }
    }

    /**
     * DnsLoginBuilder: Builds the DNS login data by allowing to choose the params if needed
     * MUST: call execute() to execute the code and getting results
     * @param username: account username
     * @param password: account password
     * @param resellerCode: account reseller's code
     */
    class DnsLoginBuilder(
        username: String, password: String, resellerCode: String
    ) : PSLoginRequestBuilder {
        /**
         * Left null unless setDnsName is called. In that case init falls back to the server URLs
         * in the config's dnsArray.
         */
        private var hDnsName: String? = null
        private var hUsername: String? = username
        private var hPassword: String? = password
        private var hResellerCode: String? = resellerCode
        private var hPlaylistName: String? = null
        /**
         * Fixed to DNS_LOGIN. No constructor parameter or setter changes it.
         */
        private var hLoginType: PSLoginType? = PSLoginType.DNS_LOGIN
        private var hIsCurrentLogin = false
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hUid: Long = 0
        private var hUpdatePlaylist: Boolean = false
        private var hPlaylistId: String? = null

        fun setDnsName(dnsName: String): DnsLoginBuilder {
            hDnsName = dnsName
            return this
        }

        /**
         * DeprecationLevel.ERROR makes any call to setDns fail to compile. setDnsName writes the
         * same field.
         */
        @Deprecated(
            message = "This method has been deprecated since version 2.0.0",
            replaceWith = ReplaceWith("setDnsName"),
            level = DeprecationLevel.ERROR
        )
        fun setDns(dnsName: String): DnsLoginBuilder {
            hDnsName = dnsName
            return this
        }

        fun setPlaylistName(playlistName: String): DnsLoginBuilder {
            hPlaylistName = playlistName
            return this
        }


        fun updatePlayList(
            hUpdatePlaylist: Boolean = true,
            hPlaylistId: String?,
            hUid: Long
        ): DnsLoginBuilder {
            this.hUpdatePlaylist = hUpdatePlaylist
            this.hPlaylistId = hPlaylistId
            this.hUid = hUid
            return this
        }

        fun execute() {
            val connectionInfo = ConnectionBuilder().apply {
                loginType = hLoginType
                username = hUsername
                password = hPassword
                // For a new login, a name that is exactly the empty string becomes Default
                // Playlist; a null name, or any update, keeps the value given. Example:
                // setPlaylistName("") without updatePlayList gives Default Playlist, and with
                // updatePlayList it stays empty.
                playlistName = if (!hUpdatePlaylist && hPlaylistName?.isEmpty() == true) {
                    "Default Playlist"
                } else {
                    hPlaylistName
                }
                dnsName = hDnsName
                isCurrentLogin = hIsCurrentLogin
                // The reseller code fills both code and resellerCode on the ConnectionBuilder.
                code = hResellerCode
                resellerCode = hResellerCode
                playlistId = hPlaylistId
                uid = hUid
                updatePlaylist = hUpdatePlaylist
            }

            PSLoginRequest().apply {
                hSuccessListener = this@DnsLoginBuilder.hSuccessListener
                hErrorListener = this@DnsLoginBuilder.hErrorListener

                init(connectionInfo)
            }
        }

        override fun setAsDefaultProfile(): DnsLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): DnsLoginBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): DnsLoginBuilder {
            hErrorListener = listener
            return this
        }
    }
}
