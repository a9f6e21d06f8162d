/*
 * Function object that sends a schedule body to the recording API repository, pairing each call
 * with a new callback bound to the same request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq

internal class CreateScheduleRecording(
    private val request: PSRecordingRequest,
) : (RecordingScheduleReq) -> Unit {

    override fun invoke(recordingScheduleReq: RecordingScheduleReq) {
        request.psRecordingApiRepository.createScheduleRecording(
            recordingScheduleReq,
            CreateScheduleRecordingCallback(request)
        )
    }
}
