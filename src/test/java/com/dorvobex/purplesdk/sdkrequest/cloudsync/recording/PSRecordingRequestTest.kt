/*
 * Tests cloud recordings: scheduling, listing and deleting a recording after a media login;
 * refusing requests when no recording URL is set; and a download through
 * CloudRecordingDownloadManager. The download test listens on the manager's progress flow for the
 * value 100 on the main dispatcher. Robolectric only runs main-looper work when the looper is
 * idled, so the test idles it explicitly, and the await bridge does the rest while waiting. The
 * downloaded file is then checked against the full length of the stub's reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording

import android.os.Looper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdkrequest.SdkRequestTest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests.PSRecordingRequest
import org.junit.Assert.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class PSRecordingRequestTest : SdkRequestTest() {

    /**
     * Asks for scheduled recordings with the arguments 1 and 10. The cast throws if an error
     * object arrives instead of a GetRecordingResponse.
     */
    private fun list(): GetRecordingResponse = await<Any> { done ->
        PSRecordingRequest.FetchScheduledRecording(1, 10, PSRecordingStatus.SCHEDULED).onSuccessResponse { _, r -> done(r) }.onErrorResponse(done).execute()
    } as GetRecordingResponse

    @Test
    fun recordingsAreScheduledListedAndDeleted() {
        // The media login's result is not checked; it only runs before the recording calls.
        await<Any> { done ->
            PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName("family").setPassword("family1")
                .onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute()
        }
        // Epoch seconds one hour ahead. The end is 1800 s, or 30 minutes, after the start: for a
        // clock at 1,000,000 s, start is 1,003,600 and end is 1,005,400.
        val hour = System.currentTimeMillis() / 1000 + 3600
        // The last argument is the programme name that the listing is checked against.
        val request = RecordingScheduleReq("http://iptv.stand-in.test/live/demo/demo123/101.ts", hour, hour + 1800, "Harbour News", "World Report")
        assertEquals(200, await<Any> { done ->
            PSRecordingRequest.CreateScheduleRecording().setRecordingRequest(request).onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute()
        })
        // single() requires exactly one scheduled recording, so any recording left over from
        // elsewhere would fail the test here.
        val recording = list().recordings!!.single()!!
        assertEquals("World Report", recording.programmeName)
        assertEquals(200, await<Any> { done ->
            PSRecordingRequest.DeleteScheduledRecording(recording._id!!).onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute()
        })
        // After the delete, the scheduled list is empty.
        assertEquals(0, list().recordings!!.size)
    }

    @Test
    fun recordingIsOffWithoutARecordingServer() {
        // With no recording base URL, recording requests are refused.
        PurpleSDK.setRecordingBaseUrl(null)
        // The id "x" does not matter here; the refusal arrives through onErrorResponse.
        val error = await<Any> { done -> PSRecordingRequest.DeleteScheduledRecording("x").onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() }
        // The reason is carried as the throwable inside the PSCloudError, with the message
        // "Recording is not enabled".
        assertEquals("Recording is not enabled", (error as PSCloudError).t?.message)
    }

    @Test
    fun aRecordingDownloadReportsItsProgressUntilTheFileIsWhole() {
        val app = RuntimeEnvironment.getApplication()
        // The manager must be initialized with a context and the download task DAO before addTask.
        CloudRecordingDownloadManager.initialize(app, db.downloadTaskDao(), "Player")
        val target = File(app.filesDir, "World Report.mp4")
        val task = CloudRecordModel("World Report", "Harbour News", "rec-1", null, 0, null, null,
            servers.baseUrl() + "/speedtest/random100x100.jpg").apply { path = target.path }
        // Starts waiting for the first progress pair whose second value is 100, before the task
        // exists.
        val whole = CoroutineScope(Dispatchers.Main).async { CloudRecordingDownloadManager.progressFlow.first { it.second == 100 } }
        // Idles the main looper so the waiting coroutine starts collecting before the download
        // begins.
        shadowOf(Looper.getMainLooper()).idle()
        CloudRecordingDownloadManager.addTask(task)
        // Bridges the Deferred into await by awaiting it in a Main coroutine and passing the pair
        // to done.
        val reported = await<Pair<CloudRecordModel, Int>> { done -> CoroutineScope(Dispatchers.Main).launch { done(whole.await()) } }
        // The reported pair identifies the task by its uniqueId, "rec-1".
        assertEquals("rec-1", reported.first.uniqueId)
        // The file holds 20,000 bytes once 100 is reported, the full size this test expects from
        // the stub endpoint.
        assertEquals(20_000L, target.length())
    }
}
