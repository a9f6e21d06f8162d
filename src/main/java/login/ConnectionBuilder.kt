package login

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType

/**
 * The data of one SDK request (login, switch, fetch) as the request builders fill it in.
 */
class ConnectionBuilder {
    var requestType: PSRequestType? = null
    var loginType: PSLoginType? = null
    var streamType: PSStreamType? = null
    var code: String? = null

    /** The builders store a login, QR or device code in [code]; init reads it as loginCode. */
    var loginCode: String?
        get() = code
        set(value) {
            code = value
        }
    var macAddress: String? = null
    var macId: String? = null
    var macKey: String? = null
    var macType: String? = null
    var ipAddress: String? = null
    var deviceType: String? = null
    var appName: String? = null
    var isLogin: Boolean = false
    var isCurrentLogin: Boolean = false
    var url: String? = null
    var epgUrl: String? = null
    var playlistName: String? = null
    var playlistId: String? = null
    var uid: Long = 0
    var updatePlaylist: Boolean = false
    var username: String? = null
    var password: String? = null
    var dnsName: String? = null
    var dnsTitle: String? = null
    var resellerCode: String? = null
    var userId: String? = null
    var userPin: String? = null
    var pin: String? = null
    var token: String? = null
}
