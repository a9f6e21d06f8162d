package com.dorvobex.purplesdk.sdkrequest.requests

import app.sync.AuthDataSource
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import login.ConnectionBuilder

/**
 * The provider's account answer for the playlist switched to: with the line valid, the playlist
 * becomes current and its user info is kept (5); wrong credentials are 14, an expired line 4.
 */
internal suspend fun switchPlaylistResponse(
    response: Any?,
    authData: AuthDataSource,
    connection: ConnectionInfoModel,
    onEvent: Boolean,
    uid: Long,
    url: String?,
    builder: ConnectionBuilder,
    onComplete: (Int) -> Unit,
) {
    val user = authData.userInfo(response as? String) ?: return onComplete(2)
    when (authData.accountError(user)) {
        1 -> onComplete(14)
        4 -> onComplete(4)
        else -> {
            authData.saveCurrent(connection)
            authData.saveUserInfo(connection, user)
            onComplete(5)
        }
    }
}
