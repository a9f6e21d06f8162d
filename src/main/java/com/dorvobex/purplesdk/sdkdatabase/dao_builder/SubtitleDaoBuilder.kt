/*
 * Reads stored subtitle rows for a stream, filtered by the connection and, in some lookups, by the
 * user profile given to the constructor. getSubtitle runs a raw parameterized query on the calling
 * thread and builds each SubtitleModel from the cursor by hand. getSubtitleByStreamId launches in
 * the injected scope, runs its query through Room's coroutine helper and returns the list through
 * a callback on the main thread. isSubtitleExist passes the same connection and profile values to
 * the DAO's own check.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dbutil.DbUtil as CursorUtil
import dbutil.DbUtil as DBUtil
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import dao.SubtitleListCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubtitleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?,
) {


    /**
     * Filters on connection uid, stream id and the four OpenSubtitleItem fields; the profile plays
     * no part here. Blocks the caller, and returns an empty list rather than null when nothing
     * matches.
     */
    public fun getSubtitle(
        streamId: String,
        openSubtitleItem: OpenSubtitleItem
    ): List<SubtitleModel>? {
        val subtitleDao = psDatabase.subtitleDao()
        val uid = connectionModel.uid
        val idMovieImdb = openSubtitleItem.iDMovieImdb
        val idSubtitle = openSubtitleItem.iDSubtitle
        val languageName = openSubtitleItem.languageName
        val subFileName = openSubtitleItem.subFileName

        // "IS ?" is used instead of "= ?" so a null field matches a NULL column, which "= NULL"
        // never does in SQLite. For example, a null languageName binds NULL and matches only rows
        // whose languageName is NULL. The 6 must equal the number of placeholders.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM SubtitleModel WHERE connectionId =? AND contentId =? AND imdbId IS ? AND subtitleId IS ? AND languageName IS ? AND subFileName IS ?",
            6
        )
        query.bindLong(1, uid)
        query.bindString(2, streamId)
        // Bind indexes start at 1 and follow the order of the placeholders in the SQL.
        if (idMovieImdb == null) query.bindNull(3) else query.bindString(3, idMovieImdb)
        if (idSubtitle == null) query.bindNull(4) else query.bindString(4, idSubtitle)
        if (languageName == null) query.bindNull(5) else query.bindString(5, languageName)
        if (subFileName == null) query.bindNull(6) else query.bindString(6, subFileName)

        // Room's guard that this blocking read is not made inside a suspending transaction.
        subtitleDao.db.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(subtitleDao.db, query, false, null)
        try {
            // Each column index is looked up once by name, so the row loop reads by position; a
            // missing column throws here.
            val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
            val connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId")
            val localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId")
            val profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId")
            val contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId")
            val imdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imdbId")
            val subtitleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleId")
            val languageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageName")
            val subFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subFileName")
            val downloadedPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedPath")
            val list = ArrayList<SubtitleModel>(cursor.count)
            while (cursor.moveToNext()) {
                // The argument order must match the SubtitleModel constructor. uid and
                // localProfileId are read as plain longs, and every other column becomes null when
                // it is NULL.
                list.add(
                    SubtitleModel(
                        cursor.getLong(uidIndex),
                        if (cursor.isNull(connectionIdIndex)) null else cursor.getLong(connectionIdIndex),
                        cursor.getLong(localProfileIdIndex),
                        if (cursor.isNull(profileIdIndex)) null else cursor.getString(profileIdIndex),
                        if (cursor.isNull(contentIdIndex)) null else cursor.getString(contentIdIndex),
                        if (cursor.isNull(imdbIdIndex)) null else cursor.getString(imdbIdIndex),
                        if (cursor.isNull(subtitleIdIndex)) null else cursor.getString(subtitleIdIndex),
                        if (cursor.isNull(languageNameIndex)) null else cursor.getString(languageNameIndex),
                        if (cursor.isNull(subFileNameIndex)) null else cursor.getString(subFileNameIndex),
                        if (cursor.isNull(downloadedPathIndex)) null else cursor.getString(downloadedPathIndex)
                    )
                )
            }
            return list
        } finally {
            // This runs on return and on exceptions alike, so the cursor is closed and the query
            // goes back to Room's pool.
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns at once; the list arrives later through onDbOperation on the main thread.
     */
    public fun getSubtitleByStreamId(
        streamId: String,
        onDbOperation: (seriesList: List<SubtitleModel>?) -> Unit
    ) {
        scope.launch {
            val subtitleDao = psDatabase.subtitleDao()
            val uid = connectionModel.uid
            val profileId = userProfileModel?.profileId
            // With no profile, profileId is null and localProfileId falls back to 0.
            val localProfileId = userProfileModel?.uid ?: 0L

            // AND binds tighter than OR, so the clause reads as (both null) OR equal. That is why
            // profileId is bound twice. With "p1", rows need profileId = 'p1'. With null, the
            // equality is never true, so rows need a NULL profileId.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM SubtitleModel WHERE connectionId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND contentId =?",
                5
            )
            query.bindLong(1, uid)
            if (profileId == null) query.bindNull(2) else query.bindString(2, profileId)
            if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
            query.bindLong(4, localProfileId)
            query.bindString(5, streamId)

            // The signal lets Room cancel the query if the coroutine is cancelled; false means the
            // query runs outside a transaction.
            val signal: CancellationSignal = DBUtil.createCancellationSignal()
            val list: List<SubtitleModel> =
                CoroutinesRoom.execute(
                    subtitleDao.db,
                    false,
                    signal,
                    SubtitleListCallable(subtitleDao, query)
                )
            // Switches to the main thread so the callback can touch the UI.
            launchOnMain {
                    onDbOperation(list)
                }
        }
    }


    /**
     * Runs on the calling thread, with the same profile defaults as getSubtitleByStreamId: a null
     * profileId and a local profile id of 0 when there is no profile.
     */
    fun isSubtitleExist(
        streamId: String,
        openSubtitleItem: OpenSubtitleItem
    ): Boolean {
        return psDatabase.subtitleDao()
            .isSubtitleExist(
                connectionModel.uid,
                userProfileModel?.profileId,
                userProfileModel?.uid ?: 0,
                streamId, openSubtitleItem.iDMovieImdb, openSubtitleItem.iDSubtitle,
                openSubtitleItem.languageName, openSubtitleItem.subFileName
            )
    }
}
