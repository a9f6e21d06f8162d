/*
 * Chooses how a login is sent based on the login type. For ONESTREAM, invoke launches a
 * RequestCollectLambda coroutine in the repository's scope and returns its Job. For every other
 * type, it calls repository.postRequest with a path, form fields and a session URL built by
 * ErrorBodyParser from the credentials, and returns Unit.
 */
package app.network

import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.launch
import util.ErrorBodyParser

/**
 * ONESTREAM logins run the token request in the repository scope; other login types post directly.
 */
class LoginDispatchLambda(
    private val repository: CachedRepository,
    private val listener: SdkCallback,
) : Function4<PSLoginType, String, String, String, Any> {

    override fun invoke(
        loginType: PSLoginType,
        baseUrl: String,
        userName: String,
        pwd: String,
    ): Any {
        // The declared return type is Any because one branch yields a Job and the other yields
        // Unit.
        return if (loginType == PSLoginType.ONESTREAM) {
            repository.scope.launch(block = RequestCollectLambda(repository, baseUrl, userName, pwd, listener))
        } else {
            repository.postRequest(
                suppress = ErrorBodyParser.loginPath(baseUrl),
                postFields = ErrorBodyParser.loginBody(userName, pwd),
                messageSession = ErrorBodyParser.loginUrl(baseUrl, userName, pwd),
                sdkCallback = listener,
            )
            Unit
        }
    }
}
