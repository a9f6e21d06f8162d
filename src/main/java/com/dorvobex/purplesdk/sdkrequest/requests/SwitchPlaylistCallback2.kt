/*
 * Acts as an integer callback that ignores its status value and always calls proceedSwitchPlaylist
 * with the stored ConnectionBuilder and ConnectionInfoModel.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

internal class SwitchPlaylistCallback2(
    private val request: PSSwitchPlaylistRequest,
    private val callback: ConnectionBuilder,
    private val model: ConnectionInfoModel,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        request.proceedSwitchPlaylist(callback, model)
    }
}
