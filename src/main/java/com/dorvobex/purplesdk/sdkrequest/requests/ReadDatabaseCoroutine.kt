/*
 * Suspends while the read DAO loads all rows; the loaded result is not returned.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.readDatabase() {
    psDatabase.readDao().readAll()
}
