package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/** Media-management profiles; at most one row has activateProfile = 1. */
@Dao
interface UserProfileDao {
    @Query("DELETE FROM UserProfileModel")
    fun deleteProfiles()

    /** Deletes the profile with this uid (and any other row of the same cloud profile). */
    @Query("DELETE FROM UserProfileModel WHERE uid = :uid OR (:profileId IS NOT NULL AND profileId = :profileId)")
    fun deleteProfile(uid: Long, profileId: String?)

    @Query("SELECT * FROM UserProfileModel WHERE activateProfile = 1 LIMIT 1")
    fun getActiveProfile(): UserProfileModel?

    @Query("SELECT * FROM UserProfileModel")
    fun getAllProfiles(): List<UserProfileModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profile: UserProfileModel): Long

    @Update
    fun update(profile: UserProfileModel)

    @Update
    fun update(profiles: List<UserProfileModel>)

    @Upsert
    fun upsertProfiles(profiles: List<UserProfileModel>)

    @Query("UPDATE UserProfileModel SET profileName = :profileName, profileId = :profileId WHERE uid = :uid")
    fun updateProfileName(profileName: String, profileId: String?, uid: Long)

    /** Makes the profile with this uid the active one and every other profile inactive. */
    @Query("UPDATE UserProfileModel SET activateProfile = CASE WHEN uid = :uid THEN 1 ELSE 0 END")
    fun setActivateProfile(uid: Long)
}
