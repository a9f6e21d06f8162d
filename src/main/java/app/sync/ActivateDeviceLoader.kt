package app.sync

import com.dorvobex.purplesdk.sdknums.PSLoginType
import login.ConnectionBuilder

/** The playlists of an activated device are saved under its code. */
suspend fun ActivateDeviceLoader(body: String, type: PSLoginType, code: String, authData: AuthDataSource, callback: (Int) -> Unit) =
    authData.savePlaylists(body, ConnectionBuilder().apply { loginType = type; this.code = code }, callback)
