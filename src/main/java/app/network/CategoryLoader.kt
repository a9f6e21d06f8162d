/*
 * Loads the stored category names for this device and stream type, merges them into a category
 * model, and gives that model to the callback. It then tries a login with the credentials from the
 * connection builder. Every failure path ends in callback.onSdkError instead of a thrown
 * exception.
 */
package app.network

import callbacks.SdkCallback
import login.ConnectionBuilder
import app.sync.CategoryMerger
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope

internal class CategoryLoader(
    private val repository: PsRepository,
    private val streamType: PSStreamType,
    private val streamId: Any?,
    private val callback: SdkCallback,
    private val credentials: ConnectionBuilder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val onlineData = emptyList<CategoryInfo>()
        val offlineData =
            repository.database.categoryDao().getCategoryNames(
                repository.deviceRepository.device.uid,
                streamType,
            )

        // The trailing error fires whenever this chain yields null, and a null merge result is one
        // such case.
        CategoryMerger
            .merge(streamId, streamType, repository.deviceRepository.device.uid, onlineData, offlineData)
            ?.let { categoryModel ->
                callback.onSdkCategory(categoryModel)
                // These are copied into locals so the null checks below can smart-cast them to
                // non-null for the login call.
                val loginType = credentials.loginType
                val url = credentials.url
                val loginStreamType = credentials.streamType
                val unm = credentials.unm
                val pwd = credentials.pwd
                val loginHandler = LoginRequestHandler(callback, repository, credentials)
                // Logs in only when every required credential is present.
                val loginResult =
                    if (loginType != null && url != null && loginStreamType != null && unm != null && pwd != null) {
                        loginHandler(loginType, url, loginStreamType, unm, pwd)
                    } else {
                        null
                    }
                // loginResult is null whenever a credential is missing, and that case becomes the
                // credential error here.
                loginResult ?: callback.onSdkError(
                    IllegalStateException("Do not forget to pass required credential"),
                )
            } ?: callback.onSdkError(
            NullPointerException("Data parsing Exception"),
        )
    }
}
