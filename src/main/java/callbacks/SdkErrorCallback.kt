package callbacks

/**
 * Receives the reply of a repository call, or its error, inside a coroutine.
 */
interface SdkErrorCallback {
    suspend fun onSdkError(t: Throwable)
    suspend fun onSdkResponse(o: Any?)
}
