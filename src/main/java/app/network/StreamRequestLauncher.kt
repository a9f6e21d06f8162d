/*
 * Starts a PageFetchContinuation on a StreamApiRepository's scope for a given OMDB API key and
 * PSStreamType.
 */
package app.network

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.StreamConnectionCallback
import com.dorvobex.purplesdk.sdkrequest.requests.StreamRequestCallback
import login.ConnectionBuilder
import kotlinx.coroutines.launch

/**
 * Launches [PageFetchContinuation] on the repository scope for an OMDB API key and a stream type.
 */
internal class StreamRequestLauncher(
    private val psCallBack: StreamApiRepository,
    private val signJsonObject: ConnectionBuilder,
    private val request: StreamRequestCallback,
    private val pSHttpURLConection: StreamConnectionCallback,
) : (String, PSStreamType) -> Any {

    /**
     * PageFetchContinuation is passed as the launch block and runs in psCallBack.scope's context.
     * The returned Job is typed as Any, so a caller must cast it before cancelling.
     */
    override fun invoke(omdbApiKey: String, streamType: PSStreamType): Any {
        return psCallBack.scope.launch(
            block = PageFetchContinuation(
                streamType, omdbApiKey, signJsonObject, psCallBack, request, pSHttpURLConection,
            ),
        )
    }
}
