/*
 * Tests the parental-PIN dialog of TwoButtonDialog in a Robolectric activity. The stored parental
 * PIN is set first, then the dialog is created and shown by idling the main looper. The test finds
 * the dialog's EditText and presses the positive button once with a wrong PIN and once with the
 * right one. The test counts calls to the onNegative callback: it must not run for "0000" and must
 * run once for "1234".
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.alletec.player.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import prefs.AppPrefs
import prefs.PrefKey

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoButtonDialogTest {
    @Test
    fun parentalLockOpensOnlyWithTheParentalPin() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Both preference stores are initialized before the PIN is written and before the dialog
        // reads it.
        AppPreferences.init(activity)
        AppPrefs.init(activity)
        AppPreferences.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        var unlocked = 0
        TwoButtonDialog.Builder().onPositive {}.onNegative { unlocked++ }.create(activity)
        // The dialog only appears once pending main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the most recent dialog Robolectric has recorded, which is the one just created.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val pin = findEditText(dialog.window!!.decorView)!!

        pin.setText("0000")
        // A wrong PIN leaves the counter at 0.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(0, unlocked)

        pin.setText("1234")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(1, unlocked)
    }

    /**
     * Searches the view tree depth-first, visiting children in index order, and returns the first
     * EditText it finds, or null if there is none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
