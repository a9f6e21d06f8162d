package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel

/**
 * A profile's own rows: favourite, lock, hide and archive flags of an item (contentId, with
 * contentType a PSContentType.type), or of a category (categoryId set, contentId NULL).
 */
@Dao
interface UserDataDao {
    @Upsert
    fun insert(model: UserDataManageModel): Long

    @Query("SELECT * FROM UserDataManageModel WHERE connectionId = :connectionId AND localProfileId = :profileId")
    fun getAll(connectionId: Long, profileId: Long): List<UserDataManageModel>

    @Query("DELETE FROM UserDataManageModel WHERE connectionId = :connectionId AND localProfileId = :profileId")
    fun deleteAll(connectionId: Long, profileId: Long)
}
