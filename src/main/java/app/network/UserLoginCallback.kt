/*
 * Acts as a function of email and password that builds and executes a cloud login request,
 * adapting its success and error replies into the given RefreshedUserToken callback.
 */
package app.network

import app.login.RefreshedUserToken
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest

internal class UserLoginCallback(
    private val callback: RefreshedUserToken
) : (String, String) -> Unit {
    override fun invoke(email: String, password: String) {
        PULoginRequest.LoginCloudUserBuilder()
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse(StringCallbackAdapter(callback))
            .onErrorResponse(CloudErrorAdapter(callback))
            .execute()
    }
}
