/*
 * Reconciles connection rows held through ConnectionInfoDao with connection data from a caller or
 * from a remote list, as extension functions grouped in one object. The single-record functions
 * share one pattern. They look up a stored row by some key; on a hit they copy its uid and
 * profileColor onto the incoming model and write it with insertConnection, otherwise they may
 * write it with insertConnectionGetUid under LoginGate's default color. They return -1L when a
 * stored row was reused or nothing was saved, and the insert's result only for a new write. The
 * list functions rewrite matched stored rows, delete unmatched ones and insert leftover remote
 * entries.
 */
package app.db.dao

import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

import app.util.LoginGate

/**
 * Query/update patterns for connection records, written as extension functions on ConnectionInfoDao.
 */
object PlaylistSyncHelper {
    
    // Lookup by playlistId, type and uid and update/insert
    suspend inline fun ConnectionInfoDao.syncConnectionUidByPlaylistId(
        model: ConnectionInfoModel,
        uid: Long,
        shouldSave: Boolean
    ): Long {
        // Matches on playlistId and type together with the given uid, not the model's own uid;
        // model.uid is overwritten only when a row is found.
        val existing = getConnectionsByPlaylistIdAndUidFUn(model.playlistId, model.type, uid)
        return when {
            // Reusing the stored uid and profileColor makes the written record keep the stored
            // row's identity and color instead of the incoming values.
            existing != null -> {
                model.uid = existing.uid
                model.profileColor = existing.profileColor
                insertConnection(model)
                -1L
            }
            // With no match and shouldSave false, the model is left unchanged and nothing is
            // written, so the result is -1L just as for an update.
            shouldSave -> {
                model.profileColor = LoginGate.defaultProfileColor()
                insertConnectionGetUid(model)
            }
            else -> -1L
        }
    }

    // Lookup by playlistName and update/insert
    suspend inline fun ConnectionInfoDao.syncConnectionUidByPlaylistName(
        model: ConnectionInfoModel
    ): Long {
        // Keyed only on playlistName, so connections sharing a name collapse onto the stored row;
        // unlike the variants with shouldSave, a miss always inserts.
        val existing = getConnectionDetailsFUn(model.playlistName)
        return if (existing == null) {
            model.profileColor = LoginGate.defaultProfileColor()
            insertConnectionGetUid(model)
        } else {
            model.uid = existing.uid
            model.profileColor = existing.profileColor
            insertConnection(model)
            -1L
        }
    }

    // Lookup by credentials and update/insert
    suspend inline fun ConnectionInfoDao.syncConnectionUidByCredentials(
        model: ConnectionInfoModel,
        shouldSave: Boolean
    ): Long {
        // All five fields must match the stored row. A changed password or URL makes the lookup
        // miss, so with shouldSave true a second row is inserted rather than the old one updated.
        val data = getConnectionsByCredentials(
            model.type,
            model.playlistName,
            model.domainUrl,
            model.password,
            model.username
        )

        return when {
            data != null -> {
                model.uid = data.uid
                model.profileColor = data.profileColor
                insertConnection(model)
                -1L
            }
            shouldSave -> {
                model.profileColor = LoginGate.defaultProfileColor()
                insertConnectionGetUid(model)
            }
            else -> -1L
        }
    }

    // Lookup by playlistId only and update/insert with default color
    suspend inline fun ConnectionInfoDao.syncConnectionUidByPlaylistIdOrDefault(
        model: ConnectionInfoModel,
        shouldSave: Boolean
    ): Long {
        // Ignores type, so a stored row of any connection type with the same playlistId is taken
        // over by this model.
        val existing = getConnectionsByPlaylistIdOnlyFUn(model.playlistId)
        return when {
            existing != null -> {
                model.uid = existing.uid
                model.profileColor = existing.profileColor
                insertConnection(model)
                -1L
            }
            shouldSave -> {
                model.profileColor = LoginGate.defaultProfileColor()
                insertConnectionGetUid(model)
            }
            else -> -1L
        }
    }

