package app.core

/** Whether the ad player may start on this device. */
object AdUtils {
    private val adBlockers = setOf("org.adaway", "org.blokada.alarm", "com.adguard.android")

    /** An ad-blocking app is installed. */
    fun isBlocked(installedPackages: List<String>): Boolean = installedPackages.any { it in adBlockers }

    /** The app came from a store (side-loaded copies have no installer). */
    fun shouldShowAds(installerPackage: String?): Boolean = !installerPackage.isNullOrEmpty()
}
