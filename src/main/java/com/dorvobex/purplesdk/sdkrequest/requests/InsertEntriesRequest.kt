/*
 * Suspends while passing the whole items list to entryDao().insertAll in one call.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class InsertEntriesRequest(
    private val request: PSDbRequest,
    private val items: List<Any>
) {
    suspend operator fun invoke() {
        request.psDatabase.entryDao().insertAll(items)
    }
}
