/*
 * Each default method returns a new fetch builder. VOD and series details use the same description
 * builder and differ only in the stream type passed with the id.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest

/** PurpleSDK's content fetches from the current playlist's server. */
interface PSFetchDataCalls {
    fun fetchEpg() = PSFetchDataRequest.FetchEpgBuilder()
    fun fetchData(streamType: PSStreamType) = PSFetchDataRequest.FetchDataBuilder(streamType)
    fun getCatchup(streamId: String) = PSFetchDataRequest.CatchupBuilder(streamId)
    fun getVodDetails(id: String) = PSFetchDataRequest.DescriptionBuilder(id, PSStreamType.VOD)
    fun getSeriesDetails(id: String) = PSFetchDataRequest.DescriptionBuilder(id, PSStreamType.SERIES)
}
