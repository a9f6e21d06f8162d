/*
 * Chooses between a GET and a POST login based on the login type. The outcome is left to the
 * repository calls, which receive the callback. As a Function6, the handler is called like a plain
 * function with six arguments.
 */
package app.network

import callbacks.SdkCallback
import login.ConnectionBuilder
import util.ErrorBodyParser
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Sends the login request for a stream: ONESTREAM logins use a GET URL built
 * with the API key, all other login types post their credentials.
 */
internal class StreamLoginHandler(
    private val callback: SdkCallback,
    private val repository: PsRepository,
    private val credentials: ConnectionBuilder,
) : Function6<PSLoginType, String, PSStreamType, String, String, String, Unit> {
    override fun invoke(
        type: PSLoginType,
        url: String,
        streamType: PSStreamType,
        unm: String,
        pwd: String,
        streamId: String,
    ) {
        if (type == PSLoginType.ONESTREAM) {
            // ONESTREAM needs the API key. Without it, the request is skipped and a credential
            // error is sent instead. unm and pwd are not used on this path.
            credentials.apiKey?.let {
                repository.fetchGetUrl(
                    callback,
                    ErrorBodyParser.buildGetUrl(url, it, streamType.osName, streamId),
                )
            } ?: callback.onSdkError(
                IllegalStateException("Do not forget to pass required credential"),
            )
        } else {
            repository.postRequest(
                ErrorBodyParser.buildPostUrl(url),
                ErrorBodyParser.buildLoginParams(streamType, streamId, unm, pwd),
                ErrorBodyParser.buildLoginBody(url, unm, pwd, streamType, streamId),
                callback,
            )
        }
    }
}
