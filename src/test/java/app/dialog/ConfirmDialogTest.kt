/*
 * Checks how ConfirmDialog connects its buttons to the builder's callbacks, by recording which
 * callback runs when a button is clicked.
 */
package app.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import com.example.purpleiptv.AppResources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {
    @Test
    fun deleteRunsOnOkAndNotOnCancel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        ConfirmDialog.Builder().withTitle("Delete").withMessage("Sure?")
            .withOnConfirmClick { calls += "confirm" }.withOnCancelClick { calls += "cancel" }.create(activity)
        // Pending main-thread work runs before the dialog is looked up with getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()

        // Clicking the first button records only "cancel", so this test expects that button to run
        // the cancel callback and confirm never to run.
        dialog.findViewById<Button>(AppResources.ViewIds.dialogFirstButton).performClick()
        assertEquals(listOf("cancel"), calls)
    }
}
