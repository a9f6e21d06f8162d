/*
 * Runs the app's header bar inside HeaderScreen, a bare BaseActivity that only shows the toolbar
 * layout, and checks what its icons do. Each test goes through header(), which loads the remote
 * config, saves and selects an Xtream playlist and sets layout "L1" before the activity is built.
 * The icon test reads the screen each click starts, and the lock test drives the PIN dialog that
 * the lock icon opens.
 */
package base

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.announcement.AnnouncementActivity
import com.alletec.player.presentation.setting.SettingActivity
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PrefKey

/** A screen with the app's header bar, as the dashboards have it. */
class HeaderScreen : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toolbar)
        setupViews()
    }
}

class BaseActivityHeaderTest : ScreenTest() {

    private fun header(): HeaderScreen {
        loadConfig()
        savedXtreamPlaylist()
        AppData.getInstance().setLayout("L1")
        return Robolectric.buildActivity(HeaderScreen::class.java).setup().get()
    }

    @Test
    fun theHeaderOpensTheAnnouncementsAndTheSettings() {
        val screen = header()
        screen.findViewById<View>(R.id.img_announcement).performClick()
        assertEquals(AnnouncementActivity::class.java.name, nextScreen(screen).component?.className)
        screen.findViewById<View>(R.id.img_settings).performClick()
        assertEquals(SettingActivity::class.java.name, nextScreen(screen).component?.className)
    }

    @Test
    fun theParentalLockLocksAtOnceAndUnlocksOnlyWithThePin() {
        AppPreferences.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "4321")
        val screen = header()
        val lock = screen.findViewById<View>(R.id.img_parental_lock)
        // The lock may already be on after setup, so it is clicked only when off; either way the
        // test then starts from locked.
        val locked = AppData.getInstance().isParentalLocked()
        if (!locked) lock.performClick()
        assertTrue(AppData.getInstance().isParentalLocked())
        lock.performClick()
        // Running the main looper's queue lets the dialog the click opens be shown before it is
        // fetched as the latest one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A wrong PIN keeps the lock on and leaves the same dialog in use, so the right PIN is
        // then typed into that dialog.
        findEdit(dialog.window!!.decorView)!!.setText("0000")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppData.getInstance().isParentalLocked())
        findEdit(dialog.window!!.decorView)!!.setText("4321")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(AppData.getInstance().isParentalLocked())
    }

    /**
     * Depth-first search returning the first EditText under the view, or null when there is none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
