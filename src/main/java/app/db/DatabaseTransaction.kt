/*
 * Runs a block inside a SQLite transaction and marks it successful only if the block returns; an
 * exception skips that, so endTransaction rolls back.
 */
package app.db

import android.database.sqlite.SQLiteDatabase

inline fun <T> transaction(database: SQLiteDatabase, exclusive: Boolean = true, block: (SQLiteDatabase) -> T): T {
    if (exclusive) {
        database.beginTransaction()
    } else {
        database.beginTransactionNonExclusive()
    }
    try {
        return block(database).also {
            database.setTransactionSuccessful()
        }
    } finally {
        database.endTransaction()
    }
}