    // Simple lookup by credentials and update/insert
    suspend inline fun ConnectionInfoDao.syncConnectionUidByCredentialsOnly(
        model: ConnectionInfoModel
    ): Long {
        // Same credential match as syncConnectionUidByCredentials but with no shouldSave gate: a
        // miss always inserts with the default color.
        val data = getConnectionsByCredentials(
            model.type,
            model.playlistName,
            model.domainUrl,
            model.password,
            model.username
        )
        return if (data == null) {
            model.profileColor = LoginGate.defaultProfileColor()
            insertConnectionGetUid(model)
        } else {
            model.uid = data.uid
            model.profileColor = data.profileColor
            insertConnection(model)
            -1L
        }
    }

    // Lookup by loginType and manage DB vs remote transitions
    suspend fun ConnectionInfoDao.syncConnectionsByLoginType(
        remoteList: List<ConnectionInfoModel>,
        loginType: PSLoginType?
    ) {
        // Copied to a mutable list so matched entries can be removed; whatever is left after the
        // loop is treated as new.
        val remoteMutable = remoteList.toMutableList()
        // A null result skips reconciliation, so nothing is deleted and every remote entry is
        // inserted as new.
        val dbList = getConnectionsLoginTypesFUn(loginType)
        if (dbList != null) {
            dbList.forEach { db ->
                val match = remoteMutable.find {
                    it.type == db.type &&
                            it.playlistName == db.playlistName &&
                            it.domainUrl == db.domainUrl &&
                            it.username == db.username &&
                            it.password == db.password
                }
                // Example: stored rows A and B, remote entries A2 (same credentials as A) and C.
                // A2 takes A's uid and color and is written. B has no match and is deleted. C
                // stays in the list and is inserted below.
                if (match != null) {
                    match.uid = db.uid
                    match.profileColor = db.profileColor
                    // A matched entry is marked as present on the server again.
                    match.deletedFromServer = false
                    insertConnection(match)
                    remoteMutable.remove(match)
                } else {
                    deleteConnectionByUid(db.uid)
                }
            }
        }
        // Remaining remote items are new — save them
        remoteMutable.forEach {
            // New entries always get the default color, replacing whatever profileColor they
            // arrived with.
            it.profileColor = LoginGate.defaultProfileColor()
            insertConnectionGetUid(it)
        }
    }

    // Lookup by loginCode and manage DB vs remote transitions
    suspend fun ConnectionInfoDao.syncConnectionsByLoginCode(
        remoteList: List<ConnectionInfoModel>,
        loginCode: String?
    ) {
        // Same reconciliation as syncConnectionsByLoginType, with stored rows selected by
        // loginCode instead; a null loginCode is passed to the query as is.
        val remoteMutable = remoteList.toMutableList()
        val dbList = getConnectionsLoginCodeFUn(loginCode)
        if (dbList != null) {
            dbList.forEach { db ->
                val match = remoteMutable.find {
                    it.type == db.type &&
                            it.playlistName == db.playlistName &&
                            it.domainUrl == db.domainUrl &&
                            it.username == db.username &&
                            it.password == db.password
                }
                if (match != null) {
                    match.uid = db.uid
                    match.profileColor = db.profileColor
                    match.deletedFromServer = false
                    insertConnection(match)
                    remoteMutable.remove(match)
                } else {
                    deleteConnectionByUid(db.uid)
                }
            }
        }
        // Remaining remote items are new — save them
        remoteMutable.forEach {
            it.profileColor = LoginGate.defaultProfileColor()
            insertConnectionGetUid(it)
        }
    }

