/*
 * Checks that the two login-option screens open the right form for the card or row that is
 * clicked. For each one the test looks at the target class of the next intent and, for
 * LoginActivity, at its "loginType" extra. NewTVLoginOptionActivity may show either of two grids,
 * so the test looks the grid up again each time it needs it.
 */
package com.alletec.player.presentation.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.HomeGridBinding2
import app.ui.binding.MainContentBinding
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.login.login.LoginActivity
import com.alletec.player.presentation.login.login_option.LoginOptionActivity
import com.alletec.player.presentation.login.new_login_option.NewTVLoginOptionActivity
import com.alletec.player.presentation.login.purple_login.PurpleLoginActivity
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import prefs.PrefKey

class LoginOptionsTest : ScreenTest() {

    /**
     * Only the grid's current child views are searched, so a card that is not laid out cannot be
     * found; it returns null when no optionLabel text equals label.
     */
    private fun ViewGroup.card(label: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.optionLabel)?.text == label }

    @Test
    fun theLoginOptionCardsOpenTheirForms() {
        // The device type is stored before the activity is built, because the screen reads it
        // while it starts.
        AppPreferences.put(PrefKey.KEY_DEVICE_TYPE, "Mobile")
        val screen = Robolectric.buildActivity(NewTVLoginOptionActivity::class.java).setup().visible().get()
        val binding: HomeGridBinding2 = bindingOf(screen)
        // The screen picks its grid once the stored users come back from the database.
        val grid = { if (binding.rvChooseOption.visibility == View.VISIBLE) binding.rvChooseOption else binding.hgvChooseOption }
        waitFor { grid().card(app.getString(R.string.labelXtreamLogin)) != null }
        grid().card(app.getString(R.string.labelXtreamLogin))!!.performClick()
        val xtream = nextScreen(screen)
        assertEquals(LoginActivity::class.java.name, xtream.component?.className)
        // The default of -1 makes a missing extra fail, since Xtream is type 0.
        assertEquals(0, xtream.getIntExtra("loginType", -1))
        grid().card(app.getString(R.string.labelAddPlaylist))!!.performClick()
        assertEquals(PurpleLoginActivity::class.java.name, nextScreen(screen).component?.className)
    }

    @Test
    fun theLoginOptionRowsOpenTheirForms() {
        val screen = Robolectric.buildActivity(LoginOptionActivity::class.java).setup().get()
        // The third row is expected to open the M3U form, loginType 1.
        bindingOf<MainContentBinding>(screen).thirdRow.performClick()
        val m3u = nextScreen(screen)
        assertEquals(LoginActivity::class.java.name, m3u.component?.className)
        assertEquals(1, m3u.getIntExtra("loginType", -1))
    }
}
