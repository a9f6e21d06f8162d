/*
 * Wraps the recording-schedule DAO so callers receive results through callbacks instead of
 * suspending. Every method launches a coroutine in the supplied scope on Dispatchers.IO and
 * fetches the DAO from psDatabase. Reads then build and bind a RoomSQLiteQuery, while writes skip
 * that step. Each runs a dao callable through CoroutinesRoom.execute and hands the outcome to
 * onDbOperation via launchOnMain. Each call launches its own coroutine, so nothing orders one call
 * against another; a read that must see a write should be started from that write's callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dbutil.DbUtil as DBUtil

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel

import dao.DeleteAllScheduleRecordingCallable
import dao.DeleteScheduleRecordingCallable
import dao.GetAllScheduleRecordingByConnectionCallable
import dao.GetAllScheduleRecordingCallable
import dao.GetAllScheduleRecordingWithPkgnameCallable
import dao.GetScheduleRecordingByNameCallable
import dao.GetScheduleRecordingByShowNameCallable
import dao.GetScheduleRecordingShowCallable
import dao.GetScheduleRecordingUidCallable
import dao.GetScheduleRecordingUidSpecificCallable
import dao.InsertScheduleRecordingCallable
import dao.UpdateScheduleRecordingStatusCallable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each operation runs against the generated DAO implementation on the IO dispatcher
// and reports back through onDbOperation on the main thread.
class RecordingScheduleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * Clears rows through DeleteAllScheduleRecordingCallable; the callback carries no value and
     * only signals completion.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            // Passing true makes Room run the callable inside a transaction; every write here
            // passes true, while every read passes false.
            CoroutinesRoom.execute(dao.db, true, DeleteAllScheduleRecordingCallable(dao))
            // This runs only after execute returns; if execute throws, this line is skipped and
            // onDbOperation is never called.
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Deletes the row with the given uid, following the same transaction-then-callback path as
     * deleteAll.
     */
    fun deleteScheduleRecording(uid: Long, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            CoroutinesRoom.execute(dao.db, true, DeleteScheduleRecordingCallable(dao, uid))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * Reads rows from every connection, highest uid first; the overload at the end of the class
     * narrows this to one connectionId.
     */
    fun getAllScheduleRecording(onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            // The second argument of acquire is the number of ? placeholders, here 0; each query
            // in this class keeps that count equal to its placeholders.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM RecordingScheduleModel  ORDER BY uid DESC", 0)
            // The signal is given to execute so the query can be cancelled along with the
            // coroutine.
            val signal = DBUtil.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.db, false, signal, GetAllScheduleRecordingCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Lists rows whose pkgname equals the argument, highest uid first.
     */
    fun getAllScheduleRecordingwithpkgname(
        pkgname: String?,
        onDbOperation: (List<RecordingScheduleModel>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM RecordingScheduleModel WHERE pkgname=? ORDER BY uid DESC",
                1
            )
            // Bind indexes start at 1. In SQL a comparison with NULL is never true, so a null
            // pkgname binds NULL and matches no rows.
            if (pkgname == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, pkgname)
            }
            val signal = DBUtil.createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.db, false, signal, GetAllScheduleRecordingWithPkgnameCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }


    /**
     * Reports through the callback the uid of a row matching url, startTime, endTime, recordpath
     * and showName together.
     */
    fun getScheduleRecordingUidSpedific(
        url: String?,
        startTime: Long,
        endTime: Long,
        getRecordpath: String?,
        showname: String?,
        onDbOperation: (Int) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            // Bind indexes follow the placeholders in order: 1 url, 2 startTime, 3 endTime, 4
            // recordpath, 5 showName. Adding a condition means raising the count and renumbering
            // the binds after it.
            val query = RoomSQLiteQuery.acquire(
                "SELECT uid FROM RecordingScheduleModel WHERE  url=? AND startTime=? AND endTime=? AND recordpath=? AND showName=? ",
                5
            )
            if (url == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, url)
            }
            query.bindLong(2, startTime)
            query.bindLong(3, endTime)
            if (getRecordpath == null) {
                query.bindNull(4)
            } else {
                query.bindString(4, getRecordpath)
            }
            if (showname == null) {
                query.bindNull(5)
            } else {
                query.bindString(5, showname)
            }
            val signal = DBUtil.createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.db, false, signal, GetScheduleRecordingUidSpecificCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }



    /**
     * Selects channelName for one connection and channel name, so a matching row returns the same
     * name that was bound; the result only shows whether such a row was found.
     */
    fun getScheduleRecordingByName(
        connectionId: Long,
        channel_name: String?,
        onDbOperation: (String?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            val query = RoomSQLiteQuery.acquire(
                "SELECT channelName FROM RecordingScheduleModel WHERE connectionId =? AND channelName = ?",
                2
            )
            // connectionId fills placeholder 1; as with pkgname, a null channel_name binds NULL
            // and matches nothing.
            query.bindLong(1, connectionId)
            if (channel_name == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, channel_name)
            }
            val signal = DBUtil.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.db, false, signal, GetScheduleRecordingByNameCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Loads the full row for one connection, channel, show and start time, with bind indexes 1
     * connectionId, 2 channelName, 3 showName, 4 startTime.
     */
    fun getScheduleRecordingByShowName(
        connectionId: Long,
        channel_name: String?,
        show_name: String?,
        start_time: Long,
        onDbOperation: (RecordingScheduleModel?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM RecordingScheduleModel WHERE connectionId =? AND channelName = ? AND showName = ? AND startTime = ?",
                4
            )
            query.bindLong(1, connectionId)
            if (channel_name == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, channel_name)
            }
            if (show_name == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, show_name)
            }
            query.bindLong(4, start_time)
            val signal = DBUtil.createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.db, false, signal, GetScheduleRecordingByShowNameCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Uses the same filter as getScheduleRecordingByShowName but selects only channelName, which a
     * match returns unchanged. This tests for the show without loading the whole row.
     */
    fun getScheduleRecordingShow(
        connectionId: Long,
        channel_name: String?,
        show_name: String?,
        start_time: Long,
        onDbOperation: (String?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            val query = RoomSQLiteQuery.acquire(
                "SELECT channelName FROM RecordingScheduleModel WHERE connectionId =? AND channelName = ? AND showName = ? AND startTime = ?",
                4
            )
            query.bindLong(1, connectionId)
            if (channel_name == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, channel_name)
            }
            if (show_name == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, show_name)
            }
            query.bindLong(4, start_time)
            val signal = DBUtil.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.db, false, signal, GetScheduleRecordingShowCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Looks up a uid by connection and url; here the callback receives a Long, while
     * getScheduleRecordingUidSpedific reports an Int for the same column.
     */
    fun getScheduleRecordingUid(
        connectionId: Long,
        url: String?,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            val query = RoomSQLiteQuery.acquire(
                "SELECT uid FROM RecordingScheduleModel WHERE connectionId =? AND url=?",
                2
            )
            query.bindLong(1, connectionId)
            if (url == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, url)
            }
            val signal = DBUtil.createCancellationSignal()
            val result = CoroutinesRoom.execute(dao.db, false, signal, GetScheduleRecordingUidCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Inserts in a transaction; a null model is passed straight to InsertScheduleRecordingCallable
     * unchecked.
     */
    fun insertScheduleRecording(recordingScheduleModel: RecordingScheduleModel?, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            CoroutinesRoom.execute(dao.db, true, InsertScheduleRecordingCallable(dao, recordingScheduleModel))
            launchOnMain { onDbOperation() }
        }
    }

    fun updateScheduleRecordingStatus(
        connectionId: Long,
        uid: Long,
        status: String?,
        onDbOperation: () -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            // The callable takes status, connectionId, uid in that order, unlike this method's
            // parameters, so keep the callable's order when editing.
            CoroutinesRoom.execute(dao.db, true, UpdateScheduleRecordingStatusCallable(dao, status, connectionId, uid))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * All-rows overload limited to one connectionId, still highest uid first.
     */
    fun getAllScheduleRecording(
        connectionId: Long,
        onDbOperation: (List<RecordingScheduleModel>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.recordingScheduleDao()
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM RecordingScheduleModel WHERE connectionId =? ORDER BY uid DESC",
                1
            )
            query.bindLong(1, connectionId)
            val signal = DBUtil.createCancellationSignal()
            val result =
                CoroutinesRoom.execute(dao.db, false, signal, GetAllScheduleRecordingByConnectionCallable(dao, query))
            launchOnMain { onDbOperation(result) }
        }
    }
}