    suspend fun ConnectionInfoDao.syncPlaylists(localPlaylists: List<Playlist>?): List<ConnectionInfoModel>? {
        // Keys are playlist ids as strings; for duplicate ids the last playlist wins. A null list
        // gives an empty map, so this pass writes nothing and the delete pass below still runs.
        val playlistIds = localPlaylists?.associateBy { it.id.toString()}
            ?: emptyMap()
        // Read once before the loop. Rows inserted by the loop are not in this snapshot, so a
        // later playlist with the same name as an earlier new one is not matched to it.
        val dbConnection = this.getAllConnectionsIncludingDeleted()
    
        // ---------- Insert or Update mapped connections ----------
        playlistIds.values.forEach { playlist ->
        val existing = dbConnection?.find {
            // Matching by name or id finds a stored row after a rename (same id) or with a
            // different id but equal name; the first such row is the one updated.
            it.playlistName == playlist.playlist_name || it.playlistId.toString() == playlist.id.toString()
        }
        if (existing != null) {
            // This update leaves type, loginType and playlistType as stored; only the new-record
            // branch maps them from playlist.type.
            val updatedModel = existing.copy(
                playlistName = playlist.playlist_name,
                username = playlist.username,
                password = playlist.password,
                domainUrl = if (playlist.type.toString() == AddPlaylistType.M3U.type) playlist.m3u_url  else if (playlist.dns.isNullOrEmpty().not()) {
                    // domainUrl: M3U playlists use m3u_url. Others use dns if non-empty, else
                    // dns_id.dns_url if non-empty, else an empty string. The same chain is
                    // repeated for new records.
                    playlist.dns ?: ""
                }else if (playlist.dns_id?.dns_url.isNullOrEmpty().not()){
                    playlist.dns_id?.dns_url ?: ""
                }
                else "",
                epgUrl = playlist.epg,
                userAgent = playlist.user_agent,
                playlistId = playlist.id.toString(),
                userId = playlist.user_id,
                resellerCode = playlist.reseller_code,
                userPlaylistType = playlist.type.toString(),
                isBlockLoginEnable = playlist.status ?: 1
            )
            // copy keeps every field not listed, uid and profileColor included, so the update
            // carries the stored row's identity; a null status becomes 1.
            this.updatePlaylistConnection(updatedModel)
        } else {
            val model = ConnectionInfoModel(
                playlistName = playlist.playlist_name,
                type = if (playlist.type.toString() == AddPlaylistType.XSTREAM.type) {
                    // Type mapping: XSTREAM to PORTAL, ONE_STREAM to ONESTREAM, M3U to PLAYLIST;
                    // any other type string, DNS_LOGIN included, gets DEFAULT.
                    PSConnectionType.PORTAL
                } else if (playlist.type.toString() == AddPlaylistType.ONE_STREAM.type) {
                    PSConnectionType.ONESTREAM
                } else if (playlist.type.toString() == AddPlaylistType.M3U.type) {
                    PSConnectionType.PLAYLIST
                } else PSConnectionType.DEFAULT,
                domainUrl = if (playlist.type.toString() == AddPlaylistType.M3U.type) playlist.m3u_url  else if (playlist.dns.isNullOrEmpty().not()) {
                    playlist.dns ?: ""
                }else if (playlist.dns_id?.dns_url.isNullOrEmpty().not()){
                    playlist.dns_id?.dns_url ?: ""
                }
                else "",
                epgUrl = playlist.epg,
                username = playlist.username,
                password = playlist.password,
                userAgent = playlist.user_agent,
                playlistId = playlist.id.toString(),
                userId = playlist.user_id,
                resellerCode = playlist.reseller_code,
                userPlaylistType = playlist.type.toString(),
                isBlockLoginEnable = playlist.status ?: 1,
                loginType = if (playlist.type.toString() == AddPlaylistType.XSTREAM.type) {
                    PSLoginType.XSTREAM
                } else if (playlist.type.toString() == AddPlaylistType.M3U.type) {
                    PSLoginType.M3U
                } else if (playlist.type.toString() == AddPlaylistType.ONE_STREAM.type) {
                    PSLoginType.ONESTREAM
                } else if (playlist.type.toString() == AddPlaylistType.DNS_LOGIN.type) {
                    // Example: a DNS_LOGIN playlist gets type DEFAULT, loginType DNS_LOGIN and
                    // playlistType XSTREAM, since each of the three mappings treats it
                    // differently.
                    PSLoginType.DNS_LOGIN
                } else PSLoginType.DEFAULT,
                playlistType = if (playlist.type.toString() == AddPlaylistType.XSTREAM.type) {
                    PSPlaylistType.XSTREAM
                } else if (playlist.type.toString() == AddPlaylistType.M3U.type) {
                    PSPlaylistType.M3U
                } else if (playlist.type.toString() == AddPlaylistType.ONE_STREAM.type) {
                    PSPlaylistType.ONESTREAM
                } else if (playlist.type.toString() == AddPlaylistType.DNS_LOGIN.type) {
                    PSPlaylistType.XSTREAM
                } else PSPlaylistType.DEFAULT
            )
            // Insert new model
            this.insertConnectionGetUid(model)
        }
    }

        // ---------- Delete outdated DB records ----------
        val allPlaylistIds = playlistIds.keys
        // The rows are read again, so a row the loop above moved to a new playlist id is kept. Only
        // rows with a non-null userId and a non-empty playlistId can be deleted; rows without a
        // userId are always kept. When localPlaylists is null, the key set is empty and every such
        // row is deleted.
        val obsoleteConnections = this.getAllConnectionsIncludingDeleted().filter {
            it.playlistId != null &&
            it.userId != null &&
            !allPlaylistIds.contains(it.playlistId.toString()) &&
            it.playlistId.toString().isNotEmpty()
        }
        obsoleteConnections.forEach { connection ->
        this.deleteConnectionByUid(connection.uid)
        }
    
        // The result is a fresh read from getAllConnections, taken after both the writes and the
        // deletes.
        return this.getAllConnections()
    }

