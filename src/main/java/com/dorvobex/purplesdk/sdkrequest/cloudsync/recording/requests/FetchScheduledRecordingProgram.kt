/*
 * Function object that passes id, page and status unchanged to the repository's scheduled-program
 * fetch, with a new callback tied to this request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

internal class FetchScheduledRecordingProgram(private val request: PSRecordingRequest) :
    (Int, Int, String) -> Unit {
    override fun invoke(id: Int, page: Int, status: String) {
        request.psRecordingApiRepository.fetchScheduledProgram(
            id,
            page,
            status,
            FetchScheduledRecordingProgramCallback(request)
        )
    }
}
