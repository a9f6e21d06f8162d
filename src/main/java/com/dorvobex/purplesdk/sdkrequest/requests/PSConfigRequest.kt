package com.dorvobex.purplesdk.sdkrequest.requests

import api.PSApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.builders.PSConfigRequestBuilder
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import session.PsDataSession

/**
 * Downloads the app config, keeps it as the session's and PurpleSDK's config, and hands it to the
 * success listener. Both listeners are called on the main thread; any failure (no connection, an
 * HTTP error, a reply that is not a config object) reports code 1.
 */
class PSConfigRequest : KoinComponent {

    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hSuccessListener: ((ConfigModel) -> Unit)? = null
    private val psData: PsDataSession by lazy(ConfigRepositoryLazy(this))
    private val psApiRepository: PSApiRepository by lazy(PSApiRepositoryProvider(this))

    private fun init(url: String) {
        psApiRepository.scope.launch {
            val config = try {
                psApiRepository.getConfig(url)
            } catch (e: Exception) {
                launchOnMain { hErrorListener?.invoke(PSError(e, 1)) }
                return@launch
            }
            psData.config = config
            PurpleSDK.config = config
            launchOnMain { hSuccessListener?.invoke(config) }
        }
    }

    /**
     * The url names the app's config, so the app's identity (application id, debug flag, app code,
     * Firebase app name) is accepted but not needed for the download.
     */
    class ConfigBuilder(private val hUrl: String) : PSConfigRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((ConfigModel) -> Unit)? = null

        override fun setApplicationId(applicationId: String): ConfigBuilder = this

        override fun setIsDebug(isDebug: Boolean): ConfigBuilder = this

        override fun setAppCode(appCode: String): ConfigBuilder = this

        override fun setFirebaseAppName(firebaseAppName: String): ConfigBuilder = this

        override fun onResponse(response: (ConfigModel) -> Unit): ConfigBuilder {
            hSuccessListener = response
            return this
        }

        override fun onError(error: (PSError) -> Unit): ConfigBuilder {
            hErrorListener = error
            return this
        }

        fun execute() {
            val configRequest = PSConfigRequest()
            configRequest.hSuccessListener = hSuccessListener
            configRequest.hErrorListener = hErrorListener
            configRequest.init(hUrl)
        }
    }
}
