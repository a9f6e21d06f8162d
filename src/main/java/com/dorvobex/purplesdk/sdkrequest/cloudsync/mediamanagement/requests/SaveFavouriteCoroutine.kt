package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import kotlinx.coroutines.CoroutineScope
import mapper.ProfileMapper

/**
 * SaveFavouriteCoroutine
 *
 * Persists a favourite item into the local Room database.
 *
 * How it works:
 * - It maps the incoming favourite model to a
 *   [[com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel]] via
 *   [[ProfileMapper.toUserDataManageModel]].
 * - It sets connection context (connectionId, profileId, localProfileId, playlistId) from [[playlistRequest]].
 * - It inserts the row using the database's [[remoteRepository]].
 * - It then delegates to:
 *   launchOnMain { PlaylistLongSuccessCoroutine(...) }
 *   with the inserted row id.
 *
 * Parameters:
 * - [[favourite]]: Favourite item to store.
 * - [[playlistRequest]]: Owning [[PMediaMCloudPlaylistRequest]].
 */
class SaveFavouriteCoroutine(private val favourite: DataFavouriteModel,
                             private val playlistRequest: PMediaMCloudPlaylistRequest) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val model = ProfileMapper.toUserDataManageModel(favourite)
        model.connectionId = playlistRequest.psData.playlistData.uid
        // Always set to true, whatever the mapper produced, since this path only stores
        // favourites.
        model.favourite = true
        // The favourite's own profile ID takes priority over the active profile's. The result is
        // null when both are null.
        model.profileId = favourite.profile_id ?: playlistRequest.psData.profile?.profileId
        // 0L marks a row saved with no active profile.
        model.localProfileId = playlistRequest.psData.profile?.uid ?: 0L
        model.playlistId = playlistRequest.psData.playlistData.playlistId
        
        // The insert runs in the calling coroutine's context, and only its returned id is
        // forwarded to the main-thread success handler.
        val id = playlistRequest.psDatabase.remoteRepository().insert(model)
        launchOnMain(
            PlaylistLongSuccessCoroutine(
                playlistRequest = playlistRequest,
                long = id
            )
        )
    }
}
