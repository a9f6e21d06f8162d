/*
 * Forwards any error unchanged to the wrapped callback's onSdkError.
 */
package app.network

internal class SdkErrorHandler2(
    private val errorHandler: SdkErrorCallback,
) {
    suspend fun handle(error: Throwable) {
        errorHandler.onSdkError(error)
    }
}
