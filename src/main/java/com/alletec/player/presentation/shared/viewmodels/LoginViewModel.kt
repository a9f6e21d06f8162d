/*
 * Handles the login, registration and activation flows of a player app: each public method builds
 * a PurpleSDK request, attaches success and error callbacks, and executes it. The callbacks pass
 * through private post helpers into a MutableLiveData kept for that flow, and observers read it
 * through a read-only getter. Most streams are typed Any, so one stream carries either a success
 * payload (Int, String, UpdateConnection or a model) or a PSError or PSCloudError, and observers
 * must branch on the runtime type. A few helpers also write AppPreferences (the device-activated
 * flag, the activation code) before posting. Some streams are shared: Xstream and OneStream both
 * feed streamLoginResult, and both branches of loginWithCode feed codeLoginResult.
 */
package com.alletec.player.presentation.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import extensions.StringUtils
import prefs.PrefKey
import app.ui.base.BaseViewModel
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.MyApplication

class LoginViewModel : BaseViewModel() {

    /**
     * Receives the outcome of activateDevice: the SDK's Int on success, or a PSError after the
     * stored activation code has been cleared.
     */
    private var activationCodeResult = MutableLiveData<Any>()
    fun getActivationCodeResult(): LiveData<Any> {
        return activationCodeResult
    }

    /**
     * Fed only by loginWithMacKey: an Int on success or a PSError on failure, each posted after
     * KEY_DEVICE_ACTIVATED has been written.
     */
    var deviceActivationResult = MutableLiveData<Any>()
    // Keeps the instance created at construction, even if deviceActivationResult is replaced
    val deviceActivationLiveData: LiveData<Any> = deviceActivationResult


    private val userPinLoginResult = MutableLiveData<Any>()
    fun getUserPinLoginResult(): LiveData<Any> {
        return userPinLoginResult
    }

    /**
     * Shared by loginWithXstream and loginWithOneStream. Successes arrive as UpdateConnection and
     * failures as a bare PSError, so an observer cannot tell from a value which of the two
     * provider types produced it.
     */
    private val streamLoginResult = MutableLiveData<Any>()
    fun getStreamLoginResult(): LiveData<Any> {
        return streamLoginResult
    }

    /**
     * Gets the same UpdateConnection or PSError shapes as streamLoginResult, but only from
     * loginWithM3u.
     */
    private val m3uLoginResult = MutableLiveData<Any>()
    fun getM3uLoginResult(): LiveData<Any> {
        return m3uLoginResult
    }


    private val userPinRegisterResult = MutableLiveData<Any>()
    fun getUserPinRegisterResult(): LiveData<Any> {
        return userPinRegisterResult
    }

    private val qrCodeRegisterResult = MutableLiveData<Any>()
    fun getQrCodeRegisterResult(): LiveData<Any> {
        return qrCodeRegisterResult
    }


    /**
     * Both the update and the fresh-login branches of loginWithCode post here. Each posts a bare
     * Int on success, so the value alone does not show which branch ran.
     */
    private val codeLoginResult = MutableLiveData<Any>()
    fun getCodeLoginResult(): LiveData<Any> {
        return codeLoginResult
    }
    /**
     * Returns the very object behind getCodeLoginResult. A value set through it reaches every
     * observer of the read-only view.
     */
    fun getMutableCodeLoginResult(): MutableLiveData<Any> {
        return codeLoginResult
    }

    private val pendingResult = MutableLiveData<Any>()
    fun getPendingResult(): LiveData<Any> {
        return pendingResult
    }
    /**
     * Same instance as getPendingResult. It lets a caller set or reset the pending value directly.
     */
    fun getMutablePendingResult(): MutableLiveData<Any> {
        return pendingResult
    }

    private val qrCodeLoginResult = MutableLiveData<Any>()
    fun getQrCodeLoginResult(): LiveData<Any> {
        return qrCodeLoginResult
    }
    /**
     * Same instance as getQrCodeLoginResult, exposed for callers that set or reset the result
     * themselves.
     */
    fun getMutableQrCodeLoginResult(): MutableLiveData<Any> {
        return qrCodeLoginResult
    }

    /**
     * Holds the count that countLiveTvChannels gets back from the database query.
     */
    private val liveTvCount = MutableLiveData<Long>()
    fun getLiveTvCount(): LiveData<Long> {
        return liveTvCount
    }

