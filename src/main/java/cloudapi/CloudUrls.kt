package cloudapi

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/** User cloud URLs that carry the user's token as `?token=`. */
object CloudUrls {
    fun withToken(url: String, token: String) = "$url?token=$token"
    fun devicesListUrl(token: String) = withToken(PurpleSDK.getPurpleUserBaseUrl() + "devices", token)
    fun planListUrl(token: String) = withToken(PurpleSDK.getPurpleUserBaseUrl() + "plans", token)
}
