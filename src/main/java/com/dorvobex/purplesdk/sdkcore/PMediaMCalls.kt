/*
 * Default methods hand out a request builder for each cloud account and profile operation, so a
 * class gets them all by implementing the interface. Each call returns a fresh builder, and
 * nothing is shared between calls.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest

/** PurpleSDK's MediaM cloud user and its profiles. */
interface PMediaMCalls {
    fun loginMMUser() = PMediaMCloudLoginRequest.LoginMediaMUserBuilder()
    fun registerMMUser() = PMediaMCloudLoginRequest.RegisterMediaMUserBuilder()
    fun getAllProfilesMMUser() = PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder()
    /**
     * The only call here that takes an argument: the url to fetch the avatars from.
     */
    fun getAllAvatarList(url: String) = PMediaMCloudLoginRequest.GetAllAvatarBuilder(url)
    fun createProfileMMUser() = PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder()
    fun renameProfileMMUser() = PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder()
    fun changeProfilePinMMUser() = PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder()
    fun changeProfileParentalPinMMUser() = PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder()
    fun changeProfileImageMMUser() = PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder()
    fun deleteProfileMMUser() = PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder()
    fun accessProfileMMUser() = PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder()
}
