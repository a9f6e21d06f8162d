/*
 * Saves favourites locally for the current user and profile, then reports code 200 to the success
 * listener with a message parsed from the server result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import parsers.parseMessage

internal suspend fun saveFavouritesCoroutine(playlistRequest: PMediaMCloudPlaylistRequest, favourites: List<Favourite>, result: Any?) {
    val favouriteDao = playlistRequest.psDatabase.favouriteDao()
    val userUid = playlistRequest.psData.currentUser.uid
    val profileId = playlistRequest.psData.currentProfile?.profileId
    // When there is no current profile, the profile uid falls back to 0.
    val profileUid = playlistRequest.psData.currentProfile?.uid ?: 0L
    favouriteDao.saveFavourites(favourites, userUid, profileId, profileUid)
    // A null or non-String result gives an empty message, and a parse exception gives its
    // localized message instead.
    val errorMessage = try {
        (result as? String)?.let { responseString ->
            parseMessage(responseString)
        } ?: ""
    } catch (exception: Exception) {
        exception.localizedMessage ?: ""
    }
    playlistRequest.hSuccessListener?.invoke(200, errorMessage)
}
