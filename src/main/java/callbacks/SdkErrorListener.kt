package callbacks

/**
 * Receives the reply of a repository call, or its error.
 */
interface SdkErrorListener {
    fun onSdkError(t: Throwable)
    fun onSdkResponse(o: Any?)
}
