package session

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import prefs.AppPrefs

/**
 * The SDK's state while the app runs: the current connection and profile (first read from the
 * stored copies), the downloaded config and the device's identity. Koin holds one.
 */
class PsDataSession(private val context: Context) {
    var connectionInfo: ConnectionInfoModel =
        (if (AppPrefs.isConnected) AppPrefs.connectionModel() else null) ?: ConnectionInfoModel()
    var activeProfile: UserProfileModel? = AppPrefs.activateProfile()
    @JvmField
    var config: ConfigModel = ConfigModel()
    var isTv: Boolean = false

    /** Apps can't read the hardware address, so the MAC is made from the device's ANDROID_ID. */
    fun macAddress(): String {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return id.padStart(12, '0').takeLast(12).uppercase().chunked(2).joinToString(":")
    }

    fun macType(context: Context): String =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_ETHERNET)) "ethernet" else "wifi"

    fun deviceType(): String = if (isTv) "TV" else "Mobile"
}
