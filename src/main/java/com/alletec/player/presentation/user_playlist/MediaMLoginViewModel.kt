/*
 * Runs a media login on the IO dispatcher and falls back to registration when the login fails,
 * then reports one status pair through result. Login error code 30 with retryLogin set starts
 * registerMediaMUser, and a registration that answers status 4 with retryLogin set starts
 * loginMediaMUser again with retryLogin false, so the fallback happens at most once. Every other
 * outcome is posted with postValue, which can be called from any thread.
 */
package com.alletec.player.presentation.user_playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaMLoginViewModel : ViewModel() {

    /**
     * First is the status or error code, second is the response text or error message.
     */
    private val _result = MutableLiveData<Pair<Int, String>>()
    val result: LiveData<Pair<Int, String>> = _result

    /**
     * The returned Job lets the caller cancel the request; the retry chain launches new
     * coroutines, so cancelling it stops only the first step.
     */
    fun loginMediaMUser(retryLogin: Boolean, userName: String, password: String = "purpleapp"): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            PurpleSDK.loginMMUser()
                .setUserName(userName)
                .setPassword(password)
                .onSuccessResponse { statusCode, data ->
                    onLoginSuccess(statusCode, data)
                }
                .onErrorResponse { error ->
                    onLoginError(retryLogin, userName, password, error)
                }
                .execute()
        }
    }

    fun registerMediaMUser(retryLogin: Boolean, userName: String, password: String = "purpleapp"): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            PurpleSDK.registerMMUser()
                .setUserName(userName)
                .setPassword(password)
                .onSuccessResponse { statusCode, data ->
                    onRegisterSuccess(retryLogin, userName, password, statusCode, data)
                }
                .onErrorResponse { error ->
                    onRegisterError(error)
                }
                .execute()
        }
    }

    private fun onLoginSuccess(statusCode: Int, data: Any?) {
        // Data that is null or not a String is posted as an empty string.
        _result.postValue(Pair(statusCode, data as? String ?: ""))
    }

    private fun onLoginError(retryLogin: Boolean, userName: String, password: String, error: PSCloudError) {
        // Error code 30 triggers a registration attempt with the same password when retrying is
        // allowed
        if (error.errorCode == 30 && retryLogin) {
            registerMediaMUser(true, userName, password)
        } else {
            // A null error message is posted as "Unknown Error".
            _result.postValue(Pair(error.errorCode, error.errorMsg ?: "Unknown Error"))
        }
    }

    private fun onRegisterSuccess(retryLogin: Boolean, userName: String, password: String, statusCode: Int, data: Any?) {
        // Trace: login fails with 30 and retryLogin true, registration returns 4, login runs with
        // retryLogin false, so a second 30 posts the error instead of looping.
        if (retryLogin && statusCode == 4) {
            loginMediaMUser(false, userName, password)
        } else {
            _result.postValue(Pair(statusCode, data as? String ?: ""))
        }
    }

    private fun onRegisterError(error: PSCloudError) {
        _result.postValue(Pair(error.errorCode, error.errorMsg ?: "Unknown Error"))
    }
}
