/*
 * Suspends while the entry DAO inserts the given list of entries.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.saveEntriesToDatabase(entries: List<Any>) {
    psDatabase.entryDao().insertEntries(entries)
}
