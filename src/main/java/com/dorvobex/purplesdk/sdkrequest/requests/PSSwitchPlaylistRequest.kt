package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.PsRepository
import app.sync.AuthDataSource
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import kotlinx.coroutines.launch
import login.ConnectionBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Switches the active playlist by uid and reports through the listeners set by
 * SwitchPlaylistBuilder.
 */
class PSSwitchPlaylistRequest : KoinComponent {

    internal var hErrorListener: ((PSError) -> Unit)? = null
    internal var hSuccessListener: ((Int) -> Unit)? = null

    private val TAG= "PSSwitchPlaylistRequest"

    /**
     * Resolved lazily on first use; internal because the switch callbacks reach them through the
     * request.
     */
    internal val psApiRepository: PsRepository by inject()
    internal val psAuthData: AuthDataSource by lazy(ResolvePlaylistRepository(this))

    /**
     * this function starts switching to the playlist with the uid of your given data
     * @param builder [ConnectionBuilder]
     */
    private fun init(builder: ConnectionBuilder) {
        val uid = builder.uid
        val onCallback = SwitchPlaylistAuthCallback(this, builder)
        // Runs on the auth data source's own coroutine scope, so init returns without waiting for
        // the switch.
        psAuthData.scope.launch { psAuthData.switchPlaylistAuthorized(uid, onCallback) }
    }

    companion object {
        /**
         * this will proceed switching to a new playlist with your given data and execute if was
         * successful
         * @param psRequest [PSSwitchPlaylistRequest] reference to the request builder object
         * @param builder [ConnectionBuilder] authorized connection info
         * @param connectionInfo [ConnectionInfoModel] connection info of the playlist
         */
        internal fun proceedSwitchPlaylist(
            psRequest: PSSwitchPlaylistRequest,
            builder: ConnectionBuilder,
            connectionInfo: ConnectionInfoModel
        ) {
            // The login result goes to SwitchPlaylistProceedCallback, which keeps the playlist's
            // connection info for the follow-up step.
            psRequest.psApiRepository.login(
                builder,
                SwitchPlaylistProceedCallback(psRequest, builder, connectionInfo)
            )
        }
    }

    /**
     * initialize switch playlist
     * @param hUid [Long]
     */
    class SwitchPlaylistBuilder(private var hUid: Long) : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        /**
         * Never set by this builder, so every switch starts with isCurrentLogin false and a null
         * login type.
         */
        private var hIsCurrentLogin: Boolean = false
        private var hLoginType: PSLoginType? = null
        private var hSuccessListener: ((Int) -> Unit)? = null

        /**
         * set response callback and receive data response successes
         * and return data types
         * @param listener function the have response params as [Int]
         * @return [SwitchPlaylistBuilder]
         */
        override fun onResponse(listener: (Int) -> Unit): SwitchPlaylistBuilder{
            this.hSuccessListener= listener
            return this
        }

        /**
         * set response callback and receive specific error cases
         * @param listener function the have response params as [PSError]
         * @return [SwitchPlaylistBuilder]
         */
        override fun onError(listener: (PSError) -> Unit): SwitchPlaylistBuilder{
            this.hErrorListener= listener
            return this
        }

        /**
         * Has no effect on switching; returns the builder only to keep the chain.
         */
        override fun setAsDefaultProfile(): SwitchPlaylistBuilder {
            return this
        }

        /**
         * execute the switch to the playlist with the given uid
         */
        fun execute(){
            // Only uid, login type and the current-login flag are filled; every other field keeps
            // its ConnectionBuilder default.
            val initConnection = ConnectionBuilder()
            initConnection.loginType = this.hLoginType
            initConnection.isCurrentLogin = this.hIsCurrentLogin
            initConnection.uid = this.hUid
            val loginPsRequest = PSSwitchPlaylistRequest()
            loginPsRequest.hSuccessListener = hSuccessListener
            loginPsRequest.hErrorListener = hErrorListener
            loginPsRequest.init(initConnection)
        }
    }
}
