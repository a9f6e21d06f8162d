/*
 * Callable with a program id, it asks the request's repository to delete that scheduled recording,
 * reporting through a callback tied to the request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

class DeleteScheduledRecordingProgramHandler(
    private val request: PSRecordingRequest
) : (String) -> Unit {
    override fun invoke(programIid: String) {
        request.psRecordingApiRepository.deleteScheduledRecordingProgram(
            programIid,
            DeleteScheduledRecordingProgramCallback(request)
        )
    }
}
