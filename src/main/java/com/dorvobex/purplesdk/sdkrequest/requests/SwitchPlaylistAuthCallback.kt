package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import kotlinx.coroutines.launch
import login.ConnectionBuilder

/**
 * The saved playlist to switch to: a provider login (Xtream, OneStream) logs in again first, a
 * playlist becomes current at once. An unknown uid is reported as code 6.
 */
internal class SwitchPlaylistAuthCallback(
    private val request: PSSwitchPlaylistRequest,
    private val builder: ConnectionBuilder,
) : (ConnectionInfoModel?) -> Unit {
    override fun invoke(model: ConnectionInfoModel?) {
        if (model == null) {
            launchOnMain { request.hErrorListener?.let { ErrorNotifier.notifyError(null, 6, it) } }
            return
        }
        builder.apply {
            loginType = model.loginType
            url = model.domainUrl
            username = model.username
            password = model.password
            uid = model.uid
        }
        if (model.type == PSConnectionType.PORTAL || model.type == PSConnectionType.ONESTREAM) {
            SwitchPlaylistCallback(request, builder, model)(0)
        } else {
            request.psAuthData.scope.launch {
                request.psAuthData.saveCurrent(model)
                SwitchPlaylistCompleteListener(request)(5)
            }
        }
    }
}
