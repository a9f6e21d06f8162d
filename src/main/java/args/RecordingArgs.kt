package args

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq

/** The data of one recording request, as its builder collects it. */
class RecordingArgs {
    var scheduleReq: RecordingScheduleReq? = null
    var page: Int? = null
    var limit: Int? = null
    var status: String? = null
    var programId: String? = null
}
