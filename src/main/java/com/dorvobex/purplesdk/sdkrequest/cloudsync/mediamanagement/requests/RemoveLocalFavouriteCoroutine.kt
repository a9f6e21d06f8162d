/*
 * Suspend wrapper that hands removal of a local favourite, by profile data and favourite id, to
 * the playlist request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import params.RequestParams

internal suspend fun removeLocalFavouriteCoroutine(playlistRequest: PMediaMCloudPlaylistRequest, profileData: RequestParams, favouriteId: String) {
    playlistRequest.removeLocalFavourite(profileData, favouriteId)
}
