/*
 * Runs account and settings operations through PurpleSDK and publishes their outcomes as LiveData
 * pairs: a mutable field written by private callbacks and a read-only view for observers. Each
 * public method starts an SDK request or database query and returns at once. The outcome arrives
 * later through a callback that sets the matching LiveData. Several of these streams are typed Any
 * and carry either a success value or an error object, so observers must check the type, as the
 * password screen does with changeError.
 */
package com.alletec.player.presentation.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType

class AccountViewModel : BaseViewModel() {


    /**
     * One LiveData serves live, series and VOD categories. Whichever query's callback runs last
     * decides the value observers see.
     */
    val mutableCategories = MutableLiveData<List<BaseModel>>()
    val categories: LiveData<List<BaseModel>> = mutableCategories

    val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    val mutableDone = MutableLiveData<Boolean>()
    val done: LiveData<Boolean> = mutableDone

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Holds either the loaded VPN list as an ArrayList or a PSError, both set by loadVpnList.
     */
    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult

    private val mutableLoggedOut = MutableLiveData<Boolean>()
    val loggedOut: LiveData<Boolean> = mutableLoggedOut

    /**
     * Carries a String message after deleteAccount succeeds and the cloud database has been
     * cleared, or a PSCloudError if the deletion fails.
     */
    private val mutableCloudError = MutableLiveData<Any>()
    val cloudError: LiveData<Any> = mutableCloudError

    /**
     * Carries the server's success message as a String, or a PSCloudError from changePassword. The
     * fragment treats any non-error, non-null value as success.
     */
    private val mutableChangeError = MutableLiveData<Any>()
    val changeError: LiveData<Any> = mutableChangeError

    private fun onLiveCategories(categories: List<BaseModel>) {
        mutableCategories.value = categories
    }

    private fun onVodCategories(categories: List<BaseModel>) {
        mutableCategories.value = categories
    }

    private fun onSeriesCategories(categories: List<BaseModel>) {
        mutableCategories.value = categories
    }

    /**
     * A stream type other than LIVE, SERIES or VOD matches the empty else branch, so no query runs
     * and categories keeps its previous value.
     */
    fun loadCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> {
                PurpleSDK.db.category().searchSortLiveChannelCategory {
                    onLiveCategories(it)
                }
            }

            PSStreamType.SERIES -> {
                PurpleSDK.db.category().searchAndSortSeriesCategory {
                    onSeriesCategories(it)
                }
            }

            PSStreamType.VOD -> {
                PurpleSDK.db.category().searchAndSortVodCategory {
                    onVodCategories(it)
                }
            }

            else -> {}
        }
    }

    private fun onVpnListLoaded(it: ArrayList<*>) {
        mutableResult.value = it
    }

    private fun onVpnListError(it: PSError) {
        mutableResult.value = it
    }

    fun loadVpnList(url: String) {
        PurpleSDK.getVpnList(url)
            .onResponse { onVpnListLoaded(it) }
            .onError { onVpnListError(it) }
            .execute()
    }

    private fun onCloudDatabaseCleared(it: String) {
        mutableCloudError.value = it
    }

    private fun onLogoutSuccess() {
        mutableLoggedOut.value = true
    }

    /**
     * loggedOut is set to true only from the SDK callback, after logout with the given
     * clearCloudDB choice completes. No failure path is handled here.
     */
    fun logoutUser(clearCloudDB: Boolean) {
        PurpleSDK.db.logoutCloudUser(clearCloudDB) {
            onLogoutSuccess()
        }
    }

    /**
     * Builds a request that flips the lock on the item's category: the flag sent is the opposite
     * of baseModel.lock, so a locked Vod (lock = true) is sent with false. A null categoryId is
     * sent as an empty string, and the third argument is always empty.
     */
    fun updateParentalControl(baseModel: BaseModel) {

        val update = when (baseModel) {

            is Vod -> {
                UpdateParentalControl(
                    PSContentType.MOVIE,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    !baseModel.lock
                )
            }

            is Series -> {
                UpdateParentalControl(
                    PSContentType.SERIES,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    !baseModel.lock
                )
            }

            is LiveChannel -> {
                UpdateParentalControl(
                    PSContentType.LIVE_TV,
                    baseModel.categoryId ?: "",
                    "",
                    baseModel.categoryName,
                    !baseModel.lock
                )
            }

            else -> {
                // Any other BaseModel subtype throws before a request is built or sent.
                throw IllegalArgumentException(
                    "Unsupported baseModel type: ${baseModel::class}"
                )
            }
        }

        // No response or error handler is attached, so no LiveData reflects the outcome of this
        // request.
        PurpleSDK.updateParentalControl()
            .setRequiredParams(update)
            .execute()
    }

    private fun onChangePasswordError(it: PSCloudError) {
        mutableChangeError.value = it
    }

    /**
     * Only the message reaches changeError; the code is ignored.
     */
    private fun onChangePasswordSuccess(code: Int, message: String) {
        mutableChangeError.value = message
    }

    fun changePassword(currentPw: String, newPw: String) {
        PurpleSDK.changePasswordCloudUser()
            .setCurrentPassword(currentPw)
            .setNewPassword(newPw)
            .onSuccessResponse { code : Int, message : String ->
                onChangePasswordSuccess(code, message)
            }
            .onErrorResponse { error ->
                onChangePasswordError(error)
            }
            .execute()
    }

    private fun onDeleteAccountError(it: PSCloudError) {
        mutableCloudError.value = it
    }

    /**
     * The success message is held until clearCloudDatabase calls back and is then published
     * through cloudError, so observers see it only after the local cloud data is gone.
     */
    private fun onDeleteAccountResponse(code: Int, message: String) {
        PurpleSDK.db.clearCloudDatabase {
            onCloudDatabaseCleared(message)
        }
    }

    fun deleteAccount() {
        PurpleSDK.deleteAccountCloudUser()
            .onSuccessResponse { code: Int, message: String ->
                onDeleteAccountResponse(code, message)
            }
            .onErrorResponse { error ->
                onDeleteAccountError(error)
            }
            .execute()
    }
}
