package callbacks

/**
 * Receives the reply of a MediaM cloud call, its error, or a new access token.
 */
interface FavouriteCallback {
    fun onSdkError(t: Throwable)
    fun onSdkResponse(o: Any?)
    fun onSdkToken(token: String)
}
