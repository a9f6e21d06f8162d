/*
 * Acts as a four-argument function that runs a search only for ONESTREAM logins. It needs a
 * credential from the ConnectionBuilder, builds a search URL from it and hands that URL to the
 * repository's fetchGetUrl with the same callback.
 */
package app.network

import callbacks.SdkCallback
import login.ConnectionBuilder
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import util.ErrorBodyParser

class OneStreamLoginHandler(
    val credentials: ConnectionBuilder,
    val requestSender: PsRepository,
    val callback: SdkCallback
) : Function4<PSLoginType, String, PSStreamType, String, Unit> {
    override fun invoke(loginType: PSLoginType, url: String, streamType: PSStreamType, searchWord: String) {
        // Any other login type returns without touching the callback, so the caller gets no
        // response at all.
        if (loginType != PSLoginType.ONESTREAM) {
            return
        }

        val key = credentials.credential
        // A missing credential is reported as IllegalStateException, and no request is sent.
        if (key == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            return
        }

        // The URL combines the base url, the credential, the stream type's osName and the search
        // word.
        requestSender.fetchGetUrl(callback, ErrorBodyParser.buildSearchUrl(url, key, streamType.osName, searchWord))
    }
}
