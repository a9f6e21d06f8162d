/*
 * Runs a code login, a cloud email/password login and a config fetch through PurpleSDK request
 * chains, each chain ending in execute(). Each chain publishes its outcome into a private
 * MutableLiveData that is exposed read-only. Success and error go into the same LiveData, so
 * observers must check the value's type to tell them apart.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils.MyApplication

class LoginViewModel:BaseViewModel() {

    private val configState = MutableLiveData<Any>()
    val configLiveData: LiveData<Any> get() = configState

    private val loginState = MutableLiveData<Boolean>()
    val loginStateLiveData:LiveData<Boolean> get() = loginState

    private val cloudLoginState = MutableLiveData<Any>()
    val cloudLoginLiveData: LiveData<Any> get() = cloudLoginState

    private val codeLoginState = MutableLiveData<Any>()
    val codeLoginLiveData: LiveData<Any> get() = codeLoginState

    fun loginByCode(
        isLoginWithCloud: Boolean,
        loginCode: String
    ) {
        // The flag selects between two different SDK calls, and only the cloud call also sets an
        // app name from string resources.
        if (isLoginWithCloud) {
            PurpleSDK.codeLogin(loginCode)
                .setAppName(MyApplication.requireInstance().getString(R.string.app_name))
                .onResponse {
                    // Assigning value follows LiveData.setValue, which must be called on the main
                    // thread.
                    codeLoginState.value = it
                }.onError {
                    codeLoginState.value = it
                }.execute()
        } else {
            PurpleSDK.loginWithCode(loginCode)
                .onResponse { loginId ->
                    codeLoginState.value = loginId
                }.onError {
                    codeLoginState.value = it
                }.execute()
        }
    }

    fun loginCloudUser(email: String, password: String) {
        PurpleSDK.loginCloudUser()
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse { loginId, token ->
                cloudLoginState.value = token
            }.onErrorResponse {
                cloudLoginState.value = it
            }.execute()
    }

    fun fetchConfig() {
        // The URL and app code are fixed, while the Firebase app name and application id come from
        // the running application.
        PurpleSDK.getConfigFromAPI("https://endpoint.config-host.example/player_duplex/gp/v2.json")
            .setAppCode("no")
            .setFirebaseAppName(MyApplication.requireInstance().getString(R.string.firebase_app_name))
            .setApplicationId(MyApplication.requireInstance().packageName)
            .setIsDebug(false)
            .onResponse {
                configState.value = it
            }.onError {
                configState.value = it
            }.execute()
    }
}
