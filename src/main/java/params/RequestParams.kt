package params

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import prefs.AppPrefs
import prefs.PrefKey

/**
 * Values a cloud request collects from its builder; baseUrl starts as the MediaM cloud's and token
 * as the stored Purple user token, which the builders don't set.
 */
class RequestParams {
    var baseUrl: String? = PurpleSDK.userMediaDataBaseUrl
    var userName: String? = null
    var password: String? = null
    var profileName: String? = null
    var profileId: String? = null
    var playlistId: String? = null
    var pin: String? = null
    var profileImage: String? = null
    var parentalPin: String? = null
    var deviceId: String? = null
    var uId: Long? = null
    var newPin: String? = null
    var newParentalPin: String? = null
    var newImage: String? = null
    var token: String? = AppPrefs.pref.getString(PrefKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN.name, null)
    var planId: String? = null
    var addDeviceModel: AddDeviceModel? = null
    var updateHistory: UpdateHistory? = null
    var updateParentalControl: UpdateParentalControl? = null
    var watchProgress: Long? = null
}
