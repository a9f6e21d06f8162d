package model

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * The data of one cloud playlist request. [credential] is the user cloud's base URL the calls go
 * to; it is there once the config named the cloud.
 */
class PlaylistRequestParams : PlaylistItem() {
    var credential: String? = PurpleSDK.purpleUserBaseUrl.takeIf { it.isNotEmpty() }
    var uid: Long? = null
    var connectionInfoModel: ConnectionInfoModel? = null
    override val localId: Long? get() = uid
}
