/*
 * Stores and clears the cloud user rows in PUserModel.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel

/** The signed-in cloud user. */
@Dao
interface PUserDao {
    /**
     * A user clashing on a key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: PUserModel)

    @Query("DELETE FROM PUserModel WHERE userId = :userId")
    fun deleteUser(userId: String)

    @Query("DELETE FROM PUserModel")
    fun deleteAllRecord()

    /**
     * This and getAllRecordSync run the same query and both return synchronously.
     */
    @Query("SELECT * FROM PUserModel")
    fun getAllRecord(): List<PUserModel>

    @Query("SELECT * FROM PUserModel")
    fun getAllRecordSync(): List<PUserModel>
}
