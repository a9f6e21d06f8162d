/*
 * Tests for creating and opening profiles, picking an avatar, and showing account details in
 * ProfileDialog. playlistWithProfiles saves an Xtream playlist, signs its user in to the media
 * cloud through MediaMLoginViewModel, and returns the connection as JSON. The profile screens take
 * that JSON in their "playlist_model" extra. The PIN helpers drive whatever ProfilePinDialog was
 * shown last, so each one must follow the click that opens such a dialog.
 */
package com.alletec.player.presentation.profile

import adapters.AvatarRowAdapter
import adapters.ProfileDisplayAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ProfilePinDialog
import app.ui.binding.AbstractProfileBinding
import app.ui.binding.HomeGridBinding
import app.ui.binding.ProfilePinBinding
import app.ui.binding.RowBaseBinding
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.dialogs.ProfileDialog
import com.alletec.player.presentation.dialogs.ProfileImageChooserDialog
import com.alletec.player.presentation.fetchdata.FetchDataActivity
import com.alletec.player.presentation.profile.add_profile.AddProfileActivity
import com.alletec.player.presentation.profile.choose_profile.ChooseProfileActivity
import com.alletec.player.presentation.user_playlist.MediaMLoginViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.example.purpleiptv.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileTest : ScreenTest() {

    /** A current playlist whose user is signed in to the media cloud, as the playlist screen leaves it. */
    private fun playlistWithProfiles(): String {
        loadConfig()
        savedXtreamPlaylist()
        val mediaLogin = MediaMLoginViewModel()
        // Holds the view model's first result; the waitFor condition needs it to stop being null.
        var answer: Pair<Int, String>? = null
        // observeForever needs no lifecycle owner, which the test does not have.
        mediaLogin.result.observeForever { answer = it }
        mediaLogin.loginMediaMUser(true, "demo")
        waitFor { answer != null }
        return Gson().toJson(PurpleSDK.connection)
    }

    /**
     * The binding is read from the dialog's "dialogBinding" field.
     */
    private fun pin(dialog: ProfilePinDialog): ProfilePinBinding = bindingOf(dialog, "dialogBinding")

    private fun enterPin(pin: String, twice: Boolean = false) {
        // The cast fails if the latest dialog is not a ProfilePinDialog.
        val dialog = ShadowDialog.getLatestDialog() as ProfilePinDialog
        pin(dialog).usernameInput.setText(pin)
        // When twice is true, the same PIN also goes into the confirm field, which setting a new
        // PIN uses.
        if (twice) pin(dialog).secondPinView.setText(pin)
        pin(dialog).subtitleText.performClick()
    }

    @Test
    fun aProfileWithAPinIsAddedAndOpensOnlyWithItsPin() {
        val playlist = playlistWithProfiles()
        val add = Robolectric.buildActivity(
            AddProfileActivity::class.java, Intent(app, AddProfileActivity::class.java).putExtra("playlist_model", playlist)
        ).setup().get()
        val form: AbstractProfileBinding = bindingOf(add)
        form.inputField.setText("Kids")
        // Ticking the box is expected to open the PIN dialog, so enterPin runs straight after it
        // and sets the PIN 1234.
        form.checkBox.isChecked = true
        enterPin("1234", twice = true)
        form.secondaryLabel.performClick()
        // The add screen finishes on save; the test checks it returned RESULT_OK.
        waitFor { add.isFinishing }
        assertEquals(FragmentActivity.RESULT_OK, shadowOf(add).resultCode)

        val choose = Robolectric.buildActivity(
            ChooseProfileActivity::class.java, Intent(app, ChooseProfileActivity::class.java).putExtra("playlist_model", playlist)
        ).setup().visible().get()
        val cards: RecyclerView = bindingOf<HomeGridBinding>(choose).let {
            if (it.rvChooseProfiles.visibility == View.VISIBLE) it.rvChooseProfiles else it.hgvChooseProfiles
        }
        // Two cards are expected: the playlist's existing profile plus "Kids".
        waitFor { cards.childCount == 2 }
        // The card is found by its name, not its position, since the order is not checked.
        val kids = (0 until 2).map { cards.getChildAt(it) }.first { it.findViewById<TextView>(R.id.profileName).text == "Kids" }
        kids.performClick()
        // A wrong PIN must give the incorrect_pin toast and open nothing, so the same card is
        // clicked again.
        enterPin("0000")
        assertEquals(app.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast())
        kids.performClick()
        enterPin("1234")
        assertEquals(FetchDataActivity::class.java.name, nextScreen(choose).component?.className)
        // The right PIN opens FetchDataActivity and makes "Kids" the active profile.
        assertEquals("Kids", PurpleSDK.getActivateProfile()?.profileName)
    }

    private fun avatars(rows: RecyclerView): RecyclerView =
        (rows.getChildViewHolder(rows.getChildAt(0)) as AvatarRowAdapter.AvatarRowViewHolder).binding.gridView

    @Test
    fun theAvatarChooserHandsThePickedImageToTheProfile() {
        val playlist = playlistWithProfiles()
        val screen = Robolectric.buildActivity(
            AddProfileActivity::class.java, Intent(app, AddProfileActivity::class.java).putExtra("playlist_model", playlist)
        ).setup().visible()
        val add = screen.get()
        bindingOf<AbstractProfileBinding>(add).leftPanel.performClick()
        var chooser: ProfileImageChooserDialog? = null
        // The condition also stores the chooser as it goes, since the fragment may not exist on
        // the first check.
        waitFor {
            chooser = add.supportFragmentManager.fragments.filterIsInstance<ProfileImageChooserDialog>().firstOrNull()
            chooser?.view?.findViewById<RecyclerView>(R.id.AvatarGrid)?.let { rows ->
                rows.childCount > 0 && avatars(rows).childCount > 0
            } == true
        }
        val row = avatars(chooser!!.requireView().findViewById(R.id.AvatarGrid))
        (row.getChildViewHolder(row.getChildAt(0)) as ProfileDisplayAdapter.AvatarViewHolder).binding.contentLayout.performClick()
        // The picked image is read from the activity's profileImageUrl field; the test expects a
        // .png path.
        val picked: String? = bindingOf(add, "profileImageUrl")
        assertTrue(picked!!.endsWith(".png"))
        // Turning the device with the chooser open makes the screen, and the chooser, again.
        bindingOf<AbstractProfileBinding>(add).leftPanel.performClick()
        // Idling the main looper commits the reopened chooser before recreate, so it can be
        // restored.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.recreate()
        // After recreate, the new activity's fragment manager must hold a
        // ProfileImageChooserDialog again.
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is ProfileImageChooserDialog })
    }

    @Test
    fun theProfileDialogShowsThePlaylistsAccount() {
        loadConfig()
        savedXtreamPlaylist()
        // A bare FragmentActivity hosts the dialog, so only the saved playlist feeds what it
        // shows.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ProfileDialog.newInstance()
        dialog.show(host.supportFragmentManager, "profile")
        waitFor { dialog.view != null }
        val info: RowBaseBinding = bindingOf(dialog)
        // The username fills in after the dialog shows, so the wait is on its text, not on the
        // view.
        waitFor { info.txtUsername.text.isNotEmpty() }
        assertEquals("Home", info.txtPlaylistName.text)
        assertEquals("demo", info.txtUsername.text)
    }
}
