package com.dorvobex.purplesdk.sdkcore.manager

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest

/**
 * Each method only builds a request object. The initialization check runs before any builder
 * exists, and the query goes through unchanged, even when empty.
 */
object AIContentManager {
    /**
     * Performs a "Ask Purple AI" search using the given query and search type.
     *
     * The [aiQuery] parameter is a textual question or keyword.
     *
     * @param aiQuery The search text.Eg - (am looking for a movie from HBOMAX)
     * @param purpleAISearchType Type of AI search to perform.
     * @return A builder for the request.
     */
    fun askPurpleAiSearchContent(
        aiQuery: String,
        purpleAISearchType: PurpleAISearchType
    ): PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder {
        // Throws or fails here, before a builder is returned, if the SDK is not initialized.
        PurpleSDK.ensureInitialization()
        return PMediaMCloudPlaylistRequest.AskPurpleAISearchContentBuilder(aiQuery, purpleAISearchType)
    }

    /**
     * Fetches AI-based content search results using the provided query string.
     *
     * @param aiQuery The search text.Eg(russian ducumentery)
     * @return A builder for the request.
     */
    fun fetchAiSearchContent(
        aiQuery: String,
    ): PMediaMCloudPlaylistRequest.FetchAISearchContentBuilder {
        PurpleSDK.ensureInitialization()
        return PMediaMCloudPlaylistRequest.FetchAISearchContentBuilder(aiQuery)
    }
}
