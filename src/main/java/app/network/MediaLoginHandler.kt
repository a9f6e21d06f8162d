/*
 * Exposes a media cloud login as a two-argument function. Each call builds and executes a
 * PMediaMCloudLoginRequest with the given user name and password, sending success to
 * StringCallbackAdapter2 and errors to CloudErrorCallback, both wrapping the same
 * RefreshedMediaToken.
 */
package app.network

import app.media.RefreshedMediaToken
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest

class MediaLoginHandler(val callback: RefreshedMediaToken) :
    Function2<String, String, Unit> {
    override fun invoke(userName: String, password: String) {
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder()
            .setUserName(userName)
            .setPassword(password)
            .onSuccessResponse(StringCallbackAdapter2(callback))
            .onErrorResponse(CloudErrorCallback(callback))
            .execute()
    }
}