    private val activationFlag = MutableLiveData<Boolean>()
    fun getActivationFlag(): LiveData<Boolean> {
        return activationFlag
    }
    /**
     * Returns the same object as getActivationFlag, so both getters observe and change one value.
     */
    fun getMutableActivationFlag(): MutableLiveData<Boolean> {
        return activationFlag
    }

    private val loadingFlag = MutableLiveData<Boolean>()
    fun getLoadingFlag(): LiveData<Boolean> {
        return loadingFlag
    }
    /**
     * Returns the same object as getLoadingFlag.
     */
    fun getMutableLoadingFlag(): MutableLiveData<Boolean> {
        return loadingFlag
    }


    var isLoading = MutableLiveData<Boolean>()


    val statusMessage = MutableLiveData<Pair<Int, String>>()


    /**
     * Gets the String response of loginCloudAccount, which may be null, or a PSCloudError.
     */
    private val cloudLoginResult = MutableLiveData<Any>()
    fun getCloudLoginResult(): LiveData<Any>{
        return cloudLoginResult
    }

    /**
     * Gets the String response of registerCloudAccount, which may be null, or a PSCloudError.
     */
    private val cloudRegisterResult = MutableLiveData<Any>()
    fun getCloudRegisterResult(): LiveData<Any>{
        return cloudRegisterResult
    }

    /**
     * Gets the String response of forgotPassword, which may be null, or a PSCloudError.
     */
    private val forgotPasswordResult = MutableLiveData<Any>()
    fun getForgotPasswordResult(): LiveData<Any> {
        return forgotPasswordResult
    }

    /**
     * Both a fresh DNS login and a DNS playlist update post a bare Int here. Unlike the M3U and
     * stream flows, there is no UpdateConnection wrapper, so an observer cannot tell an update
     * from a login by the value.
     */
    private val dnsLoginResult = MutableLiveData<Any>()
    fun getDnsLoginResult(): LiveData<Any> {
        return dnsLoginResult
    }
    fun getMutableDnsLoginResult(): MutableLiveData<Any> {
        return dnsLoginResult
    }

    /**
     * Receives the model returned by a successful upload, or a PSCloudError.
     */
    private val uploadPlaylistResult = MutableLiveData<Any>()
    fun getUploadPlaylistResult(): LiveData<Any> {
        return uploadPlaylistResult
    }


    /**
     * Every post helper uses postValue, which can be called from the SDK's callback thread.
     * Delivery happens later on the main thread, and if several posts land before it runs,
     * observers see only the last one.
     */
    private fun postDnsLoginSuccess(value: Int) {
        dnsLoginResult.postValue(value)
    }

    private fun postDnsLoginError(value: PSError) {
        dnsLoginResult.postValue(value)
    }

    private fun postDnsUpdateSuccess(value: Int) {
        dnsLoginResult.postValue(value)
    }

    private fun postDnsUpdateError(value: PSError) {
        dnsLoginResult.postValue(value)
    }




    /**
     * Only the model is forwarded; observers never receive the status code.
     */
    private fun postUploadPlaylistSuccess(value: Int, model: Any?) {
        uploadPlaylistResult.postValue(model)
    }

    private fun postUploadPlaylistError(value: PSCloudError) {
        uploadPlaylistResult.postValue(value)
    }



    private fun postLoginWithCodeSuccess(value: Int) {
        codeLoginResult.postValue(value)
    }

    private fun postLoginWithCodeError(value: PSError) {
        codeLoginResult.postValue(value)
    }

    private fun postCodeLoginSuccess(value: Int) {
        codeLoginResult.postValue(value)
    }

    private fun postCodeLoginError(value: PSError) {
        codeLoginResult.postValue(value)
    }


    /**
     * A null response still counts as success and reaches observers as null, so they need to check
     * for PSCloudError rather than for null.
     */
    private fun postCloudLoginSuccess(value: Int, model: String?) {
        cloudLoginResult.postValue(model)
    }

    private fun postCloudLoginError(value: PSCloudError) {
        cloudLoginResult.postValue(value)
    }

    private fun postCloudRegisterSuccess(value: Int, model: String?) {
        cloudRegisterResult.postValue(model)
    }

    private fun postCloudRegisterError(value: PSCloudError) {
        cloudRegisterResult.postValue(value)
    }