    /**
     * A profileColor of 0 is treated as unset and replaced with the default; any other color is
     * kept. The connection is changed in place before it is passed on.
     */
    suspend fun ConnectionInfoDao.saveConnectionWithDefaults(
        connection: ConnectionInfoModel
    ) = this.upsertConnection(connection.apply { if (profileColor == 0) profileColor = LoginGate.defaultProfileColor() }, true)

    suspend fun ConnectionInfoDao.syncConnectionUidWithFallback(
        connection: ConnectionInfoModel,
        shouldSave: Boolean
    ): Long {
        // Unlike syncConnectionUidByPlaylistId, no uid narrows this lookup; only playlistId and
        // type are used.
        val existing = this.getConnectionsByPlaylistIdFUn(connection.playlistId, connection.type)
        
        when {
            existing != null -> {
                connection.uid = existing.uid
                connection.profileColor = existing.profileColor
                this.insertConnection(connection)
                return -1
            }
            // With shouldSave true the credentials are not checked, so a row matching only by
            // credentials can gain a duplicate.
            shouldSave -> {
                connection.profileColor = LoginGate.defaultProfileColor()
                return this.insertConnectionGetUid(connection)
            }
            else -> {
                // This fallback runs only when shouldSave is false. The credential lookup decides
                // the flag passed to upsertConnectionGetUid, and that call's result is returned
                // even when no row matched.
                val data = this.getConnectionsByCredentials(
                    connection.type,
                    connection.playlistName, connection.domainUrl,
                    connection.password, connection.username
                )
                
                if (data != null) {
                    connection.uid = data.uid
                    connection.profileColor = data.profileColor
                }
                return this.upsertConnectionGetUid(connection, data != null)
            }
        }
    }

    suspend fun ConnectionInfoDao.syncConnectionUidByLookup(
        details: ConnectionInfoModel,
        shouldSave: Boolean
    ): Long {
        // Credential lookup first, then shouldSave; the outcomes are those of
        // syncConnectionUidByCredentials.
        val data = this.getConnectionsByCredentials(
            details.type,
            details.playlistName, details.domainUrl,
            details.password, details.username
        )

        return if (data != null) {
            details.uid = data.uid
            details.profileColor = data.profileColor
            this.insertConnection(details)
            -1L
        } else if (shouldSave) {
            details.profileColor = LoginGate.defaultProfileColor()
            this.insertConnectionGetUid(details)
        } else -1L
    }

    suspend fun ConnectionInfoDao.syncConnectionsByLoginCodeList(
        remoteList: List<ConnectionInfoModel>,
        loginCode: String?
    ) {
        val remoteMutable = remoteList.toMutableList()
        val dbList = this.getConnectionsLoginCodeFUn(loginCode)
        if (dbList != null) {
            dbList.forEach { db ->
                val match = remoteMutable.find {
                    // Matches on type and playlistId only. A remote entry with new credentials
                    // therefore still updates the stored row, rather than the row being deleted
                    // and re-added.
                    it.type == db.type && it.playlistId == db.playlistId
                }
                if (match != null) {
                    match.uid = db.uid
                    match.profileColor = db.profileColor
                    match.deletedFromServer = false
                    this.insertConnection(match)
                    remoteMutable.remove(match)
                } else {
                    this.deleteConnectionByUid(db.uid)
                }
            }
        }
        // Leftovers have no stored counterpart for this loginCode and are inserted with the
        // default color.
        remoteMutable.forEach {
            it.profileColor = LoginGate.defaultProfileColor()
            this.insertConnectionGetUid(it)
        }
    }
}
