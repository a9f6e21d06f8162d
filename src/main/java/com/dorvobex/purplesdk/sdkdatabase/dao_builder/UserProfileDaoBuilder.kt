/*
 * Runs user-profile database work off the caller's path: each method launches a coroutine on the
 * supplied scope, makes one call on the profile DAO from psDatabase, then passes the result, or
 * just completion, to the caller's callback through launchOnMain. Nothing here orders one method's
 * coroutine against another's, so a caller needing sequence should chain the next call from the
 * previous callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The callback runs only if the coroutine reaches it, so cancelling scope before the DAO call
 * returns drops the callback.
 */
class UserProfileDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun deleteProfiles(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().deleteProfiles()
            // Placed after the DAO call, so the callback signals that the delete finished; if the
            // DAO call throws, this line is skipped.
            launchOnMain { onDbOperation() }
        }
    }

    fun getActivateProfile(onDbOperation: (UserProfileModel?) -> Unit) {
        scope.launch {
            // The DAO result is nullable and is passed to the callback unchanged, including when
            // it is null.
            val activeProfile = psDatabase.userProfileDao().getActiveProfile()
            launchOnMain { onDbOperation(activeProfile) }
        }
    }

    fun getProfiles(onDbOperation: (List<UserProfileModel>) -> Unit) {
        scope.launch {
            val profiles = psDatabase.userProfileDao().getAllProfiles()
            launchOnMain { onDbOperation(profiles) }
        }
    }

    /**
     * Inserts a userProfile into the database
     */
    fun insert(mediaMUserProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().insert(mediaMUserProfileModel)
            launchOnMain { onDbOperation() }
        }
    }

    fun renameProfile(
        profileName: String,
        profileId: String?,
        uId: Long,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            // The nullable profileId is forwarded as is, alongside uId.
            psDatabase.userProfileDao().updateProfileName(profileName, profileId, uId)
            launchOnMain { onDbOperation() }
        }
    }

    fun setActivateProfile(uId: Long, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().setActivateProfile(uId)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Update existing userProfile in the database
     */
    fun update(mediaMUserProfileModel: UserProfileModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().update(mediaMUserProfileModel)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Update existing userProfiles in the database
     */
    fun updateList(mediaMUserProfileModelList: List<UserProfileModel>, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.userProfileDao().update(mediaMUserProfileModelList)
            launchOnMain { onDbOperation() }
        }
    }
    fun upsertList(mediaMUserProfileModelList: List<UserProfileModel>, onDbOperation: () -> Unit) {
        scope.launch {
          // The whole list goes to the DAO in one call rather than one call per profile.
          psDatabase.userProfileDao().upsertProfiles(mediaMUserProfileModelList)
            launchOnMain { onDbOperation() }
        }
    }
}
