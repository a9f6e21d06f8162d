/*
 * Maps each cloud favourite to a local model stamped with the current profile and connection ids.
 * It hands the whole list to replaceFavourites together with the playlist and profile keys, then
 * runs PlaylistEmptySuccessCoroutine through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import mappers.ProfileMapper

/**
 * Replaces the stored favourites of the current connection and profile with the given
 * cloud items, then continues on the main thread.
 */
class MediaFavouritesPlaylistSync(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourites: List<MediaFavouriteModel>,
) {
    suspend operator fun invoke() {
        val rooms = favourites.map { m ->
            ProfileMapper.toUserDataManageModel(m, true).apply {
                // With no profile selected, 0 is stored as localProfileId, the same value passed
                // to replaceFavourites below.
                localProfileId = request.psData.profile?.uid ?: 0L
                connectionId = request.psData.connection.uid
            }
        }
        request.psDatabase.favouriteDao().replaceFavourites(
            rooms,
            request.psData.connection.playlistId,
            request.psData.profile?.profileId,
            request.psData.profile?.uid ?: 0L,
            request.psData.connection.uid,
        )
        launchOnMain { PlaylistEmptySuccessCoroutine(request)() }
    }
}
