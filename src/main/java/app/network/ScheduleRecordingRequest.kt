/*
 * Builds a cold flow that, once collected, synchronously runs the recorder's scheduleRecording
 * call for the request and emits its single response, successful or not.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

fun ScheduleRecordingRequest(
    recorder: RecordingController,
    request: RecordingScheduleReq
): Flow<Response<ResponseBody>> = flow {
    emit(recorder.recorder.scheduleRecording(request).execute())
}
