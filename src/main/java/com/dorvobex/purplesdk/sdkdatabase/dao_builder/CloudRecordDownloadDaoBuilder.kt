/*
 * Wraps a download-task DAO so that callers get cloud record rows through callbacks instead of
 * return values. Each public method launches a coroutine in the supplied scope, reads the database
 * there, and then hands the result to launchOnMain, which invokes the caller's callback. Three
 * methods delegate straight to DAO queries. The two single-row lookups instead cast the DAO to
 * DownloadTaskDaoImpl, run a raw Room query on its database and map the cursor into a
 * CloudRecordModel field by field. The methods share no mutable state, and nothing here orders the
 * callbacks of separate calls relative to each other.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import dbutil.DbUtil as CursorUtil
import dbutil.DbUtil as DBUtil
import app.db.dao.DownloadTaskDao
import app.db.dao.DownloadTaskDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the scope that runs every database read and the DAO that all lookups go through; none of
 * the methods keeps results between calls.
 */
class CloudRecordDownloadDaoBuilder(
    private val scope: CoroutineScope,
    private val cloudRecordDownloadDao: DownloadTaskDao,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {

    /**
     * Runs the DAO's completed-task query inside the scope's coroutine, then passes the whole list
     * to onDbOperation through launchOnMain rather than calling it directly from the background
     * coroutine.
     */
    fun getAllCompletedTasks(onDbOperation: (List<CloudRecordModel>) -> Unit) {
        scope.launch {
            val completedTasks = cloudRecordDownloadDao.getCompletedTasks()
            launchOnMain {
                onDbOperation(completedTasks)
            }
        }
    }

    /**
     * Follows the same fetch-then-deliver pattern as getAllCompletedTasks, but with the DAO's
     * getRecordings query; this class adds no filtering of its own.
     */
    fun getAllRecordings(onDbOperation: (List<CloudRecordModel>) -> Unit) {
        scope.launch {
            val requiredCloudRecordings = cloudRecordDownloadDao.getRecordings()

            launchOnMain {
                onDbOperation(requiredCloudRecordings)
            }
        }
    }

    /**
     * Follows the same pattern as the two methods above, using the DAO's pending-or-running query.
     */
    fun getPendingOrRunningTasks(onDbOperation: (List<CloudRecordModel>) -> Unit) {
        scope.launch {
            val tasks = cloudRecordDownloadDao.getPendingOrRunningTasks()
            launchOnMain {
                onDbOperation(tasks)
            }
        }
    }

    /**
     * Looks up one row by uniqueId, but only if its download status is exactly the text COMPLETED.
     * The callback receives null when no such row exists, for example when the only matching row
     * is still RUNNING.
     */
    fun getCompletedTask(uniqueId: String?,
        onDbOperation: (CloudRecordModel?) -> Unit
    ) {
        scope.launch {
            // This cast is a precondition: the injected DAO must be a DownloadTaskDaoImpl, or the
            // coroutine fails with a ClassCastException before any query runs.
            val dao = cloudRecordDownloadDao as DownloadTaskDaoImpl
            // The second argument declares one bind slot for the single placeholder. The acquired
            // query must be released afterwards, which the finally block below does.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM CloudRecordModel WHERE uniqueId = ? AND downloadstatus IN ('COMPLETED') LIMIT 1",
                1
            )
            // Bind indexes start at 1. A null uniqueId is bound as SQL NULL, and since uniqueId =
            // NULL never matches in SQL, a null argument always ends with a null callback.
            if (uniqueId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, uniqueId)
            }
            // Room's guard against running this blocking query while inside a suspending
            // transaction on the same database.
            dao.database.assertNotSuspendingTransaction()
            // The two false/null arguments ask for no extra cursor options. The cursor opened here
            // is closed in the finally block whether mapping succeeds or throws.
            val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
            val isCompletedTask: CloudRecordModel?
            try {
                // Every column index is resolved by name once, before the row is read, so the
                // mapping below does not depend on the column order that SELECT * returns.
                val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
                val connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId")
                val localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId")
                val profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId")
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId")
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                val startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime")
                val endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime")
                val outputUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputUrl")
                val streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                val programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName")
                val channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName")
                val channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId")
                val fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize")
                val fileExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileExists")
                val downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus")
                val progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
                val downloadPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath")
                val downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl")
                val versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "__v")
                // Only the first matching row is mapped; no row yields null
                isCompletedTask = if (cursor.moveToFirst()) {
                    val rowUniqueId = if (cursor.isNull(uniqueIdIndex)) null else cursor.getString(uniqueIdIndex)
                    val startTime = if (cursor.isNull(startTimeIndex)) null else cursor.getString(startTimeIndex)
                    val endTime = if (cursor.isNull(endTimeIndex)) null else cursor.getString(endTimeIndex)
                    val streamUrl = if (cursor.isNull(streamUrlIndex)) null else cursor.getString(streamUrlIndex)
                    val programName = if (cursor.isNull(programNameIndex)) null else cursor.getString(programNameIndex)
                    val channelName = if (cursor.isNull(channelNameIndex)) null else cursor.getString(channelNameIndex)
                    // Unlike the text columns, fileSize is read without a null check, because the
                    // constructor takes it as a plain Long.
                    val fileSize = cursor.getLong(fileSizeIndex)
                    val downloadUrl = if (cursor.isNull(downloadUrlIndex)) null else cursor.getString(downloadUrlIndex)
                    // The arguments are positional and must stay in the constructor's order:
                    // programName, channelName, uniqueId, streamUrl, fileSize, startTime, endTime,
                    // downloadUrl. Swapping two String arguments would still compile but would
                    // store the wrong fields.
                    val model = CloudRecordModel(
                        programName, channelName, rowUniqueId, streamUrl, fileSize, startTime, endTime, downloadUrl
                    )
                    // The remaining columns are not constructor parameters and are copied onto the
                    // model with setters after it is built.
                    model.uid = cursor.getLong(uidIndex)
                    model.connectionId = if (cursor.isNull(connectionIdIndex)) null else cursor.getLong(connectionIdIndex)
                    model.localProfileId = cursor.getLong(localProfileIdIndex)
                    model.profileId = if (cursor.isNull(profileIdIndex)) null else cursor.getString(profileIdIndex)
                    model.id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                    model.userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                    model.outputUrl = if (cursor.isNull(outputUrlIndex)) null else cursor.getString(outputUrlIndex)
                    model.status = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex)
                    model.channelId = if (cursor.isNull(channelIdIndex)) null else cursor.getString(channelIdIndex)
                    // The integer column becomes a boolean: a stored 1 gives true, and 0 gives
                    // false.
                    model.isFileExists = cursor.getInt(fileExistsIndex) != 0
                    model.downloadStatus = if (cursor.isNull(downloadStatusIndex)) null else cursor.getString(downloadStatusIndex)
                    model.progress = cursor.getInt(progressIndex)
                    // The downloadPath column is stored on the model's path property, so the
                    // column and property names differ here.
                    model.path = if (cursor.isNull(downloadPathIndex)) null else cursor.getString(downloadPathIndex)
                    // The __v column is read as a float into version.
                    model.version = cursor.getFloat(versionIndex)
                    model
                } else {
                    null
                }
            } finally {
                // Cleanup runs even when a column lookup or a read throws. In that case the
                // exception propagates and the callback below is never called.
                cursor.close()
                query.release()
            }
            // The mapped model, or null, is delivered only after the cursor is closed and the
            // query released.
            launchOnMain {
                onDbOperation(isCompletedTask)
            }
        }
    }

    /**
     * Looks up a row by uniqueId regardless of download status, so a pending, running or completed
     * task can be returned. Otherwise it behaves like getCompletedTask, including the cast
     * precondition and the null result for a missing row or a null uniqueId.
     */
    fun getSingleTask(uniqueId: String?, onDbOperation: (CloudRecordModel?) -> Unit
    ) {
        scope.launch {
            val dao = cloudRecordDownloadDao as DownloadTaskDaoImpl
            // The query has no status filter; LIMIT 1 means that if several rows share a uniqueId,
            // only one of them is returned.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM CloudRecordModel WHERE uniqueId = ? LIMIT 1", 1)
            if (uniqueId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, uniqueId)
            }
            // The same transaction guard and cursor handling as in getCompletedTask apply here.
            dao.database.assertNotSuspendingTransaction()
            val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
            val task: CloudRecordModel?
            try {
                val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
                val connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId")
                val localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId")
                val profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId")
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId")
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                val startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime")
                val endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime")
                val outputUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputUrl")
                val streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                val programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programName")
                val channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName")
                val channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId")
                val fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize")
                val fileExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileExists")
                val downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus")
                val progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
                val downloadPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath")
                val downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl")
                val versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "__v")
                // Only the first matching row is mapped; no row yields null
                task = if (cursor.moveToFirst()) {
                    val rowUniqueId = if (cursor.isNull(uniqueIdIndex)) null else cursor.getString(uniqueIdIndex)
                    val startTime = if (cursor.isNull(startTimeIndex)) null else cursor.getString(startTimeIndex)
                    val endTime = if (cursor.isNull(endTimeIndex)) null else cursor.getString(endTimeIndex)
                    val streamUrl = if (cursor.isNull(streamUrlIndex)) null else cursor.getString(streamUrlIndex)
                    val programName = if (cursor.isNull(programNameIndex)) null else cursor.getString(programNameIndex)
                    val channelName = if (cursor.isNull(channelNameIndex)) null else cursor.getString(channelNameIndex)
                    val fileSize = cursor.getLong(fileSizeIndex)
                    val downloadUrl = if (cursor.isNull(downloadUrlIndex)) null else cursor.getString(downloadUrlIndex)
                    val model = CloudRecordModel(
                        programName, channelName, rowUniqueId, streamUrl, fileSize, startTime, endTime, downloadUrl
                    )
                    model.uid = cursor.getLong(uidIndex)
                    model.connectionId = if (cursor.isNull(connectionIdIndex)) null else cursor.getLong(connectionIdIndex)
                    model.localProfileId = cursor.getLong(localProfileIdIndex)
                    model.profileId = if (cursor.isNull(profileIdIndex)) null else cursor.getString(profileIdIndex)
                    model.id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                    model.userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                    model.outputUrl = if (cursor.isNull(outputUrlIndex)) null else cursor.getString(outputUrlIndex)
                    model.status = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex)
                    model.channelId = if (cursor.isNull(channelIdIndex)) null else cursor.getString(channelIdIndex)
                    // Any non-zero stored value, not only 1, maps to true.
                    model.isFileExists = cursor.getInt(fileExistsIndex) != 0
                    model.downloadStatus = if (cursor.isNull(downloadStatusIndex)) null else cursor.getString(downloadStatusIndex)
                    model.progress = cursor.getInt(progressIndex)
                    model.path = if (cursor.isNull(downloadPathIndex)) null else cursor.getString(downloadPathIndex)
                    model.version = cursor.getFloat(versionIndex)
                    model
                } else {
                    null
                }
            } finally {
                // The query is released back to Room only after the cursor is closed, on both the
                // success path and the failure path.
                cursor.close()
                query.release()
            }
            // The callback runs once per call, with either the mapped task or null.
            launchOnMain {
                onDbOperation(task)
            }
        }
    }

}
