/*
 * Drives SplashActivity under Robolectric and checks which screen it starts next. The choice
 * depends on the app mode in the served config, a saved playlist, a stored sign-in email and the
 * stored activation flag. Every test builds the splash through splash(), which stores the device
 * type and the chosen-language flag before the activity is set up. The MacKey test changes the
 * shared config and puts Universal back in a finally block, so later tests get the default mode
 * even when an assertion fails.
 */
package com.alletec.player.presentation.splash

import android.view.View
import android.widget.VideoView
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.dashboard.DashboardNewSimpleActivity
import com.alletec.player.presentation.login.login.LoginActivity
import com.alletec.player.presentation.login.new_login_option.NewTVLoginOptionActivity
import com.alletec.player.presentation.login.purple_login.PurpleLoginActivity
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey

class SplashRoutingTest : ScreenTest() {

    /** A device past its first run: the splash goes straight to the app flow. */
    private fun splash(): SplashActivity {
        AppPreferences.put(PrefKey.KEY_DEVICE_TYPE, "Mobile")
        AppPreferences.put(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        // setup() takes the activity through create, start and resume, so the routing code has
        // already run when the instance is returned.
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun withNoPlaylistTheUniversalModeOpensTheLoginOptions() {
        assertEquals(NewTVLoginOptionActivity::class.java.name, nextScreen(splash()).component?.className)
    }

    @Test
    fun withNoPlaylistTheMacKeyModeOpensTheMacKeyForm() {
        servers.config().addProperty("app_mode", "MacKey")
        try {
            val next = nextScreen(splash())
            assertEquals(LoginActivity::class.java.name, next.component?.className)
            // The -1 default makes a missing loginType extra fail the check instead of reading as
            // zero.
            assertEquals(5, next.getIntExtra("loginType", -1))
        } finally {
            servers.config().addProperty("app_mode", "Universal")
        }
    }

    @Test
    fun aSavedXtreamPlaylistOpensTheDashboardWhichStays() {
        loadConfig()
        savedXtreamPlaylist()
        val next = nextScreen(splash())
        assertEquals(DashboardNewSimpleActivity::class.java.name, next.component?.className)
        // Building the dashboard from the splash's own intent hands it the same extras the splash
        // sent.
        val home = Robolectric.buildActivity(DashboardNewSimpleActivity::class.java, next).setup().get()
        // Advances the main looper by 11 seconds of virtual time, so anything the dashboard posts
        // with a delay inside that window runs before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        assertFalse(home.isFinishing)
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aSignedInUserPlaysTheIntroAgreesToTheTermsAndSignsInAgain() {
        AppPreferences.put(PrefKey.LoginUserEmail, "viewer@stand-in.test")
        val screen = splash()
        val video = screen.findViewById<VideoView>(R.id.videoView)
        assertEquals(View.VISIBLE, video.visibility)
        // Fires the completion listener set on the video directly, in place of real playback.
        shadowOf(video).onCompletionListener.onCompletion(null)
        val agree = screen.findViewById<View>(R.id.btnAgree)
        waitFor { agree.visibility == View.VISIBLE }
        agree.performClick()
        // The default of true means this passes only if the agree click wrote false.
        assertFalse(AppPreferences.getBoolean(PrefKey.KEY_USER_FIRST_TIME, true))
        assertEquals(PurpleLoginActivity::class.java.name, nextScreen(screen).component?.className)
    }

    @Test
    fun theDeviceActivationIsCheckedAgainAtEveryStart() {
        // The stored flag does not pass by itself: the MAC-key login runs and the server refuses.
        AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED, true)
        nextScreen(splash())
        assertFalse(AppPreferences.getBoolean(PrefKey.KEY_DEVICE_ACTIVATED))
    }
}