    private fun postForgotPasswordSuccess(value: Int, model: String?) {
        forgotPasswordResult.postValue(model)
    }

    private fun postForgotPasswordError(value: PSCloudError) {
        forgotPasswordResult.postValue(value)
    }

    /**
     * The preference is written before the post. An observer that reads KEY_DEVICE_ACTIVATED when
     * the result arrives therefore already sees true.
     */
    private fun postMacKeyLoginSuccess(value: Int) {
        AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED,true)
        deviceActivationResult.postValue(value)
    }

    private fun postMacKeyLoginError(value: PSError) {
        // Failure stores false, so a device that was marked activated before loses that mark.
        AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED,false)
        deviceActivationResult.postValue(value)
    }



    private fun postQrCodeLoginSuccess(value: Int) {
        qrCodeLoginResult.postValue(value)
    }

    private fun postQrCodeLoginError(value: PSError) {
        qrCodeLoginResult.postValue(value)
    }

    private fun postQrCodeRegisterSuccess(value: Int) {
        qrCodeRegisterResult.postValue(value)
    }

    private fun postQrCodeRegisterError(value: PSError) {
        qrCodeRegisterResult.postValue(value)
    }



    private fun postUserPinLoginSuccess(value: Int) {
        userPinLoginResult.postValue(value)
    }

    private fun postUserPinLoginError(value: PSError) {
        userPinLoginResult.postValue(value)
    }


    private fun postUserPinRegisterSuccess(value: Int) {
        userPinRegisterResult.postValue(value)
    }

    private fun postUserPinRegisterError(value: PSError) {
        userPinRegisterResult.postValue(value)
    }


    /**
     * Xstream and OneStream both post this UpdateConnection shape to streamLoginResult. A fresh
     * login carries connectionId 0 and connectionUpdated false, so observers should tell the cases
     * apart by connectionUpdated rather than by connectionId.
     */
    private fun postXstreamLoginSuccess(value: Int) {
        streamLoginResult.postValue(
            UpdateConnection(
                connectionUpdated = false,
                connectionId = 0,
                data = value
            )
        )
    }

    private fun postXstreamLoginError(value: PSError) {
        streamLoginResult.postValue(value)
    }

    /**
     * The caller's uid is echoed back so the observer knows which saved connection was updated.
     * For example, uid 42 with SDK result 1 posts UpdateConnection(connectionUpdated = true,
     * connectionId = 42, data = 1).
     */
    private fun postXstreamUpdateSuccess(uid: Long, value: Int) {
        streamLoginResult.postValue(
            UpdateConnection(
                connectionUpdated = true,
                connectionId = uid,
                data = value
            )
        )
    }

    private fun postXstreamUpdateError(value: PSError) {
        streamLoginResult.postValue(value)
    }



    /**
     * Produces the same fresh-login shape as postXstreamLoginSuccess, on the same stream.
     */
    private fun postOneStreamLoginSuccess(connectionStateValue: Int) {
        streamLoginResult.postValue(
            UpdateConnection(
                connectionUpdated = false,
                connectionId = 0,
                data = connectionStateValue
            )
        )
    }

    private fun postOneStreamLoginError(psError: PSError) {
        streamLoginResult.postValue(psError)
    }

    private fun postOneStreamUpdateSuccess(oneStreamUid: Long, connectionStateValue: Int) {
        streamLoginResult.postValue(
            UpdateConnection(
                connectionUpdated = true,
                connectionId = oneStreamUid,
                data = connectionStateValue
            )
        )
    }

    private fun postOneStreamUpdateError(psError: PSError) {
        streamLoginResult.postValue(psError)
    }




    /**
     * Produces the same shape as the stream helpers but posts to m3uLoginResult. A fresh login
     * always carries connectionId 0 and connectionUpdated false.
     */
    private fun postM3uLoginSuccess(connectionStateValue: Int) {
        m3uLoginResult.postValue(
            UpdateConnection(
                connectionUpdated = false,
                connectionId = 0,
                data = connectionStateValue
            )
        )
    }

    private fun postM3uLoginError(value: PSError) {
        m3uLoginResult.postValue(value)
    }

    /**
     * uid is the id the caller passed to loginWithM3u; it comes back as connectionId.
     */
    private fun postM3uUpdateSuccess(uid: Long, connectionStateValue: Int) {
        m3uLoginResult.postValue(
            UpdateConnection(
                connectionUpdated = true,
                connectionId = uid,
                data = connectionStateValue
            )
        )
    }

    private fun postM3uUpdateError(value: PSError) {
        m3uLoginResult.postValue(value)
    }

    private fun postLiveTvCount(value: Long) {
        liveTvCount.postValue(value)
    }


    /**
     * Stores deviceCode under KEY_ACTIVATION_CODE first, then posts the SDK's Int.
     */
    private fun saveActivationCodeAndPost(deviceCode: String, value: Int) {
        AppPreferences.put(PrefKey.KEY_ACTIVATION_CODE,deviceCode)
        activationCodeResult.postValue(value)
    }

    private fun clearActivationCodeAndPostError(value: PSError) {
        // On failure the stored activation code is overwritten with an empty string before the
        // error is posted.
        AppPreferences.put(PrefKey.KEY_ACTIVATION_CODE,"")
        activationCodeResult.postValue(value)
    }



    /**
     * The SDK's response is cast to Int and handed on. Success and failure both update
     * KEY_DEVICE_ACTIVATED on their way to deviceActivationResult.
     */
    fun loginWithMacKey(macKey: String, appName: String) {
        PurpleSDK.macKeyLogin(macKey)
                .setAppName(appName)
                .onResponse {
                    postMacKeyLoginSuccess(it as Int)
                }
                .onError {
                    postMacKeyLoginError(it)
                }
                .execute()
    }

    /**
     * With updateDNS set, a request starts only when uid is non-null. A null uid sends nothing and
     * posts nothing, so an observer of dnsLoginResult gets no answer. dnsUrl is the login code
     * (an empty one when there is none); dnsName is the chosen DNS server, sent when given.
     */
    fun loginWithDns(userName: String, password: String, dnsUrl: String?, playlistName: String, dnsName : String?, updateDNS: Boolean, playlistId: String?, uid: Long?){
        // The uid, playlist id and dnsUrl are logged at error level before any branch is taken.
        AppLogger.logError(tag, "purpleXstreamLogin: uid: $uid, id: $playlistId, loginCode: $dnsUrl")
        if (updateDNS) {
            if (uid != null) {
                // A null dnsUrl is sent as an empty string. The DNS name is applied only when it
                // is neither null nor empty.
                PurpleSDK.dnsLogin(userName,password,dnsUrl?:"")
                    .setPlaylistName(playlistName.ifEmpty { "" })
                    .apply { if (!dnsName.isNullOrEmpty()) setDnsName(dnsName) }
                    .updatePlayList(true, playlistId, uid)
                    .onResponse {
                        postDnsUpdateSuccess(it as Int)
                    }
                    .onError {
                        postDnsUpdateError(it)
                    }
                    .execute()
            }
        }else{
            // Fresh login: no playlist ids are set, and both outcomes go to dnsLoginResult through
            // the login helpers.
            PurpleSDK.dnsLogin(userName,password,dnsUrl?:"")
                .setPlaylistName(playlistName.ifEmpty { "" })
                .apply { if (!dnsName.isNullOrEmpty()) setDnsName(dnsName) }
                .onResponse {
                    postDnsLoginSuccess(it as Int)
                }
                .onError {
                    postDnsLoginError(it)
                }
                .execute()
        }
    }

    /**
     * Sends the given connection to the cloud. The success callback forwards only the returned
     * model to uploadPlaylistResult.
     */
    fun uploadPlaylist(model: ConnectionInfoModel) {
        PurpleSDK.uploadPlaylistToCloud()
                .setConnectionInfoModel(model)
                .onSuccessResponse { statusCode, userAccountModel ->
                    postUploadPlaylistSuccess(statusCode, userAccountModel)
                }.onErrorResponse {
                    postUploadPlaylistError(it)
                }.execute()
    }


    /**
     * Mirrors loginWithDns. In update mode a request is sent only when uid is non-null; with a
     * null uid nothing is executed and m3uLoginResult receives nothing.
     */
    fun loginWithM3u(
            url: String,
            epgUrl: String,
            playlistName: String,
            isUpdate: Boolean,
            playlistId: String?,
            uid: Long?
    ) {

        if (isUpdate) {

            if (uid != null) {
                PurpleSDK.m3uLogin(url)
                        .setEpgUrl(epgUrl)
                        .setPlaylistName(playlistName)
                        .updatePlayList(true, playlistId, uid)
                        .onResponse {
                            // uid is smart-cast to non-null inside this branch and returned to
                            // observers as connectionId.
                            postM3uUpdateSuccess(uid, it as Int)
                        }
                        .onError {
                            postM3uUpdateError(it)
                        }
                        .execute()
            }

        } else {
            PurpleSDK.m3uLogin(url)
                    .setEpgUrl(epgUrl)
                    .setPlaylistName(playlistName)
                    .onResponse {
                        postM3uLoginSuccess(it as Int)
                    }
                    .onError {
                        postM3uLoginError(it)
                    }
                    .execute()
        }
    }

    /**
     * Sends the id and pin pair. The Int result or the PSError goes to userPinLoginResult.
     */
    fun loginWithUserPin(id: String, pin: String) {
        PurpleSDK.userIdPinLogin(id, pin)
                .onResponse {
                    postUserPinLoginSuccess(it as Int)
                }
                .onError {
                    postUserPinLoginError(it)
                }
                .execute()

    }

    /**
     * Unlike loginWithM3u, uid is non-null here, so update mode always sends a request. In the
     * fresh-login branch uid is accepted but not passed to the SDK.
     */
    fun loginWithOneStream(
        url: String,
        playListName: String,
        userName: String,
        password: String,
        isUpdate: Boolean,
        playlistId: String?,
        uid: Long
    ) {
        if (isUpdate) {
            PurpleSDK.oneStreamLogin(url)
                .setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .updatePlayList(true, playlistId, uid)
                .onResponse {
                    // The caller's uid is echoed back as connectionId next to the SDK's connection
                    // state.
                    postOneStreamUpdateSuccess(oneStreamUid = uid, connectionStateValue = it as Int)
                }
                .onError {
                    postOneStreamUpdateError(it)
                }
                .execute()

        } else {
            PurpleSDK.oneStreamLogin(url)
                .setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .onResponse {
                    postOneStreamLoginSuccess(connectionStateValue = it as Int)
                }
                .onError {
                    postOneStreamLoginError(it)
                }
                .execute()
        }
    }

    /**
     * Registers an id and pin pair. The result goes to userPinRegisterResult, kept apart from the
     * pin-login stream.
     */
    fun registerWithUserPin(id: String, pin: String) {
        PurpleSDK.userIdPinRegister(id, pin)
                .onResponse {
                    postUserPinRegisterSuccess(it as Int)
                }
                .onError {
                    postUserPinRegisterError(it)
                }
                .execute()
    }

    /**
     * Uses the cloud builder API: onSuccessResponse supplies a status code and a String response,
     * while onErrorResponse supplies a PSCloudError rather than a PSError.
     */
    fun loginCloudAccount(email: String, password: String) {
        PurpleSDK.loginCloudUser()
                .setEmail(email)
                .setPassword(password)
                .onSuccessResponse { statusCode, response ->
                    postCloudLoginSuccess(statusCode, response)
                }.onErrorResponse { errorModel ->
                    postCloudLoginError(errorModel)
                }.execute()
    }

    /**
     * Builds the same request as loginWithOneStream, using xstreamLogin. Update mode adds the
     * playlist ids, and results from either mode go to the shared streamLoginResult.
     */
    fun loginWithXstream(
            url: String,
            playListName: String,
            userName: String,
            password: String,
            isUpdate: Boolean,
            playlistId: String?,
            uid: Long
    ) {

        if (isUpdate) {
            PurpleSDK.xstreamLogin(url)
                    .setPlaylistName(playListName)
                    .setUsername(userName)
                    .setPassword(password)
                    .updatePlayList(true, playlistId, uid)
                    .onResponse {
                        // For example, uid 7 with SDK result 1 posts UpdateConnection(true, 7, 1).
                        postXstreamUpdateSuccess(uid, it as Int)
                    }
                    .onError {
                        postXstreamUpdateError(it)
                    }
                    .execute()
        } else {
            PurpleSDK.xstreamLogin(url)
                    .setPlaylistName(playListName)
                    .setUsername(userName)
                    .setPassword(password)
                    .onResponse {
                        postXstreamLoginSuccess(it as Int)
                    }
                    .onError {
                        postXstreamLoginError(it)
                    }
                    .execute()
        }
    }

    /**
     * Sets all four fields on the cloud registration builder before execute. The String response
     * or the PSCloudError goes to cloudRegisterResult.
     */
    fun registerCloudAccount(firstName: String, lastName: String, email: String, password: String) {
        PurpleSDK.registerCloudUser()
                .setFirstName(firstName)
                .setLastName(lastName)
                .setEmail(email)
                .setPassword(password)
                .onSuccessResponse { statusCode, response ->
                    postCloudRegisterSuccess(statusCode, response)
                }.onErrorResponse { errorModel ->
                    postCloudRegisterError(errorModel)
                }
                .execute()
    }

    /**
     * Asks the SDK's local database for a live TV count, then posts the Long from the callback to
     * liveTvCount.
     */
    fun countLiveTvChannels() {
        PurpleSDK.getDb().liveTv().searchAndSortCount {
            postLiveTvCount(it)
        }
    }


    /**
     * Sends the scanned code. The Int result or the PSError goes to qrCodeLoginResult.
     */
    fun loginWithQrCode(qrCode: String) {
        PurpleSDK.qrCodeLogin(qrCode)
                .onResponse {
                    postQrCodeLoginSuccess(it as Int)
                }
                .onError {
                    postQrCodeLoginError(it)
                }
                .execute()
    }

    /**
     * Only the email is set. The possibly null String response or the PSCloudError goes to
     * forgotPasswordResult.
     */
    fun forgotPassword(email: String) {
        PurpleSDK.forgetPasswordCloudUser()
                .setEmail(email)
                .onSuccessResponse { statusCode, response ->
                    postForgotPasswordSuccess(statusCode, response)
                }.onErrorResponse { errorModel ->
                    postForgotPasswordError(errorModel)
                }
                .execute()
    }

    /**
     * Takes no input, since all parameters come from the SDK side. The outcome goes to
     * qrCodeRegisterResult.
     */
    fun registerWithQrCode() {
        PurpleSDK.qrCodeRegister()
                .onResponse {
                    postQrCodeRegisterSuccess(it as Int)
                }
                .onError {
                    postQrCodeRegisterError(it)
                }
                .execute()
    }

    /**
     * On success the submitted deviceCode is persisted along with the posted result; on failure
     * the stored code is cleared.
     */
    fun activateDevice(
            deviceCode: String,
            appName: String
    ) {
        PurpleSDK.activateDeviceLogin(deviceCode)
                .setAppName(appName)
                .onResponse {
                    saveActivationCodeAndPost(deviceCode, it as Int)
                }
                .onError {
                    clearActivationCodeAndPostError(it)
                }
                .execute()
    }


    /**
     * The two modes use different SDK entry points, codeLogin and loginWithCode, but both report
     * to codeLoginResult.
     */
    fun loginWithCode(
            isUpdate: Boolean,
            loginCode: String
    ) {

        // Only a mask reaches the log: a six-character code is logged as six asterisks.
        AppLogger.logError("REBRAND","Login Code ${"*".repeat(loginCode.length)}")
        if (isUpdate) {
            // Update mode sets the app name from the app_name string resource and runs at once.
            PurpleSDK.codeLogin(loginCode)
                    .setAppName(MyApplication.requireInstance().getString(AppResources.StringRes.app_name))
                    .onResponse {
                        postCodeLoginSuccess(it as Int)
                    }
                    .onError {
                        postCodeLoginError(it)
                    }
                    .execute()
        } else {

            // The builder is kept unexecuted in a variable so optional settings can be applied
            // before execute.
            val loginWithCode = PurpleSDK.loginWithCode(loginCode)
                    .onResponse {
                        postLoginWithCodeSuccess(it as Int)
                    }
                    .onError {
                        postLoginWithCodeError(it)
                    }

            val appCode = "no"

            // The app code, application id and debug flag are set only when StringUtils.isValid
            // accepts the fixed appCode. Otherwise the request runs with only the login code and
            // its callbacks.
            if (StringUtils.isValid(appCode)) {
                loginWithCode.setAppCode(appCode)
                        .setApplicationId(MyApplication.requireInstance().packageName)
                        .setIsDebug(false)
            }

            // Runs once configuration is done. The callbacks attached above receive the outcome
            // either way.
            loginWithCode.execute()
        }
    }


}
