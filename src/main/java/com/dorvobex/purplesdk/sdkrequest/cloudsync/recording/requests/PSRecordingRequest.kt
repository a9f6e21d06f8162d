/*
 * Builds and runs cloud schedule-recording requests for create, fetch and delete. Each nested
 * builder collects listeners and parameters. Its execute() fills a RecordingArgs and copies the
 * listeners into a new PSRecordingRequest. The matching private method checks
 * PurpleSDK.isRecordingOn() and the required arguments, then calls the injected
 * RecordingController with a callback that points back at this instance. That callback, or dbScope
 * when a check fails, ends in sendSuccessResponse or sendErrorResponse, which invoke the stored
 * listeners through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import app.util.safeLet

import app.network.RecordingController

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders.PRecordingRequestBuilder

import exceptions.CustomException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import args.RecordingArgs

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSRecordingRequest : KoinComponent {
    /**
     * Resolved lazily by Koin, so a request that fails the enabled or argument checks never
     * resolves it.
     */
    internal val psRecordingApiRepository: RecordingController by inject()
    /**
     * Set by a builder's execute() before the request runs. When the caller never registered a
     * listener it stays null and results are dropped.
     */
    @JvmField internal var hSuccessListener: ((requestId: Int, data: Any) -> Unit)? = null
    @JvmField internal var hErrorListener: ((error: PSCloudError) -> Unit)? = null
    /**
     * Lets the non-suspending validation paths call the suspend sendErrorResponse.
     */
    private val dbScope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * If execute() runs without setRecordingRequest, scheduleReq stays null and the request ends
     * in the "Invalid recording request" error.
     */
    class CreateScheduleRecording : PRecordingRequestBuilder {

        private var hSuccessListener: ((requestId: Int, data: Any) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null
        private var recordingScReq: RecordingScheduleReq? = null

        override fun onSuccessResponse(listener: (requestId: Int, data: Any) -> Unit): CreateScheduleRecording {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): CreateScheduleRecording {
            this.hErrorListener = listener
            return this
        }

        fun setRecordingRequest(recordingScheduleReq: RecordingScheduleReq): CreateScheduleRecording {
            this.recordingScReq = recordingScheduleReq
            return this
        }

        fun execute() {
            val recordingArgs = RecordingArgs()
            recordingArgs.scheduleReq = this.recordingScReq

            // Each execute() gets a new request, so the listeners of separate calls never share an
            // instance.
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = this.hSuccessListener
            psRecordingRequest.hErrorListener = this.hErrorListener

            psRecordingRequest.createScheduleRecording(recordingArgs)
        }
    }

    /**
     * Page and limit are passed on unchecked.
     */
    class FetchScheduledRecording(private var hPage: Int, private var hLimit: Int, psRecordingStatus: PSRecordingStatus) :
        PRecordingRequestBuilder {

        private var hSuccessListener: ((requestId: Int, data: Any) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null
        /**
         * The status enum is reduced to its statusValue string when the builder is constructed.
         */
        private var hStatus: String = psRecordingStatus.statusValue

        override fun onSuccessResponse(listener: (requestId: Int, data: Any) -> Unit): FetchScheduledRecording {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): FetchScheduledRecording {
            this.hErrorListener = listener
            return this
        }

        fun execute() {
            val recordingArgs = RecordingArgs()
            recordingArgs.page = this.hPage
            recordingArgs.limit = this.hLimit
            recordingArgs.status = this.hStatus

            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = this.hSuccessListener
            psRecordingRequest.hErrorListener = this.hErrorListener

            psRecordingRequest.fetchScheduledRecordingProgram(recordingArgs)
        }
    }

    class DeleteScheduledRecording(programId: String) : PRecordingRequestBuilder {

        private var hSuccessListener: ((requestId: Int, data: Any) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null
        private var hProgramId: String = programId

        override fun onSuccessResponse(listener: (requestId: Int, data: Any) -> Unit): DeleteScheduledRecording {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): DeleteScheduledRecording {
            this.hErrorListener = listener
            return this
        }

        fun execute() {
            val recordingArgs = RecordingArgs()
            recordingArgs.programId = this.hProgramId
            // programId always comes from the non-null constructor argument.
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = this.hSuccessListener
            psRecordingRequest.hErrorListener = this.hErrorListener
            psRecordingRequest.deleteScheduledRecordingProgram(recordingArgs)
        }
    }

    /**
     * Checks run in order: recording enabled first, then a non-null scheduleReq. Either failure is
     * reported with code 1 on dbScope instead of reaching the controller.
     */
    private fun createScheduleRecording(recordingArgs: RecordingArgs) {
        if (PurpleSDK.isRecordingOn()) {
            recordingArgs.scheduleReq?.let { recordingReq ->
                psRecordingApiRepository.createScheduleRecording(recordingReq, CreateScheduleRecordingCallback(this))
            } ?: dbScope.launch {
                sendErrorResponse(PSCloudError(CustomException("Invalid recording request"), 1))
            }
        } else dbScope.launch {
            sendErrorResponse(PSCloudError(CustomException("Recording is not enabled"), 1))
        }
    }

    private fun fetchScheduledRecordingProgram(recordingArgs: RecordingArgs) {
        // Uses the same enabled-then-arguments order. For example, page 1, limit 20 and a status
        // go to the controller, while a null status takes the error branch below.
        if (PurpleSDK.isRecordingOn()) {
            // Runs only when page, limit and status are all present
            safeLet(
                recordingArgs.page,
                recordingArgs.limit,
                recordingArgs.status
            ) { page, limit, status ->
                psRecordingApiRepository.fetchScheduledRecording(
                    page,
                    limit,
                    status,
                    FetchScheduledRecordingCallback(this)
                )
            } ?: dbScope.launch {
                sendErrorResponse(PSCloudError(CustomException("Invalid recording request"), 1))
            }
        } else dbScope.launch {
            sendErrorResponse(PSCloudError(CustomException("Recording is not enabled"), 1))
        }
    }

    /**
     * Needs only programId, which DeleteScheduledRecording always sets.
     */
    private fun deleteScheduledRecordingProgram(recordingArgs: RecordingArgs) {
        if (PurpleSDK.isRecordingOn()) {
            recordingArgs.programId?.let { programId ->
                psRecordingApiRepository.deleteScheduledRecording(programId, DeleteScheduledRecordingCallback(this))
            } ?: dbScope.launch {
                sendErrorResponse(PSCloudError(CustomException("Invalid recording request"), 1))
            }
        } else dbScope.launch {
            sendErrorResponse(PSCloudError(CustomException("Recording is not enabled"), 1))
        }
    }

    /**
     * Called from the response callbacks and from dbScope. The listener runs inside launchOnMain,
     * not directly on the caller's coroutine.
     */
    suspend fun sendErrorResponse(psError: PSCloudError) {
        launchOnMain {
            hErrorListener?.invoke(psError)
        }
    }

    /**
     * The listener always receives 200 as requestId, whatever the operation or response.
     */
    suspend fun sendSuccessResponse(response: Any) {
        launchOnMain {
            hSuccessListener?.invoke(200, response)
        }
    }
}
