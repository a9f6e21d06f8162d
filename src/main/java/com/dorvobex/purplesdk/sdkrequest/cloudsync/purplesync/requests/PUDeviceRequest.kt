/*
 * Runs five cloud operations: activate, add and delete a device, and fetch the device and plan
 * lists. Each is started through a nested builder, which collects inputs and two listener lambdas.
 * Its execute creates a fresh PUDeviceRequest, copies the listeners into it, fills a RequestParams
 * and calls the matching private method. That method either reports a credential error at once or
 * hands the work to CloudDeviceCalls or a coroutine. The callback it passes later routes the
 * outcome through sendSuccessResponse or sendErrorResponse to the caller's listeners.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import cloudapi.CloudDeviceCalls
import cloudapi.CloudUrls
import params.RequestParams
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudDeviceRequestBuilder
import kotlinx.coroutines.launch
import network.FetchDevicesListCoroutine
import network.FetchPlanListCoroutine
import app.network.LoginResponseHandler
import org.koin.core.component.KoinComponent
import callbacks.SdkErrorListener
import sdkerror.ApiException

class PUDeviceRequest : KoinComponent {

    /**
     * Resolved from Koin on first access. Only the two fetch methods touch it: they use its scope
     * to launch their coroutines and also pass it into the coroutine bodies.
     */
    internal val psCloudApiRepository by lazy {
        getKoin().get<LoginResponseHandler>()
    }

    /**
     * Written only by a builder's execute before the request method runs, since nested builders
     * can set these private fields directly. If the caller registered no listener, the field stays
     * null and results are dropped.
     */
    private var hSuccessListener : ((Int, Any?) -> Unit)? = null
    private var hErrorListener : ((PSCloudError) -> Unit)? = null


    /**
     * Every outcome ends here or in sendErrorResponse, whether it comes from the callback classes
     * or the inline callbacks. With no listener set, the ?. call makes both do nothing.
     */
    fun sendSuccessResponse(status : Int,response : Any?){
        hSuccessListener?.invoke(status,response)
    }

    fun sendErrorResponse(error : PSCloudError){
        hErrorListener?.invoke(error)
    }

    // A null result means the required credential was missing.
    private fun activateDeviceCloudUser(params: RequestParams) {
        // The callback is built around this instance, so a later response or error reaches this
        // object's listeners. The null check covers only the immediate return value, and in that
        // case code 6 is sent at once.
        if (CloudDeviceCalls.activateDevice(
                params.token, params.deviceId, params.planId,
                ActivateDeviceCloudUserCallback(this@PUDeviceRequest)
            ) == null
        ) {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }

    }

    /**
     * Same flow as activation, but sends the whole addDeviceModel instead of ids. A null return
     * from addDevice gives the same code 6 error.
     */
    private fun addDeviceCloudUser(params: RequestParams) {
        if (CloudDeviceCalls.addDevice(
                params.token, params.addDeviceModel,
                AddDeviceCloudUserCallback(this@PUDeviceRequest)
            ) == null
        ) {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Needs only token and deviceId. Its callback also validates the response body before
     * reporting success.
     */
    private fun deleteDeviceCloudUser(params: RequestParams) {
        if (CloudDeviceCalls.deleteDevice(
                params.token, params.deviceId,
                DeleteDeviceCloudUserCallback(this@PUDeviceRequest)
            ) == null
        ) {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * A null token fails at once with code 6 and launches nothing. Otherwise the token is put into
     * the list URL and the fetch runs asynchronously.
     */
    private fun fetchDevicesListCloudUser(params: RequestParams) {
        val token = params.token
        if (token != null) {
            val url = CloudUrls.devicesListUrl(token)
            // Inline equivalent of the callback classes. An ApiException becomes code 27 carrying
            // its message, any other throwable becomes code 1, and every response is passed
            // through as status 200 without validation.
            val callback = object : SdkErrorListener {
                override fun onSdkError(t: Throwable) {
                    if (t is ApiException) {
                        sendErrorResponse(
                            PSCloudError(t, 27, t.message)
                        )
                    } else {
                        sendErrorResponse(
                            PSCloudError(t, 1)
                        )
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    sendSuccessResponse(200, response)
                }

                fun onSdkToken(token: String) {
                }

            }
            // launch returns at once, so this method finishes before any result exists. The
            // FetchDevicesListCoroutine object is the coroutine body, and it reports back through
            // callback.
            psCloudApiRepository.scope.launch(
                block = FetchDevicesListCoroutine(psCloudApiRepository, url, callback)
            )
        } else {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Mirrors fetchDevicesListCloudUser step for step. Only the URL built from the token and the
     * coroutine class launched differ.
     */
    private fun fetchPlanListCloud(params: RequestParams) {
        val token = params.token
        if (token != null) {
            val url = CloudUrls.planListUrl(token)
            val callback = object : SdkErrorListener {
                override fun onSdkError(t: Throwable) {
                    if (t is ApiException) {
                        sendErrorResponse(
                            PSCloudError(t, 27, t.message)
                        )
                    } else {
                        sendErrorResponse(
                            PSCloudError(t, 1)
                        )
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    sendSuccessResponse(200, response)
                }

                fun onSdkToken(token: String) {
                }
            }
            psCloudApiRepository.scope.launch(
                block = FetchPlanListCoroutine(psCloudApiRepository, url, callback)
            )
        } else {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Collects the device and plan ids plus the listeners, then starts activation. Setters return
     * the builder so calls can be chained.
     */
    class ActivateDeviceCUserBuilder:PCloudDeviceRequestBuilder {

        private var deviceId : String?=null
        private var planId : String? = null

        /**
         * Both ids start as null, so calling execute without this first passes null ids on to
         * activateDevice.
         */
        fun setRequiredParams(deviceId: String,planId: String):ActivateDeviceCUserBuilder{
            this.deviceId = deviceId
            this.planId = planId
            return this
        }

        private var hSuccessListener : ((Int, Any?) -> Unit)? = null
        private var hErrorListener : ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (statusCode:Int,response : Any?) ->Unit): ActivateDeviceCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit):ActivateDeviceCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Calling execute twice starts two independent requests. Each gets its own PUDeviceRequest
         * holding the listeners set at that moment. RequestParams receives only deviceId and
         * planId here.
         */
        fun execute(){
            val params = RequestParams().apply {
                deviceId = this@ActivateDeviceCUserBuilder.deviceId
                planId = this@ActivateDeviceCUserBuilder.planId
            }
            val purpleObj = PUDeviceRequest().apply {
                hSuccessListener = this@ActivateDeviceCUserBuilder.hSuccessListener
                hErrorListener = this@ActivateDeviceCUserBuilder.hErrorListener
            }
            purpleObj.activateDeviceCloudUser(params)
        }
    }
    class AddDeviceCUserBuilder:PCloudDeviceRequestBuilder {

        private var addDeviceModel : AddDeviceModel? = null

        /**
         * A null argument is ignored rather than clearing the field, so an earlier non-null model
         * survives a later setAddDeviceModel(null).
         */
        fun setAddDeviceModel(addDeviceModel: AddDeviceModel?):AddDeviceCUserBuilder{
            if (addDeviceModel!=null){
                this.addDeviceModel = addDeviceModel
            }
            return this
        }

        private var hSuccessListener : ((Int, Any?) -> Unit)? = null
        private var hErrorListener : ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (statusCode:Int,response : Any?) ->Unit): AddDeviceCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AddDeviceCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * RequestParams receives only addDeviceModel from this builder.
         */
        fun execute(){
            val params = RequestParams().apply {
                addDeviceModel = this@AddDeviceCUserBuilder.addDeviceModel
            }
           val purpleObj = PUDeviceRequest().apply {
                hSuccessListener = this@AddDeviceCUserBuilder.hSuccessListener
                hErrorListener = this@AddDeviceCUserBuilder.hErrorListener
            }
            purpleObj.addDeviceCloudUser(params)
        }

    }
    /**
     * Collects the id of the device to remove and the listeners. The request is answered through
     * DeleteDeviceCloudUserCallback, so success also depends on response validation.
     */
    class DeleteDeviceCUserBuilder:PCloudDeviceRequestBuilder {

        private var deviceId : String?=null

        fun setRequiredParams(deviceId: String):DeleteDeviceCUserBuilder{
            this.deviceId = deviceId
            return this
        }

        private var hSuccessListener : ((Int, Any?) -> Unit)? = null
        private var hErrorListener : ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (statusCode:Int,response : Any?) ->Unit): DeleteDeviceCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteDeviceCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Copies deviceId into the params for deleteDeviceCloudUser. It is still null if
         * setRequiredParams was never called.
         */
        fun execute(){
            val params = RequestParams().apply {
                deviceId = this@DeleteDeviceCUserBuilder.deviceId
            }
            val purpleObj = PUDeviceRequest().apply {
                hSuccessListener = this@DeleteDeviceCUserBuilder.hSuccessListener
                hErrorListener = this@DeleteDeviceCUserBuilder.hErrorListener
            }
            purpleObj.deleteDeviceCloudUser(params)
        }
    }
    /**
     * Takes no inputs of its own; only the listeners are configured.
     */
    class FetchDevicesListCUserBuilder:PCloudDeviceRequestBuilder {

        private var hSuccessListener : ((Int, Any?) -> Unit)? = null
        private var hErrorListener : ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (statusCode:Int,response : Any?) ->Unit): FetchDevicesListCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchDevicesListCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * RequestParams is passed exactly as its constructor leaves it, so the token check in
         * fetchDevicesListCloudUser sees that default value.
         */
        fun execute(){
            val params = RequestParams()
           val purpleObj = PUDeviceRequest().apply {
                hSuccessListener = this@FetchDevicesListCUserBuilder.hSuccessListener
                hErrorListener = this@FetchDevicesListCUserBuilder.hErrorListener
            }
            purpleObj.fetchDevicesListCloudUser(params)
        }
    }
    /**
     * Same shape as FetchDevicesListCUserBuilder, but execute routes to fetchPlanListCloud.
     */
    class FetchPlanListCloudBuilder:PCloudDeviceRequestBuilder {

        private var hSuccessListener : ((Int, Any?) -> Unit)? = null
        private var hErrorListener : ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (statusCode:Int,response : Any?) ->Unit): FetchPlanListCloudBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchPlanListCloudBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Nothing is set on RequestParams here either, so fetchPlanListCloud chooses between
         * launching and the code 6 error based on the default token.
         */
        fun execute(){
            val params = RequestParams()
           val purpleObj = PUDeviceRequest().apply {
                hSuccessListener = this@FetchPlanListCloudBuilder.hSuccessListener
                hErrorListener = this@FetchPlanListCloudBuilder.hErrorListener
            }
            purpleObj.fetchPlanListCloud(params)
        }
    }

}
