package dbutil

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's query helpers under the names the SDK's code calls them by (Room's own DBUtil and
 * CursorUtil are Kotlin file facades, so Kotlin code can't name them).
 */
object DbUtil {
    @JvmStatic
    fun createCancellationSignal(): CancellationSignal = CancellationSignal()

    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, query, maybeCopy, signal)

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
