package com.dorvobex.purplesdk.sdkcore.manager

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests.PSRecordingRequest

/**
 * Each factory runs the initialization check first and returns an unsent request.
 */
object RecordingManager {
    /**
     * Creates a new scheduled recording definition.
     *
     * @return A [PSRecordingRequest.CreateScheduleRecording] request.
     */
    fun createScheduleRecording(): PSRecordingRequest.CreateScheduleRecording {
        PurpleSDK.ensureInitialization()
        return PSRecordingRequest.CreateScheduleRecording()
    }

    /**
     * Fetches a paginated list of scheduled recordings matching the given status.
     *
     * @param pageNumber Page index.
     * @param pageSize Number of items in the page.
     * @param psRecordingStatus Filter by recording status.
     */
    fun fetchScheduledRecording(
        pageNumber: Int,
        pageSize: Int,
        psRecordingStatus: PSRecordingStatus
    ): PSRecordingRequest.FetchScheduledRecording {
        // The page number and size are passed on without range checks, so zero or negative values
        // reach the request unchanged.
        PurpleSDK.ensureInitialization()
        return PSRecordingRequest.FetchScheduledRecording(pageNumber, pageSize, psRecordingStatus)
    }

    /**
     * Delete an existing scheduled recording given its [programId].
     *
     * @param programId Program ID of the scheduled recording.
     */
    fun deleteScheduledRecording(programId: String): PSRecordingRequest.DeleteScheduledRecording {
        PurpleSDK.ensureInitialization()
        return PSRecordingRequest.DeleteScheduledRecording(programId)
    }
}
