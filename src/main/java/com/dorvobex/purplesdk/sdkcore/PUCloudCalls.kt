/*
 * A Kotlin interface whose default members each return a new request builder for the Purple cloud
 * account or its playlists. PurpleSDK's companion implements it, so callers reach these members as
 * PurpleSDK.loginCloudUser() and the like.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest

/** PurpleSDK's Purple user cloud: the account and the playlists kept in it. */
interface PUCloudCalls {
    fun loginCloudUser() = PULoginRequest.LoginCloudUserBuilder()
    fun registerCloudUser() = PULoginRequest.RegisterCloudUserBuilder()
    fun forgetPasswordCloudUser() = PULoginRequest.ForgetPasswordCloudUserBuilder()
    fun changePasswordCloudUser() = PULoginRequest.ChangePasswordCloudUserBuilder()
    fun deleteAccountCloudUser() = PULoginRequest.DeleteAccountCloudUserBuilder()
    fun uploadPlaylistToCloud() = PUPlaylistRequest.UploadPlaylistCloudUserBuilder()
    fun getAllLocalAndCloudPlayList() = PUPlaylistRequest.GetPlaylistCloudUserBuilder()
    /**
     * The only member that takes arguments; the playlist id may be null, and both values go
     * straight to the builder.
     */
    fun deletePlayList(playlistId: String?, uid: Long) = PUPlaylistRequest.DeletePlaylistCloudUserBuilder(playlistId, uid)
}
