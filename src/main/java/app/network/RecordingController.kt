package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import remote.api.RecordingApi

internal class RecordingController(
    val recordingInterface: RecordingApi,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling its sibling jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
