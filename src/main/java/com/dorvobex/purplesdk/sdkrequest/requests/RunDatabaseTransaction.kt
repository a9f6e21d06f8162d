/*
 * Suspends while the refresh-data DAO runs its transaction method.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.runDatabaseTransaction() {
    psDatabase.refreshDataDao().runTransaction()
}
