/*
 * Tests for PurpleLoginActivity's cloud account screens: logging in, registering and asking for a
 * password reset. cloudScreen starts the activity with a "loginType" extra and waits for the
 * expected fragment. The test expects 6 to show PurpleLoginFragment and 7 to show
 * PurpleRegisterFragment, and it hands back the activity and fragment as a pair. Each test then
 * works through the fragment's binding and checks the next screen, a dialog or a toast.
 */
package com.alletec.player.presentation.login

import android.content.Intent
import androidx.fragment.app.Fragment
import app.dialog.EmailDialog
import app.dialog.InputDialog2
import app.ui.binding.SettingsFormBinding
import app.ui.binding.SettingsFormBindingBase
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.login.purple_login.PurpleLoginActivity
import com.alletec.player.presentation.login.purple_login.PurpleLoginFragment
import com.alletec.player.presentation.login.purple_login.PurpleRegisterFragment
import com.alletec.player.presentation.user_playlist.UserPlaylistActivity
import com.example.purpleiptv.R
import config.AppStateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PurpleLoginTest : ScreenTest() {

    /**
     * It returns the pair only after a fragment of type T has a view, so callers can use its
     * binding at once.
     */
    private inline fun <reified T : Fragment> cloudScreen(loginType: Int): Pair<PurpleLoginActivity, T> {
        loadConfig()
        val intent = Intent(app, PurpleLoginActivity::class.java).putExtra("loginType", loginType)
        val screen = Robolectric.buildActivity(PurpleLoginActivity::class.java, intent).setup().get()
        waitFor { screen.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return screen to screen.supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun aCloudLoginReachesThePlaylistScreen() {
        val (screen, login) = cloudScreen<PurpleLoginFragment>(6)
        val form: SettingsFormBinding = bindingOf(login)
        form.nameEdit.setText("viewer@stand-in.test")
        // nameEdit holds the account email and valueEdit the password; a good pair must open
        // UserPlaylistActivity and mark the app state as logged in.
        form.valueEdit.setText("secret1")
        form.btnSubmit.performClick()
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(screen).component?.className)
        assertTrue(AppStateUtils.isLoggedIn())
    }

    @Test
    fun aNewCloudAccountIsRegisteredAndItsAddressShown() {
        val (_, register) = cloudScreen<PurpleRegisterFragment>(7)
        val form: SettingsFormBindingBase = bindingOf(register)
        // In the register form, the binding field names do not match what the test types into
        // them. nameInput and notesInput both get the same value.
        form.phoneInput.setText("Ann")
        form.addressInput.setText("Lee")
        form.emailInput.setText("ann@stand-in.test")
        form.notesInput.setText("secret9")
        form.nameInput.setText("secret9")
        form.btnSubmit.performClick()
        // Success is shown only through an EmailDialog, so the wait for that dialog is the whole
        // check.
        waitFor { ShadowDialog.getLatestDialog() is EmailDialog }
    }

    @Test
    fun aForgottenPasswordSendsAResetLink() {
        val (_, login) = cloudScreen<PurpleLoginFragment>(6)
        bindingOf<SettingsFormBinding>(login).txtForgetPassword.performClick()
        // The forgot-password link opens an InputDialog2 at once, so the cast needs no wait; its
        // negativeButton sends the entered email.
        val dialog = ShadowDialog.getLatestDialog() as InputDialog2
        dialog.dialogBinding.inputField.setText("viewer@stand-in.test")
        dialog.dialogBinding.negativeButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.reset_link_sent) }
    }
}
