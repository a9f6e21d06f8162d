/*
 * Runs the recording schedule, list and delete calls on a shared IO scope and reports each outcome
 * to the caller's callback. Each public method builds its Call and passes it to send, which
 * executes the call in a new coroutine and returns at once.
 */
package app.network

import callbacks.SdkErrorCallback
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import exceptions.CustomException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import remote.api.RecordingApi
import retrofit2.Call
import util.ErrorBodyParser

internal class RecordingController(
    val recordingInterface: RecordingApi,
) {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope and the other requests in
     * flight.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun createScheduleRecording(request: RecordingScheduleReq, callback: SdkErrorCallback) =
        send(recordingInterface.scheduleRecording(request), callback)

    fun fetchScheduledRecording(page: Int, limit: Int, status: String, callback: SdkErrorCallback) =
        send(recordingInterface.getRecordings(page, limit, status), callback)

    fun deleteScheduledRecording(programId: String, callback: SdkErrorCallback) =
        send(recordingInterface.deleteRecording(programId), callback)

    /** The answer as text, or the service's refusal as a CustomException with its message. */
    private fun send(call: Call<ResponseBody>, callback: SdkErrorCallback) {
        scope.launch {
            try {
                val response = call.execute()
                // A non-2xx answer becomes a CustomException. Its message is the parsed error
                // body, or the HTTP status message when parsing yields null.
                if (response.isSuccessful) callback.onSdkResponse(response.body()?.string())
                else callback.onSdkError(CustomException(ErrorBodyParser.message(response.errorBody()?.string()) ?: response.message()))
            } catch (e: Exception) {
                // Network or conversion failures reach the same callback, so the caller gets
                // exactly one answer per request.
                callback.onSdkError(e)
            }
        }
    }
}
