package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

/**
 * BulkFavouriteSyncCoroutine
 *
 * Helper wrapper that triggers bulk persistence of downloaded favourite data.
 *
 * How it works:
 * - When invoke() is called, it delegates to:
 *   [[playlistRequest]].setBulkFavDataUserFavouriteList([[favourites]])
 *
 * Parameters:
 * - [[playlistRequest]]: Owning [[PMediaMCloudPlaylistRequest]]
 * - [[favourites]]: List of downloaded favourite entities
 */
class BulkFavouriteSyncCoroutine(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val favourites: List<DataMediaMFavouriteContent?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // The list is passed on unfiltered, null entries included. The work runs in whatever
        // context launched this coroutine, since scope is unused.
        playlistRequest.setBulkFavDataUserFavouriteList(favourites)
    }
}
