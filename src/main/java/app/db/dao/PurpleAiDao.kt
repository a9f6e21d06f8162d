/*
 * Stores, lists and deletes the chat entries kept in PurpleAIModel.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel

/** "Ask Purple AI" chat history. */
@Dao
interface PurpleAiDao {
    /**
     * A chat clashing on a key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChat(chat: PurpleAIModel)

    /**
     * Returns chats of every connection.
     */
    @Query("SELECT * FROM PurpleAIModel")
    fun getAllChats(): List<PurpleAIModel>

    @Query("SELECT * FROM PurpleAIModel WHERE connectionId = :connectionId")
    fun getChatsByConnectionId(connectionId: Long): List<PurpleAIModel>

    /**
     * Deletes by the string uid.
     */
    @Query("DELETE FROM PurpleAIModel WHERE uid = :uid")
    fun deleteChat(uid: String)

    @Query("DELETE FROM PurpleAIModel")
    fun deleteAllChats()
}
