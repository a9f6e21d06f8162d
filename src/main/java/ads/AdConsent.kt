package ads

import com.alletec.player.utils.AppPreferences
import prefs.PrefKey

object AdConsent {
    /** The user's consent to personalised ads and analytics (settings, on by default). */
    val AD_CONSENT: Boolean get() = AppPreferences.getBoolean(PrefKey.KEY_USER_CONSENT, true)
}
