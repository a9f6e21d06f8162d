/*
 * Contract for the saved-connection store, implemented on Room by ConnectionInfoDaoImpl. Every
 * member except getLocalAndCloudConnections blocks the calling thread until the database work is
 * done. Room refuses its generated queries on the main thread unless the database allows
 * main-thread queries.
 */
package app.db.dao

import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType

/**
 * Saved playlists (connections). The *FUn lookups return the first matching row, or null.
 * insertConnection writes over the row with the model's uid; insertConnectionGetUid adds a row and
 * returns its new uid; the upserts do either.
 */
interface ConnectionInfoDao {
    /**
     * Leaves out rows marked deletedFromLocal; getAllConnectionsIncludingDeleted returns every
     * row.
     */
    fun getAllConnections(): List<ConnectionInfoModel>
    fun getAllConnectionsIncludingDeleted(): List<ConnectionInfoModel>
    fun getConnectionByUid(uid: Long): ConnectionInfoModel?
    fun deleteConnection(uid: Long)
    fun deleteConnectionByUid(uid: Long)
    fun insertConnection(model: ConnectionInfoModel)
    fun insertConnectionGetUid(model: ConnectionInfoModel): Long
    fun updatePlaylistConnection(model: ConnectionInfoModel)
    /**
     * Throws away the uid that upsertConnectionGetUid returns, so with insertIfMissing false a
     * caller cannot tell that nothing was written.
     */
    fun upsertConnection(model: ConnectionInfoModel, insertIfMissing: Boolean)
    fun upsertConnectionGetUid(model: ConnectionInfoModel, insertIfMissing: Boolean): Long
    fun getConnectionsByPlaylistIdAndUidFUn(playlistId: String?, type: PSConnectionType, uid: Long): ConnectionInfoModel?
    fun getConnectionsByPlaylistIdFUn(playlistId: String?, type: PSConnectionType): ConnectionInfoModel?
    fun getConnectionsByPlaylistIdOnlyFUn(playlistId: String?): ConnectionInfoModel?
    fun getConnectionDetailsFUn(playlistName: String?): ConnectionInfoModel?
    fun getConnectionsByCredentials(
        type: PSConnectionType, playlistName: String?, domainUrl: String?, password: String?, username: String?
    ): ConnectionInfoModel?
    fun getConnectionsLoginTypesFUn(loginType: PSLoginType?): List<ConnectionInfoModel>?
    fun getConnectionsLoginCodeFUn(loginCode: String?): List<ConnectionInfoModel>?
    fun saveInfo(model: ConnectionInfoModel): Long
    /**
     * Overwrites the model's uid with the given one before saving, so the uid argument decides
     * which row is written.
     */
    fun updateConnectionInTransaction(model: ConnectionInfoModel, uid: Long, insertIfMissing: Boolean)
    /**
     * A null or blank playlistId deletes only the row with this uid.
     */
    fun deletePlaylist(uid: Long, playlistId: String?)
    suspend fun getLocalAndCloudConnections(cloudPlaylists: List<Playlist>?): List<ConnectionInfoModel>
}
