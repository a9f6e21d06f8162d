/*
 * Replaces all stored rows with the given list through replaceDao's replaceAll.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

class ReplaceListDbTask(private val request: PSDbRequest, private val list: List<PsDataModel>) {
    suspend operator fun invoke() {
        request.psDatabase.replaceDao().replaceAll(list)
    }


}
