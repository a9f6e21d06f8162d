/*
 * Error handler for a playlist switch that does not inspect the error; on any error it continues
 * the switch with the listener and connection info it was built with.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import login.ConnectionBuilder

internal class SwitchPlaylistErrorHandler(
    private val request: PSSwitchPlaylistRequest,
    private val listener: ConnectionBuilder,
    private val connectionInfo: ConnectionInfoModel,
) : (PSError) -> Unit {
    override fun invoke(error: PSError) {
        request.proceedSwitchPlaylist(listener, connectionInfo)
    }
}
