package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import dao.ActiveConnectionsCallable
import dao.ActiveConnectionsFromServerCallable
import dao.CloudConnectionsCallable
import app.db.dao.ConnectionInfoDao
import app.db.dao.ConnectionInfoDaoImpl
import dao.CountConnectionsCallable
import dao.DeleteConnectionLocalCallable
import dao.DeletedConnectionsCallable
import dao.LocalConnectionsCallable
import dao.LoginTypesCallable
import dao.OneStreamLoginDetailsCallable
import dao.RestoreConnectionCallable
import dbutil.CancellationSignals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionDaoBuilder(
    private val scope: CoroutineScope,
    private val connectionInfoDao: ConnectionInfoDao,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * <h2>Called when try to get Connections count</h2>
     * @param onDbOperation :- [onDbOperation] get the count of connections
     */
    fun countConnections(onDbOperation: (count: Long) -> Unit) {
        scope.launch {
            // Throws ClassCastException if the DAO passed in is not ConnectionInfoDaoImpl; the
            // callable needs its database and internals.
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // The second argument is the bind-argument count, 0 because the SQL has no
            // placeholders.
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ConnectionInfoModel", 0)
            // The signal lets Room cancel the running query when this coroutine is cancelled.
            val signal = CancellationSignals.create()
            // false runs the read outside a transaction; COUNT(*) yields 0 on an empty table.
            val countConnections: Long =
                CoroutinesRoom.execute(dao.database, false, signal, CountConnectionsCallable(dao, query))
            launchOnMain { onDbOperation(countConnections) }
        }
    }

    /**
     * <h2>Called when try to delete Connection</h2>
     * @param uid
     */
    fun deleteConnection(uid: Long) {
        scope.launch {
            connectionInfoDao.deleteConnection(uid)
        }
    }

    /**
     * <h2>Called when try to Update connection deleted flag</h2>
     * @param uid
     */
    fun deleteConnectionLocal(uid: Long) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // A non-empty deletedFromLocal marks a row deleted, and getActiveConnections treats
            // only NULL or '' as active, so the millisecond timestamp string serves as that mark.
            val timeStamp = System.currentTimeMillis().toString()
            // true runs the update inside a transaction. No callback is given, so completion and
            // failures are not reported.
            CoroutinesRoom.execute(dao.database, true, DeleteConnectionLocalCallable(uid, dao, timeStamp))
        }
    }

    /**
     * <h2>Called when user try to delete connection's data on main thread</h2>
     * @param connectionUid
     */
    fun deleteConnectionOnMainThread(connectionUid: Long) {
        // Throws if called inside a suspending Room transaction, since this blocking transaction
        // on the same database could deadlock it.
        val dao = connectionInfoDao as ConnectionInfoDaoImpl
        // Must run off the main thread despite the name; Room may throw if the database is
        // accessed on the main thread.
        dao.database.assertNotSuspendingTransaction()
        val statement = dao.deleteConnectionStatement.acquire()
        statement.bindLong(1, connectionUid)
        dao.database.beginTransaction()
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            // The statement goes back to the shared pool only after the transaction ends, so it is
            // never reused mid-transaction.
            dao.deleteConnectionStatement.release(statement)
        }
    }

    /**
     *  <h2>get Active Connections from local DB</h2>
     * @param onDbOperation :- [onDbOperation] return Active Connections List from local DB
     */
    fun getActiveConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE deletedFromLocal IS NULL OR deletedFromLocal == ''",
                0
            )
            val signal = CancellationSignals.create()
            val activeConnectionsFromLocal: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.database, false, signal, ActiveConnectionsCallable(dao, query))
            launchOnMain { onDbOperation(activeConnectionsFromLocal) }
        }
    }

    /**
     * <h2>Called when try to get connections which are not deleted from server</h2>
     * @param onDbOperation :- [onDbOperation] return the Connections List not deleted from server
     */
    fun getActiveConnectionsFromServer(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE isDeletedFromServer == '0'",
                0
            )
            val signal = CancellationSignals.create()
            val activeConnections: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.database, false, signal, ActiveConnectionsFromServerCallable(dao, query))
            launchOnMain { onDbOperation(activeConnections) }
        }
    }

    /**
     * <h2>Called when try to get all connections data</h2>
     * @param onDbOperation :- [onDbOperation] return the All Connections List
     */
    fun getAllConnections(onDbOperation: (connections: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connectionList = connectionInfoDao.getAllConnections()
            launchOnMain { onDbOperation(connectionList) }
        }
    }

    /**
     * <h2>return List of connections which have a playlist id and a user id</h2>
     * @param onDbOperation :- [onDbOperation] return cloud connections
     */
    fun getCloudConnectionList(onDbOperation: (cloudConnections: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
                0
            )
            val signal = CancellationSignals.create()
            val cloudConnectionsList: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.database, false, signal, CloudConnectionsCallable(dao, query))
            launchOnMain { onDbOperation(cloudConnectionsList) }
        }
    }

    /**
     * <h2>get connection detail by its id</h2>
     * @param connectionUid
     * @param onDbOperation :- [onDbOperation] return the Connection details by it id
     */
    fun getConnectionById(
        connectionUid: Long,
        onDbOperation: (connection: ConnectionInfoModel?) -> Unit
    ) {
        scope.launch {
            val connection = connectionInfoDao.getConnectionByUid(connectionUid)
            launchOnMain {
                onDbOperation(connection)
            }
        }
    }

    /**
     * <h2>get List of connection which is Deleted by user</h2>
     * @param onDbOperation :- [onDbOperation] return the Deleted Connections
     */
    fun getDeletedConnections(onDbOperation: (deletedConnections: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // A NULL deletedFromLocal makes both comparisons NULL, so such rows are excluded here
            // as well as empty ones.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE deletedFromLocal != 'null' AND deletedFromLocal != ''",
                0
            )
            val signal = CancellationSignals.create()
            val deletedConnections: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.database, false, signal, DeletedConnectionsCallable(dao, query))
            launchOnMain {
                onDbOperation(deletedConnections)
            }
        }
    }

    /**
     * <h2>return List of connections which have neither a playlist id nor a user id</h2>
     * @param onDbOperation :- [onDbOperation] return local connections
     */
    fun getLocalConnectionList(onDbOperation: (localConnections: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // Rows with just one of playlistId or userId set match neither this query nor the
            // cloud query.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE (playlistId IS NULL OR playlistId = '') AND (userId IS NULL OR userId = '')",
                0
            )
            val signal = CancellationSignals.create()
            val localConnectionsList: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.database, false, signal, LocalConnectionsCallable(dao, query))
            launchOnMain { onDbOperation(localConnectionsList) }
        }
    }

    /**
     * <h2>return list of all login types which user have while adding connections</h2>
     * @param onDbOperation :- [onDbOperation] return login types
     */
    fun getLoginTypes(onDbOperation: (loginTypes: List<PSLoginType>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT loginType FROM ConnectionInfoModel GROUP By loginType",
                0
            )
            val signal = CancellationSignals.create()
            val loginTypes: List<PSLoginType> =
                CoroutinesRoom.execute(dao.database, false, signal, LoginTypesCallable(dao, query))
            launchOnMain {
                onDbOperation(loginTypes)
            }
        }
    }

    /**
     * <h2>return the connection info against onStream login type</h2>
     * @param onDbOperation return connection list
     */
    fun getOneStreamLoginTypeWithConnectionId(onDbOperation: (cloudConnections: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // The uid comes from the connectionModel given at construction, not from a caller
            // argument.
            val uid = connectionModel.uid
            val loginType = PSLoginType.ONESTREAM
            val playlistType = PSPlaylistType.ONESTREAM
            // The count 3 must match the three placeholders; bind indices are 1-based in
            // placeholder order.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE uid = ? AND loginType = ? AND playlistType = ?",
                3
            )
            query.bindLong(1, uid)
            // enum values are stored by their names
            val loginTypeName: String? = loginType.name
            if (loginTypeName == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, loginTypeName)
            }
            val playlistTypeName: String? = playlistType.name
            if (playlistTypeName == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, playlistTypeName)
            }
            val signal = CancellationSignals.create()
            val loginTypeCloudList: List<ConnectionInfoModel> =
                CoroutinesRoom.execute(dao.database, false, signal, OneStreamLoginDetailsCallable(dao, query))
            launchOnMain { onDbOperation(loginTypeCloudList) }
        }
    }

    /**
     * <h2>Called when try to restore connection</h2>
     * @param uid :- connection uid
     */
    fun restoreConnection(uid: Long) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // Runs in a transaction and reports nothing back to the caller.
            CoroutinesRoom.execute(dao.database, true, RestoreConnectionCallable(dao, uid))
        }
    }

}
