/*
 * Suspends while the profile DAO inserts the given list of items.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal suspend fun PSDbRequest.saveListToDatabase(items: List<Any>) {
    psDatabase.profileDao().insertList(items)
}
