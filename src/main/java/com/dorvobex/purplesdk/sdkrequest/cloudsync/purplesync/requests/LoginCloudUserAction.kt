/*
 * Logs a cloud user in with an email and password by first saving both as JSON in preferences and
 * then calling the repository's login endpoint.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel
import util.ErrorBodyParser
import prefs.AppPrefs

class LoginCloudUserAction(private val request: PULoginRequest) :  Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, email: String, password: String) {
        val hParams : Map<String, String> = mapOf(
                "email" to email,
                "password" to password
        )
        // The entry is written under this key before the request starts, so it is stored even if
        // the login later fails.
        AppPrefs.prefEditor.putString("PS_KEY_PURPLE_USER_LOGIN_C_MODEl", Gson().toJson(PUserLoginCModel(email,password)))
        AppPrefs.prefEditor.commit()
        request.psCloudApiRepository.userLogin(
                url = ErrorBodyParser.loginUrl(baseUrl),
                params = hParams,
                callback = LoginCloudUserCallback(request)
        )
    }
}
