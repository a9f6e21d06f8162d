/*
 * Default methods return a fresh builder per call for cloud favourites, history and parental
 * control. Favourites and history share one request class; parental control uses another.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest

/** PurpleSDK's favourites, watch history and parental control kept in the MediaM cloud. */
interface PMediaMDataCalls {
    fun updateFavourite() = PMediaMCloudPlaylistRequest.UpdateFavouriteBuilder()
    fun fetchFavouritesFromCloud() = PMediaMCloudPlaylistRequest.FetchFavouritesBuilder()
    fun fetchHistoryFromCloud() = PMediaMCloudPlaylistRequest.FetchHistoryBuilder()
    fun updateParentalControl() = PMMParentalControlRequest.UpdateParentalControlBuilder()
    fun fetchParentalControlFromCloud() = PMMParentalControlRequest.FetchParentalControlBuilder()
}
