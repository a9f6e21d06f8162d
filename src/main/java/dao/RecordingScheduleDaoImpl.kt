/*
 * Keeps the scheduled-recordings table. Room generates the annotated methods, while rows and first
 * run builder-made queries and release them afterwards. Each Callable wraps one DAO call so it can
 * run later. List ones return rows; single-value ones read the first column of the first row,
 * falling back to 0, 0L or null; write ones insert, delete or update status.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dbutil.DbUtil
import androidx.sqlite.db.SupportSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import java.util.concurrent.Callable

/** Recordings scheduled on this device; the builder runs its own SQL on [db] through the Callables below. */
@Dao
abstract class RecordingScheduleDaoImpl(val db: RoomDatabase) {
    /**
     * Room maps each row of the raw query onto RecordingScheduleModel, so the query's columns must
     * fit that entity.
     */
    @RawQuery
    abstract fun recordings(query: SupportSQLiteQuery): List<RecordingScheduleModel>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing, so inserting a
     * schedule again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(model: RecordingScheduleModel)

    @Query("DELETE FROM RecordingScheduleModel")
    abstract fun deleteAll()

    /**
     * Deletes by uid alone, under any connection; an unknown uid deletes nothing.
     */
    @Query("DELETE FROM RecordingScheduleModel WHERE uid = :uid")
    abstract fun delete(uid: Long)

    /**
     * Both connectionId and uid must match; the same uid under another connection is left
     * unchanged.
     */
    @Query("UPDATE RecordingScheduleModel SET status = :status WHERE connectionId = :connectionId AND uid = :uid")
    abstract fun updateStatus(status: String?, connectionId: Long, uid: Long)

    /**
     * The query is released after the read, also when recordings throws.
     */
    fun rows(query: RoomSQLiteQuery) = try { recordings(query) } finally { query.release() }

    /** The first column of the first row, or null when no row matches. */
    fun <T> first(query: RoomSQLiteQuery, read: (android.database.Cursor) -> T): T? = try {
        // read sees the cursor on the first row. A NULL first column gives null, just as an empty
        // result does.
        DbUtil.query(db, query, false, null).use { if (it.moveToFirst() && !it.isNull(0)) read(it) else null }
    } finally { query.release() }
}

/**
 * These three list Callables are identical apart from the query they receive.
 */
class GetAllScheduleRecordingCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<List<RecordingScheduleModel>> { override fun call() = dao.rows(query) }

class GetAllScheduleRecordingWithPkgnameCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<List<RecordingScheduleModel>> { override fun call() = dao.rows(query) }

class GetAllScheduleRecordingByConnectionCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<List<RecordingScheduleModel>> { override fun call() = dao.rows(query) }

/**
 * When several rows match, only the first in query order is returned; with none the result is
 * null.
 */
class GetScheduleRecordingByShowNameCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<RecordingScheduleModel?> { override fun call() = dao.rows(query).firstOrNull() }

/**
 * No row or a NULL value gives 0 here, and 0L in the Long variant below.
 */
class GetScheduleRecordingUidSpecificCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<Int> { override fun call() = dao.first(query) { it.getInt(0) } ?: 0 }

class GetScheduleRecordingUidCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<Long> { override fun call() = dao.first(query) { it.getLong(0) } ?: 0L }

class GetScheduleRecordingByNameCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<String?> { override fun call() = dao.first(query) { it.getString(0) } }

class GetScheduleRecordingShowCallable(private val dao: RecordingScheduleDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<String?> { override fun call() = dao.first(query) { it.getString(0) } }

/**
 * A null model is skipped rather than inserted.
 */
class InsertScheduleRecordingCallable(private val dao: RecordingScheduleDaoImpl, private val model: RecordingScheduleModel?) :
    Callable<Unit> { override fun call() { model?.let { dao.insert(it) } } }

class DeleteAllScheduleRecordingCallable(private val dao: RecordingScheduleDaoImpl) :
    Callable<Unit> { override fun call() = dao.deleteAll() }

class DeleteScheduleRecordingCallable(private val dao: RecordingScheduleDaoImpl, private val uid: Long) :
    Callable<Unit> { override fun call() = dao.delete(uid) }

/**
 * Status is written only to the row matching both connectionId and uid.
 */
class UpdateScheduleRecordingStatusCallable(
    private val dao: RecordingScheduleDaoImpl, private val status: String?, private val connectionId: Long, private val uid: Long
) : Callable<Unit> { override fun call() = dao.updateStatus(status, connectionId, uid) }
