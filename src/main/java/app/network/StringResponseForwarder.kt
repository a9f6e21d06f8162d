package app.network

import callbacks.SdkErrorListener

/**
 * Hands a plain string response to [handler].
 */
internal class StringResponseForwarder(
    private val handler: SdkErrorListener,
) : (String) -> Unit {
    /**
     * Passes the response through unchanged, with no parsing or error checking.
     */
    override fun invoke(response: String) {
        handler.onSdkResponse(response)
    }
}
