/*
 * Room generates the abstract queries at compile time, and the concrete methods combine them.
 * Saving goes through upsertConnectionGetUid: it looks up the uid, then updates or inserts. It
 * writes the new uid back into the model, so the model stays in step with its row. Deleting is
 * either by uid alone or, through deletePlaylist, also of the rows sharing a cloud playlistId.
 * setDeletedFromLocal hides a row from getAllConnections without removing it.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.dao.PlaylistSyncHelper.syncPlaylists
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType

/** Room implements the queries; the builders run their own SQL on [database] through [connections]. */
@Dao
abstract class ConnectionInfoDaoImpl(val database: RoomDatabase) : ConnectionInfoDao {

    val deleteConnectionStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM ConnectionInfoModel WHERE uid = ?"
    }

    /**
     * Runs any SELECT the caller builds; Room maps the result onto ConnectionInfoModel, so the
     * query must return that table's columns.
     */
    @RawQuery
    abstract fun connections(query: SupportSQLiteQuery): List<ConnectionInfoModel>

    /**
     * Marks a row rather than deleting it. A non-empty value hides the row from getAllConnections,
     * while getAllConnectionsIncludingDeleted still returns it; null or '' shows it again.
     */
    @Query("UPDATE ConnectionInfoModel SET deletedFromLocal = :deletedFromLocal WHERE uid = :uid")
    abstract fun setDeletedFromLocal(uid: Long, deletedFromLocal: String?)

    /** The playlists not deleted from this device (Restore lists those). */
    @Query("SELECT * FROM ConnectionInfoModel WHERE deletedFromLocal IS NULL OR deletedFromLocal = ''")
    abstract override fun getAllConnections(): List<ConnectionInfoModel>

    @Query("SELECT * FROM ConnectionInfoModel")
    abstract override fun getAllConnectionsIncludingDeleted(): List<ConnectionInfoModel>

    @Query("SELECT * FROM ConnectionInfoModel WHERE uid = :uid")
    abstract override fun getConnectionByUid(uid: Long): ConnectionInfoModel?

    @Query("DELETE FROM ConnectionInfoModel WHERE uid = :uid")
    abstract override fun deleteConnection(uid: Long)

    /**
     * Removes only this uid's row, unlike deletePlaylist.
     */
    override fun deleteConnectionByUid(uid: Long) = deleteConnection(uid)

    @Upsert
    abstract override fun insertConnection(model: ConnectionInfoModel)

    /**
     * Room returns the new row id. With the default ABORT strategy, an insert whose key already
     * exists throws.
     */
    @Insert
    abstract override fun insertConnectionGetUid(model: ConnectionInfoModel): Long

    /**
     * Updates by primary key, and touches nothing when no row has that uid.
     */
    @Update
    abstract override fun updatePlaylistConnection(model: ConnectionInfoModel)

    override fun upsertConnection(model: ConnectionInfoModel, insertIfMissing: Boolean) {
        upsertConnectionGetUid(model, insertIfMissing)
    }

    /** Writes over the row with the model's uid; else adds a row when insertIfMissing, giving back its uid, or -1. */
    override fun upsertConnectionGetUid(model: ConnectionInfoModel, insertIfMissing: Boolean): Long {
        // A uid of 0 skips the lookup and goes straight to the insert path. For example, a model
        // with uid 12 whose row 12 exists is updated, and 12 is returned.
        if (model.uid != 0L && getConnectionByUid(model.uid) != null) {
            updatePlaylistConnection(model)
            return model.uid
        }
        // -1 means nothing was written, since the row is missing and inserting was not allowed.
        if (!insertIfMissing) return -1L
        // The new uid is stored on the model, so saving the same object again updates this row
        // instead of adding another.
        model.uid = insertConnectionGetUid(model)
        return model.uid
    }

    @Query("SELECT * FROM ConnectionInfoModel WHERE playlistId = :playlistId AND type = :type AND uid = :uid LIMIT 1")
    abstract override fun getConnectionsByPlaylistIdAndUidFUn(playlistId: String?, type: PSConnectionType, uid: Long): ConnectionInfoModel?

    @Query("SELECT * FROM ConnectionInfoModel WHERE playlistId = :playlistId AND type = :type LIMIT 1")
    abstract override fun getConnectionsByPlaylistIdFUn(playlistId: String?, type: PSConnectionType): ConnectionInfoModel?

    @Query("SELECT * FROM ConnectionInfoModel WHERE playlistId = :playlistId LIMIT 1")
    abstract override fun getConnectionsByPlaylistIdOnlyFUn(playlistId: String?): ConnectionInfoModel?

    @Query("SELECT * FROM ConnectionInfoModel WHERE playlistName = :playlistName LIMIT 1")
    abstract override fun getConnectionDetailsFUn(playlistName: String?): ConnectionInfoModel?

    @Query(
        "SELECT * FROM ConnectionInfoModel WHERE type = :type AND playlistName IS :playlistName AND domainUrl IS :domainUrl " +
            "AND password IS :password AND username IS :username LIMIT 1"
    )
    /**
     * IS instead of = makes a null argument match a NULL column; for example, a null username
     * finds rows that have no username.
     */
    abstract override fun getConnectionsByCredentials(
        type: PSConnectionType, playlistName: String?, domainUrl: String?, password: String?, username: String?
    ): ConnectionInfoModel?

    @Query("SELECT * FROM ConnectionInfoModel WHERE loginType = :loginType")
    abstract override fun getConnectionsLoginTypesFUn(loginType: PSLoginType?): List<ConnectionInfoModel>?

    @Query("SELECT * FROM ConnectionInfoModel WHERE loginCode = :loginCode")
    abstract override fun getConnectionsLoginCodeFUn(loginCode: String?): List<ConnectionInfoModel>?

    /** Saves the connection (over its row when its uid is stored) and gives back its uid. */
    override fun saveInfo(model: ConnectionInfoModel): Long = upsertConnectionGetUid(model, true)

    @Transaction
    override fun updateConnectionInTransaction(model: ConnectionInfoModel, uid: Long, insertIfMissing: Boolean) {
        model.uid = uid
        upsertConnectionGetUid(model, insertIfMissing)
    }

    /** Deletes the connection, and the other rows of the same cloud playlist. */
    @Query("DELETE FROM ConnectionInfoModel WHERE uid = :uid OR (:playlistId IS NOT NULL AND :playlistId != '' AND playlistId = :playlistId)")
    abstract override fun deletePlaylist(uid: Long, playlistId: String?)

    /** Writes the cloud's playlists into the table (PlaylistSyncHelper.syncPlaylists), then gives the rows not deleted locally (its getAllConnections). */
    override suspend fun getLocalAndCloudConnections(cloudPlaylists: List<Playlist>?): List<ConnectionInfoModel> =
        syncPlaylists(cloudPlaylists).orEmpty()
}
