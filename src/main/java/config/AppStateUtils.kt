package config

import com.alletec.player.utils.AppPreferences
import prefs.PrefKey

/**
 * The edition's switches and the login state. This build is the lite edition with ads and the
 * purchase flow on, so every purchase gate stays in force; login options follow the remote
 * configuration.
 */
object AppStateUtils {
    fun isLiteVersion(): Boolean = true
    fun isPurchaseFlowEnabled(): Boolean = true
    fun isAdsAllowed(): Boolean = true
    fun isCloudSyncEnabled(): Boolean = true
    fun isDebugBuild(): Boolean = false
    fun isLoginOptionsDefault(): Boolean = false
    fun isActivationMode(): Boolean = false
    fun isM3U(): Boolean = false
    fun isEnabled(): Boolean = false
    fun isBusy(): Boolean = false
    fun isSkipAllowed(): Boolean = false
    fun skipConfirmDialog(): Boolean = false
    fun isInternalExternalEnabled(): Boolean = false

    /** A cloud account is signed in once its e-mail is stored. */
    fun isLoggedIn(): Boolean = AppPreferences.getString(PrefKey.LoginUserEmail).isNotEmpty()
    fun isDeviceLoggedIn(): Boolean = isLoggedIn()
    fun isFirstRun(): Boolean = AppPreferences.getBoolean(PrefKey.KEY_USER_FIRST_TIME, true)

    /** The device type chosen at onboarding ("TV" or "Mobile"). */
    fun isTv(): Boolean = AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE) == "TV"
    fun isTvDevice(): Boolean = isTv()
    fun isTvBuild(): Boolean = isTv()
    fun isMobileDevice(): Boolean = !isTv()
    fun isLayoutSelectionEnabled(): Boolean = isTv()
}
