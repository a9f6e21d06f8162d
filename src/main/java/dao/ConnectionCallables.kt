/*
 * Wraps calls on ConnectionInfoDaoImpl as Callables. The list variants map rows to
 * ConnectionInfoModel through dao.connections, while the count and login-type ones read the raw
 * cursor through DbUtil.query. After release() a RoomSQLiteQuery goes back to Room's pool, so each
 * query-taking instance serves a single call(). The delete and restore ones change a row by uid
 * through setDeletedFromLocal.
 */
package dao

import androidx.room.RoomSQLiteQuery
import dbutil.DbUtil
import app.db.dao.ConnectionInfoDaoImpl
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.util.concurrent.Callable

// The Callables ConnectionDaoBuilder hands to Room: each runs its query and releases it.

open class ConnectionListCallable(private val dao: ConnectionInfoDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<List<ConnectionInfoModel>> {
    /**
     * The finally block runs whether connections() returns or throws, so the query is handed back
     * in both cases.
     */
    override fun call() = try { dao.connections(query) } finally { query.release() }
}

/**
 * These six differ only in name; each behaves exactly as ConnectionListCallable with whatever
 * query it is given.
 */
class ActiveConnectionsCallable(dao: ConnectionInfoDaoImpl, query: RoomSQLiteQuery) : ConnectionListCallable(dao, query)
class ActiveConnectionsFromServerCallable(dao: ConnectionInfoDaoImpl, query: RoomSQLiteQuery) : ConnectionListCallable(dao, query)
class CloudConnectionsCallable(dao: ConnectionInfoDaoImpl, query: RoomSQLiteQuery) : ConnectionListCallable(dao, query)
class DeletedConnectionsCallable(dao: ConnectionInfoDaoImpl, query: RoomSQLiteQuery) : ConnectionListCallable(dao, query)
class LocalConnectionsCallable(dao: ConnectionInfoDaoImpl, query: RoomSQLiteQuery) : ConnectionListCallable(dao, query)
class OneStreamLoginDetailsCallable(dao: ConnectionInfoDaoImpl, query: RoomSQLiteQuery) : ConnectionListCallable(dao, query)

class CountConnectionsCallable(private val dao: ConnectionInfoDaoImpl, private val query: RoomSQLiteQuery) : Callable<Long> {
    override fun call() = try {
        // use closes the cursor. An empty result gives 0L; otherwise the result is the first row's
        // first column, so a COUNT of 3 returns 3.
        DbUtil.query(dao.database, query, false, null).use { if (it.moveToFirst()) it.getLong(0) else 0L }
    } finally { query.release() }
}

/** Login types by their stored names; a name no PSLoginType has is skipped. */
class LoginTypesCallable(private val dao: ConnectionInfoDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<PSLoginType>> {
    override fun call() = try {
        // Column 0 is read row by row until moveToNext fails. Names must equal a PSLoginType
        // constant exactly, so a stored "M3U" yields PSLoginType.M3U while "m3u" is dropped.
        DbUtil.query(dao.database, query, false, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }
                .mapNotNull { name -> PSLoginType.entries.firstOrNull { it.name == name } }.toList()
        }
    } finally { query.release() }
}

/** Marks the connection deleted by the user at [timeStamp]. */
class DeleteConnectionLocalCallable(private val uid: Long, private val dao: ConnectionInfoDaoImpl, private val timeStamp: String) :
    Callable<Unit> {
    override fun call() = dao.setDeletedFromLocal(uid, timeStamp)
}

/** Brings a connection the user deleted back to the active list. */
class RestoreConnectionCallable(private val dao: ConnectionInfoDaoImpl, private val uid: Long) : Callable<Unit> {
    /**
     * Restoring goes through the same setter as deleting, only with an empty value in place of a
     * timestamp.
     */
    override fun call() = dao.setDeletedFromLocal(uid, "")
}
