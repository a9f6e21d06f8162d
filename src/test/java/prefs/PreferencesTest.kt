/*
 * Tests the two preference stores under Robolectric. AppPreferences stores typed values under
 * PrefKey keys and returns the given default for a key that has no value. AppPrefs stores the
 * SDK's connection and active profile as entries, and its state follows those entries. Both stores
 * are initialized with the application context before each test.
 */
package prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {
    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.init(context)
        AppPrefs.init(context)
    }

    @Test
    fun settingsReadBackUnderTheKeysTheScreensUse() {
        // An Int, a Boolean, a Long and a String are written, one under each of four keys.
        AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 20000)
        AppPreferences.put(PrefKey.KEY_USER_CONSENT, false)
        AppPreferences.put(PrefKey.KEY_ANNOUNCEMENT_TIME, 5L)
        AppPreferences.put(PrefKey.KEY_DEVICE_TYPE, "Mobile")

        assertEquals(20000, AppPreferences.getInt(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 10000))
        assertFalse(AppPreferences.getBoolean(PrefKey.KEY_USER_CONSENT, true))
        assertEquals(5L, AppPreferences.getLong(PrefKey.KEY_ANNOUNCEMENT_TIME, 0L))
        assertEquals("Mobile", AppPreferences.getValue(PrefKey.KEY_DEVICE_TYPE))
        // This key was never written, so the default "ts" comes back.
        assertEquals("ts", AppPreferences.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))

        AppPreferences.clearAll()
        // After clearAll, getString without a default returns "".
        assertEquals("", AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE))
    }

    @Test
    fun sdkStoreKeepsConnectionAndProfileUntilTheirKeyIsCleared() {
        AppPrefs.saveConnectionModel(ConnectionInfoModel(uid = 3, playlistName = "home"))
        assertTrue(AppPrefs.hasConnection())
        assertEquals("home", AppPrefs.getConnection().playlistName)

        // Callers put and commit through two separate reads of the shared editor.
        AppPrefs.prefEditor.putString(PrefKey.PS_KEY_PROFILE_INFO_MODEL.name, Gson().toJson(UserProfileModel(uid = 7)))
        AppPrefs.prefEditor.commit()
        // The profile JSON written under PS_KEY_PROFILE_INFO_MODEL is read back as a profile with
        // uid 7.
        assertEquals(7L, AppPrefs.activateProfile()?.uid)

        AppPrefs.prefEditor.remove(PrefKey.PS_KEY_CONNECTION_INFO_MODEL.name)
        AppPrefs.prefEditor.commit()
        // Removing the connection entry alone makes isConnected false and connectionModel() null.
        assertFalse(AppPrefs.isConnected)
        assertNull(AppPrefs.connectionModel())
    }
}
