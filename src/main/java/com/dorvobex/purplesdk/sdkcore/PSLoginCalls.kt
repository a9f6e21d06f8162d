/*
 * Each default method returns a new login builder with the login type already chosen, so callers
 * pick the kind of login by the method they call. Some builder classes serve two types: QR code
 * login and register share one, and user-ID/PIN login and register share another.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest

/** PurpleSDK's playlist logins; each returns the login request's builder for its kind. */
interface PSLoginCalls {
    fun xstreamLogin(url: String) = PSLoginRequest.XstreamLoginBuilder(url, PSLoginType.XSTREAM)
    fun oneStreamLogin(url: String) = PSLoginRequest.OneStreamLoginBuilder(url, PSLoginType.ONESTREAM)
    fun m3uLogin(url: String) = PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U)
    fun dnsLogin(username: String, password: String, dnsUrl: String) = PSLoginRequest.DnsLoginBuilder(username, password, dnsUrl)
    /**
     * MAC key and device activation pass an extra true argument to their builders, which the other
     * logins do not.
     */
    fun macKeyLogin(macKey: String) = PSLoginRequest.MacKeyLoginBuilder(macKey, PSLoginType.MAC_KEY, true)
    fun activateDeviceLogin(deviceCode: String) = PSLoginRequest.ActivateDeviceLoginBuilder(deviceCode, PSLoginType.ACTIVATE_DEVICE, true)
    fun codeLogin(loginCode: String) = PSLoginRequest.CodeLoginBuilder(loginCode, PSLoginType.CODELOGIN)
    fun loginWithCode(loginCode: String) = PSLoginRequest.LoginWithCodeBuilder(loginCode, PSLoginType.LOGIN_WITH_CODE)
    fun qrCodeLogin(qrCode: String) = PSLoginRequest.QrCodeLoginBuilder(qrCode, PSLoginType.QR_CODE)
    /**
     * Register takes no code from the caller; only the login type sets it apart from qrCodeLogin.
     */
    fun qrCodeRegister() = PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER)
    fun userIdPinLogin(userId: String, pin: String) = PSLoginRequest.UserIdPinBuilder(userId, pin, PSLoginType.USER_ID_PIN)
    fun userIdPinRegister(userId: String, pin: String) = PSLoginRequest.UserIdPinBuilder(userId, pin, PSLoginType.USER_ID_PIN_REGISTER)
}
