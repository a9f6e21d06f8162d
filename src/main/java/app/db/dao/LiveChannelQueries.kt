/*
 * Wraps prepared RoomSQLiteQuery objects in Callables that LiveChannelDao runs, and forwards
 * writes to LiveChannelRowDao. List callables map rows through the raw query of liveChannelRowDao,
 * and count callables read the first column of the first row. Both release their query in a
 * finally block, whether the call succeeds or throws, so each callable is built for a single call.
 * ReplaceChannelsQuery joins the delete and insert statements in a fixed order.
 */
package app.db.dao

import androidx.room.RoomSQLiteQuery
import dbutil.DbUtil
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import java.util.concurrent.Callable

// The Callables LiveChannelDao hands to Room: each runs its query, maps the rows and releases it.

private fun LiveChannelDao.rows(query: RoomSQLiteQuery): MutableList<LiveChannel> =
    try { (database as PSDatabase).liveChannelRowDao().channels(query).toMutableList() } finally { query.release() }

/**
 * An empty cursor gives 0. The use block closes the cursor before the finally block releases the
 * query.
 */
private fun LiveChannelDao.count(query: RoomSQLiteQuery): Long =
    try { DbUtil.query(database, query, false, null).use { if (it.moveToFirst()) it.getLong(0) else 0L } } finally { query.release() }

/**
 * Open so that the named list queries below can share its one call body.
 */
open class LiveChannelListQuery(private val dao: LiveChannelDao, private val query: RoomSQLiteQuery) : Callable<MutableList<LiveChannel>> {
    override fun call() = dao.rows(query)
}

/**
 * Open for the same reason as the list query: the named count queries below inherit it.
 */
open class LiveChannelCountQuery(private val dao: LiveChannelDao, private val query: RoomSQLiteQuery) : Callable<Long> {
    override fun call() = dao.count(query)
}

/**
 * These subclasses add no behaviour. They differ only in the query LiveChannelDao builds for them.
 */
class LatestChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class ArchiveChannelsPagedQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class CategoryArchiveChannelsPagedQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class CategoryChannelsByNameQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class FavouriteChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class CategoryArchiveChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class ArchiveChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class LatestArchiveChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class CategoryChannelsPagedQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class FavouriteChannelsSortedQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class FavouriteArchiveChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
class CategoryEpgChannelsQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelListQuery(dao, query)
/**
 * Count variants. Each returns the single number its query selects, or 0 when no row comes back.
 */
class CategoryChannelsCountQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelCountQuery(dao, query)
class ArchiveChannelsCountQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelCountQuery(dao, query)
class FavouriteArchiveChannelsCountQuery(dao: LiveChannelDao, query: RoomSQLiteQuery) : LiveChannelCountQuery(dao, query)

/**
 * Returns the first mapped row, or null when the query matches nothing. Any further rows are
 * ignored.
 */
class LiveChannelByIdQuery(private val dao: LiveChannelDao, private val query: RoomSQLiteQuery) : Callable<LiveChannel?> {
    override fun call() = dao.rows(query).firstOrNull()
}

/** Replaces the channels of every connection in the list with the list. */
class ReplaceChannelsQuery(private val dao: LiveChannelDao, private val channels: List<LiveChannelModel>) : Callable<Unit> {
    /**
     * Deletes each connection once and only then inserts. For example, channels of connections 1,
     * 1 and 2 delete connections 1 and 2, then insert all three. Inserting first would let the
     * delete remove the new rows. An empty list deletes and inserts nothing.
     */
    override fun call() {
        channels.map { it.connectionId }.distinct().forEach { dao.deleteStatement.deleteConnection(it) }
        dao.insertStatement.insert(channels)
    }
}

/** An empty replacement list empties the table. */
class ReplaceAllQuery(private val dao: LiveChannelDao) : Callable<Unit> {
    /**
     * Deletes the rows of every connection, not just one.
     */
    override fun call() = dao.deleteStatement.deleteAll()
}

/**
 * Each call looks up liveChannelRowDao on the database and forwards to it.
 */
class LiveChannelInsertStatement(private val database: PSDatabase) {
    fun insert(channels: List<LiveChannelModel>) = database.liveChannelRowDao().insert(channels)
}

/**
 * Inserts new channels and updates those whose primary key is already stored.
 */
class LiveChannelUpsertStatement(private val database: PSDatabase) {
    fun upsert(channels: List<LiveChannelModel>) = database.liveChannelRowDao().upsert(channels)
}

/**
 * delete removes the rows matching the given models' primary keys. The other two delete by
 * connection, or delete everything.
 */
class LiveChannelDeleteStatement(private val database: PSDatabase) {
    fun delete(channels: List<LiveChannelModel>) = database.liveChannelRowDao().delete(channels)
    fun deleteConnection(connectionId: Long) = database.liveChannelRowDao().deleteConnection(connectionId)
    fun deleteAll() = database.liveChannelRowDao().deleteAll()
}
