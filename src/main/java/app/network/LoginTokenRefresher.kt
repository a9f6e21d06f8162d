/*
 * Responds to token refresh requests by reading saved login details from preferences and logging
 * in again through LoginGate, handing the refreshed token object to the handler that receives the
 * login result. Media and user refreshes follow the same path with different stored keys and
 * models.
 */
package app.network

import auth.RefreshedMediaToken
import auth.RefreshedUserToken
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel
import prefs.AppPrefs
import remote.api.TokenRefreshListener
import util.LoginGate

class LoginTokenRefresher : TokenRefreshListener {
    // Logs in again with the stored media credentials
    override fun refreshMediaLogin(refreshedToken: RefreshedMediaToken) {
        val savedJson = AppPrefs.pref
            .getString("PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl", "")
        // A missing or empty entry falls back to a default-constructed model, so the login still
        // runs with that model's default values.
        val model = if (!savedJson.isNullOrEmpty()) {
            Gson().fromJson(savedJson, PMediaDataLoginCModel::class.java)
        } else PMediaDataLoginCModel()
        LoginGate.login(model.userName, model.password, MediaLoginHandler(refreshedToken))
    }

    // Logs in again with the stored user credentials
    override fun refreshUserLogin(refreshedToken: RefreshedUserToken) {
        val savedJson = AppPrefs.pref
            .getString("PS_KEY_PURPLE_USER_LOGIN_C_MODEl", "")
        val model = if (!savedJson.isNullOrEmpty()) {
            Gson().fromJson(savedJson, PUserLoginCModel::class.java)
        } else PUserLoginCModel()
        // The user path logs in with email, whereas the media path uses userName.
        LoginGate.login(model.email, model.password, UserLoginCallback(refreshedToken))
    }
}
