/*
 * Runs profile management through the SDK and reports each outcome on LiveData that screens
 * observe. Load, create, delete and parental-pin requests each post either their success payload
 * or a PSCloudError to a stream typed Any, and observers tell the two apart by type. Editing
 * chains four update steps through callbacks, so each SDK request starts only after the one before
 * it finishes. The last step posts an empty string to the pin-result stream as the completion
 * signal. A failure inside the edit chain is not posted anywhere, and the chain still moves on to
 * the next step.
 */
package com.alletec.player.presentation.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.base.BaseViewModel

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    /**
     * These mutable streams are public, so any holder of the view model can post to them directly.
     * The read-only views are reached through the getter functions.
     */
    val mutableProfiles = MutableLiveData<Any>()
    private val profiles: LiveData<Any> = mutableProfiles
    val mutableCreateResult = MutableLiveData<Any>()
    private val createResult: LiveData<Any> = mutableCreateResult
    /**
     * Written only when a whole editProfile chain ends, and always with an empty string.
     */
    private val mutablePinResult = MutableLiveData<Any>()
    private val pinResult: LiveData<Any> = mutablePinResult
    val mutableDeleteResult = MutableLiveData<Any>()
    private val deleteResult: LiveData<Any> = mutableDeleteResult
    val mutableAvatars = MutableLiveData<Any>()
    private val avatars: LiveData<Any> = mutableAvatars
    val mutableParentalPinResult = MutableLiveData<Any>()
    private val parentalPinResult: LiveData<Any> = mutableParentalPinResult

    fun getProfiles(): LiveData<Any> = profiles

    fun loadProfiles() {
        PurpleSDK.getAllProfilesMMUser()
            .onSuccessResponse { mediaSource, mutableProfileList ->
                onProfilesLoaded(mediaSource, mutableProfileList)
            }
            .onErrorResponse {
                onProfilesError(it)
            }.execute()
    }

    /**
     * Keeps only UserProfileModel entries. A payload that is not a List posts nothing, so
     * observers keep the prior value.
     */
    private fun onProfilesLoaded(mediaSource: Int, mutableProfileList: Any?) {
        if (mutableProfileList is List<*>) {
            val profiles = mutableProfileList.filterIsInstance<UserProfileModel>()
            mutableProfiles.value = profiles
        }
    }

    private fun onProfilesError(it: PSCloudError) {
        mutableProfiles.value = it
    }

    fun getAvatars(): LiveData<Any> = avatars

    fun loadAvatars(appData: AppData) {
        PurpleSDK.getAllAvatarList("https://pastebin.com/raw/PASTE_ID")
            .onSuccessResponse { mediaSource, avatarList ->
                onAvatarsLoaded(mediaSource, avatarList)
            }
            .onErrorResponse {
                onAvatarsError(it)
            }.execute()
    }

    private fun onAvatarsLoaded(mediaSource: Int, avatarList: Any?) {
        // Only the categories of an AvatarListModel are posted, and any other payload type posts
        // nothing.
        if (avatarList is AvatarListModel) mutableAvatars.value = avatarList.categories
    }

    private fun onAvatarsError(it: PSCloudError) {
        mutableAvatars.value = it
    }

    fun getParentalPinResult(): LiveData<Any> = parentalPinResult

    /**
     * Sends the same SDK request as updateParentalPin, but the result goes to the parental-pin
     * stream instead of continuing an edit chain. Note that setRequiredParams takes the profile id
     * before the pin.
     */
    fun changeParentalPin(parentalPin: String?, profileId: String?, uid: Long) {
        PurpleSDK.changeProfileParentalPinMMUser()
            .setRequiredParams(profileId, parentalPin, uid)
            .onSuccessResponse { mediaSource, data ->
                onParentalPinSuccess(mediaSource, data)
            }.onErrorResponse {
                onParentalPinError(it)
            }.execute()
    }

    private fun onParentalPinSuccess(mediaSource: Int, data: Any?) {
        mutableParentalPinResult.value = data
    }

    private fun onParentalPinError(it: PSCloudError) {
        mutableParentalPinResult.value = it
    }

    fun getDeleteResult(): LiveData<Any> = deleteResult

    fun deleteProfile(uid: Long, profileId: String?) {
        // setRequiredParams takes the profile id before the uid, which is the reverse of this
        // method's parameter order.
        PurpleSDK.deleteProfileMMUser().setRequiredParams(profileId, uid)
            .onSuccessResponse { mediaSource, data ->
                onDeleteProfileSuccess(mediaSource, data)
            }.onErrorResponse {
                onDeleteProfileError(it)
            }.execute()
    }

    private fun onDeleteProfileSuccess(mediaSource: Int, data: Any?) {
        mutableDeleteResult.value = data
    }

    private fun onDeleteProfileError(it: PSCloudError) {
        mutableDeleteResult.value = it
    }

    fun getPinResult(): LiveData<Any> = pinResult

    fun getCreateResult(): LiveData<Any> = createResult

    fun createProfile(
        profileName: String,
        playListId: String?,
        pin: String?,
        profileImg: String?,
        limitage: String?,
        dailyQuota: String?
    ) {
        // setRequiredParams takes the playlist id first and the name second, unlike this method's
        // parameter order. Keep the argument positions as they are.
        PurpleSDK.createProfileMMUser()
            .setRequiredParams(
                playListId,
                profileName,
                pin,
                profileImg,
                limitage,
                dailyQuota,
            )
            .onSuccessResponse { mediaSource, data ->
                onCreateProfileSuccess(mediaSource, data)
            }.onErrorResponse {
                onCreateProfileError(it)
            }.execute()
    }

    private fun onCreateProfileSuccess(mediaSource: Int, data: Any?) {
        mutableCreateResult.value = data
    }

    private fun onCreateProfileError(it: PSCloudError) {
        mutableCreateResult.value = it
    }

    // Updates name, pin, image and parental pin in turn; each step only calls the SDK when the value changed.
    fun editProfile(
        mediaMUserProfileModel: UserProfileModel,
        profileName: String,
        pin: String = "",
        profileImage: String = "",
        parentalPin: String = ""
    ): Job {
        // When a step calls the SDK, the rest of the chain runs later from that request's
        // callback. The returned Job can therefore complete before every step has finished.
        return viewModelScope.launch {
            // The order is fixed: name, pin, image, then parental pin. For example, if only the
            // image differs, the name and pin steps pass straight through, one image request runs,
            // and the parental pin step passes through before the empty string is posted.
            updateProfileName(mediaMUserProfileModel, profileName) {
                updateProfilePin(mediaMUserProfileModel, pin) {
                    updateProfileImage(mediaMUserProfileModel, profileImage) {
                        updateParentalPin(mediaMUserProfileModel, parentalPin) {
                            // The empty string only marks completion; it is not a pin value. It is
                            // posted whether the steps succeeded or failed.
                            mutablePinResult.value = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the new value with the model's current image. An equal value skips the SDK call and
     * continues the chain at once.
     */
    private fun updateProfileImage(
        mediaMUserProfileModel: UserProfileModel,
        updatedProfileImage: String,
        profileImageUpdated: () -> Unit
    ) {
        if (mediaMUserProfileModel.profileImage == updatedProfileImage) {
            AppLogger.logErrorWithTag("PROFILE_EDIT", "updateProfileImage Direct")
            profileImageUpdated.invoke()
        } else {
            PurpleSDK.changeProfileImageMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    updatedProfileImage,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { mediaSource, data ->
                    onProfileImageUpdated(profileImageUpdated, mediaSource, data)
                }
                .onErrorResponse {
                    // The error is neither logged nor posted. The continuation still runs, so
                    // later steps and the completion signal happen anyway.
                    onProfileImageUpdateError(profileImageUpdated, it)
                }.execute()
        }
    }

    private fun onProfileImageUpdated(
        profileImageUpdated: () -> Unit,
        mediaSource: Int,
        data: Any?
    ) {
        AppLogger.logErrorWithTag("PROFILE_EDIT", "updateProfileImage Success")
        profileImageUpdated.invoke()
    }

    private fun onProfileImageUpdateError(profileImageUpdated: () -> Unit, it: PSCloudError) {
        profileImageUpdated.invoke()
    }

    private fun updateProfileName(
        mediaMUserProfileModel: UserProfileModel,
        updatedProfileName: String,
        profileNameUpdated: () -> Unit

    ) {
        // An unchanged name calls the continuation synchronously, still inside the coroutine
        // started by editProfile.
        if (mediaMUserProfileModel.profileName == updatedProfileName) {
            AppLogger.logErrorWithTag("PROFILE_EDIT", " updateProfileName Direct")
            profileNameUpdated.invoke()
        } else {
            PurpleSDK.renameProfileMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    updatedProfileName,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { mediaSource, data ->
                    onProfileNameUpdated(profileNameUpdated, mediaSource, data)
                }
                .onErrorResponse {
                    onProfileNameUpdateError(profileNameUpdated, it)
                }.execute()
        }
    }

    private fun onProfileNameUpdated(
        profileNameUpdated: () -> Unit,
        mediaSource: Int,
        data: Any?
    ) {
        AppLogger.logErrorWithTag("PROFILE_EDIT", "UpdateProfileName Success")
        profileNameUpdated.invoke()
    }

    /**
     * Logs the failure and continues. The error object is not kept.
     */
    private fun onProfileNameUpdateError(profileNameUpdated: () -> Unit, it: PSCloudError) {
        AppLogger.logErrorWithTag("PROFILE_EDIT", "UpdateProfileName Error")
        profileNameUpdated.invoke()
    }


    private fun updateParentalPin(
        mediaMUserProfileModel: UserProfileModel,
        updatedParentalPin: String,
        parentalPinUpdated: () -> Unit
    ) {
        // editProfile passes an empty string when no parental pin is given. So an omitted parental
        // pin is skipped only when the stored value equals the empty string; otherwise it is sent
        // as a change to the empty string.
        if (mediaMUserProfileModel.parentalPin == updatedParentalPin) {
            parentalPinUpdated.invoke()
        } else {
            PurpleSDK.changeProfileParentalPinMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    updatedParentalPin,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { mediaSource, data ->
                    onParentalPinUpdated(parentalPinUpdated, mediaSource, data)
                }
                .onErrorResponse {
                    onParentalPinUpdateError(parentalPinUpdated, it)
                }.execute()
        }
    }

    private fun onParentalPinUpdated(
        parentalPinUpdated: () -> Unit,
        mediaSource: Int,
        data: Any?
    ) {
        parentalPinUpdated.invoke()
    }

    private fun onParentalPinUpdateError(parentalPinUpdated: () -> Unit, it: PSCloudError) {
        parentalPinUpdated.invoke()
    }

    /**
     * Unlike the other steps, this one is public and can be called outside editProfile. Its
     * continuation runs on success, on failure, or at once when the pin is unchanged.
     */
    fun updateProfilePin(
        mediaMUserProfileModel: UserProfileModel,
        profilePin: String,
        profilePinUpdated: () -> Unit
    ) {
        // Example: with a stored pin of "1234", passing "1234" skips the request, while passing ""
        // sends a change request.
        if (mediaMUserProfileModel.pin == profilePin) {
            profilePinUpdated.invoke()
        } else {
            PurpleSDK.changeProfilePinMMUser()
                .setRequiredParams(
                    mediaMUserProfileModel.profileId,
                    profilePin,
                    mediaMUserProfileModel.uid
                )
                .onSuccessResponse { mediaSource, data ->
                    onProfilePinUpdated(profilePinUpdated, mediaSource, data)
                }
                .onErrorResponse {
                    onProfilePinUpdateError(profilePinUpdated, it)
                }.execute()
        }
    }

    /**
     * Success and failure both just continue the chain. Neither the data nor the error is posted.
     */
    private fun onProfilePinUpdated(profilePinUpdated: () -> Unit, mediaSource: Int, data: Any?) {
        profilePinUpdated.invoke()
    }

    private fun onProfilePinUpdateError(profilePinUpdated: () -> Unit, it: PSCloudError) {
        profilePinUpdated.invoke()
    }
}
