/*
 * Walks OnBoardingActivity's first-run pages and checks what each choice stores in AppPreferences.
 * The first test goes through the pages in order: device type, then language, then the all-set
 * page. It checks that finishing sets RESULT_OK and closes the screen. The second test picks TV,
 * recreates the activity as a rotation would, and checks that the stored choice and its selected
 * view survive. Each page appears later than the last, so every step waits for its view's
 * visibility first.
 */
package com.alletec.player.presentation.onboarding

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey

class OnboardingTest : ScreenTest() {

    @Test
    fun theFirstRunPagesStoreTheDeviceTypeAndLanguageAndEndWithAllSet() {
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().visible().get()
        val deviceType = screen.findViewById<View>(R.id.device_type_view)
        waitFor { deviceType.visibility == View.VISIBLE }
        // Picking the mobile option stores "Mobile" right away, not when onboarding ends.
        screen.findViewById<View>(R.id.mobile_option).performClick()
        assertEquals("Mobile", AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE))

        val languages = screen.findViewById<RecyclerView>(R.id.language_list)
        waitFor { screen.findViewById<View>(R.id.language_view).visibility == View.VISIBLE && languages.childCount > 0 }
        // Clicking the first language row is expected to store "en", so that row must be English.
        languages.getChildAt(0).findViewById<View>(R.id.selectionView).performClick()
        assertEquals("en", AppPreferences.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE))

        waitFor { screen.findViewById<View>(R.id.all_set_view).visibility == View.VISIBLE }
        // Choosing a language also sets KEY_USER_SELECT_DEFAULT_LANGUAGE, checked once the all-set
        // page is visible.
        assertTrue(AppPreferences.getBoolean(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE))
        screen.findViewById<View>(R.id.done_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aChosenDeviceTypeStaysWhenTheScreenIsMadeAgain() {
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().visible()
        waitFor { controller.get().findViewById<View>(R.id.device_type_view).visibility == View.VISIBLE }
        // This machine is detected as a phone; the user picks TV all the same.
        controller.get().findViewById<View>(R.id.tv_option).performClick()
        waitFor { controller.get().findViewById<View>(R.id.language_view).visibility == View.VISIBLE }
        // The view is made again (as on rotation), and with it the device type page.
        controller.recreate()
        waitFor { controller.get().findViewById<View>(R.id.tv_option) != null }
        assertEquals("TV", AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE))
        // The recreated page must both keep "TV" stored and show the TV option selected.
        assertTrue(controller.get().findViewById<View>(R.id.tv_option).isSelected)
    }
}
