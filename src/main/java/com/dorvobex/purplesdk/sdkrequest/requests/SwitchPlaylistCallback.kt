/*
 * Continues a playlist switch once a status arrives, passing the stored request, listener and
 * connection model to proceedSwitchPlaylist.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import login.ConnectionBuilder

class  SwitchPlaylistCallback(private val request: PSSwitchPlaylistRequest,
                              private val listener: ConnectionBuilder,
                              private val model: ConnectionInfoModel
) :(Int)->Unit {
    override fun invoke(p1: Int) {
         // The status value p1 is not read.
         PSSwitchPlaylistRequest.proceedSwitchPlaylist(request,listener,model)
    }

}
