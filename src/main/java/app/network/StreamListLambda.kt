package app.network

import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSStreamType
import login.ConnectionBuilder
import parser.CategoryParser

/**
 * Builds the category list for [streamType] from [profile] and the stored entries,
 * then continues with the credentials held by [credentials].
 */
suspend fun streamListLambda(
    service: CachedRepository,
    streamType: PSStreamType,
    profile: Any?,
    callback: SdkCallback,
    credentials: ConnectionBuilder
) {
    // The parser receives an empty list alongside the categories stored for this connection uid.
    val list = emptyList<Any?>()
    val stored = service.database.categoryDao().getCategories(service.session.connection.uid, streamType)
    val list1 = CategoryParser.parse(profile, streamType, service.session.connection.uid, list, stored)
    if (list1 != null) {
        callback.onSdkCategory(list1)
        // Copying the credentials to locals lets the null checks below smart-cast each value.
        val loginType = credentials.loginType
        val baseUrl = credentials.baseUrl
        val streamType2 = credentials.streamType
        val userName = credentials.userName
        val password = credentials.password
        val request = CredentialRequest(callback, service, credentials)
        // The request only runs when every credential value is present
        var result: Unit? = null
        if (loginType != null && baseUrl != null && streamType2 != null && userName != null && password != null) {
            result = request(loginType, baseUrl, streamType2, userName, password)
        }
        // request returns Unit, so result stays null only when a credential was missing.
        if (result == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }
    } else {
        // A null parse result ends here and no credential request is made.
        callback.onSdkError(NullPointerException("Data parsing Exception"))
    }
}
