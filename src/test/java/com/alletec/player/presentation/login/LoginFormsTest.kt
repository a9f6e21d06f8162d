/*
 * Robolectric tests that drive each form LoginActivity shows for a given "loginType" extra, fill
 * it as a user would, and check where the screen goes next and what PurpleSDK.connection then
 * holds. loginScreen loads the config and builds the activity. form then waits for the expected
 * fragment to have a view before its binding is touched. The submit helpers and
 * reachesThePlaylistScreen keep each test to its inputs and checks. Some tests also write the
 * shared test-server data through servers, such as app_mode or mac_keys, before or while the
 * screen runs.
 */
package com.alletec.player.presentation.login

import android.content.Intent
import app.dialog.ConfirmDialog2
import androidx.fragment.app.Fragment
import app.ui.binding.BaseInputFormBinding
import app.ui.binding.InputFieldBinding
import app.ui.binding.ListItemDetailBinding
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.fetchdata.FetchDataActivity
import com.alletec.player.presentation.login.fragments.ActivateDeviceLoginFragment
import com.alletec.player.presentation.login.fragments.DnsCodeFragment
import com.alletec.player.presentation.login.fragments.DnsCodeLoginFragment
import com.alletec.player.presentation.login.fragments.M3uLoginFragment
import com.alletec.player.presentation.login.fragments.MacKeyLoginFragment
import com.alletec.player.presentation.login.fragments.QrCodeLoginFragment
import com.alletec.player.presentation.login.fragments.UserIdPinLoginFragment
import com.alletec.player.presentation.login.fragments.UserIdPinRegisterFragment
import com.alletec.player.presentation.login.fragments.XstreamLoginFragment
import com.alletec.player.presentation.login.login.LoginActivity
import com.alletec.player.presentation.user_playlist.UserPlaylistActivity
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.example.purpleiptv.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PrefKey
import java.net.HttpURLConnection
import java.net.URL

class LoginFormsTest : ScreenTest() {

    /**
     * loadConfig runs before the activity is built, so the screen reads the loaded config from its
     * first frame; the type number picks the form, for example 0 for Xtream and 1 for M3U.
     */
    private fun loginScreen(loginType: Int): LoginActivity {
        loadConfig()
        val intent = Intent(app, LoginActivity::class.java).putExtra("loginType", loginType)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * The type parameter is reified so the "is T" checks can run at runtime. It returns the first
     * fragment of type T once some fragment of that type has a created view.
     */
    private inline fun <reified T : Fragment> LoginActivity.form(): T {
        // A fragment can be attached before onCreateView, so the waitFor condition also requires a
        // view; until then its binding cannot be touched.
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** Fills the Xtream form with the stand-in provider's demo line ([password] null leaves it empty) and submits it. */
    private fun XstreamLoginFragment.submit(playlistName: String, password: String?) {
        binding.edtXstreamPlaylistName.setText(playlistName)
        binding.edtXstreamUrl.setText("http://iptv.stand-in.test")
        binding.edtXstreamUsername.setText("demo")
        password?.let { binding.edtXstreamPwd.setText(it) }
        binding.btnXstreamSubmit.performClick()
    }

    /**
     * Passes only when the intent nextScreen reports for this activity names UserPlaylistActivity.
     */
    private fun LoginActivity.reachesThePlaylistScreen() =
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(this).component?.className)

    @Test
    fun xtreamLoginWithAGoodAccountReachesThePlaylistScreenAndSavesTheConnection() {
        val screen = loginScreen(0)
        screen.form<XstreamLoginFragment>().submit("Home", "demo123")
        screen.reachesThePlaylistScreen()
        // The connection saved after a good login carries the entered username and playlist name,
        // not just a login type.
        assertEquals("demo", PurpleSDK.connection?.username)
        assertEquals("Home", PurpleSDK.connection?.playlistName)
    }

    @Test
    fun xtreamLoginWithAnEmptyFieldShowsTheFormsMessage() {
        // A null password leaves that field empty, so the form must reject the submit before any
        // login is tried.
        loginScreen(0).form<XstreamLoginFragment>().submit("Home", null)
        assertEquals(app.getString(R.string.err_required_fields), ShadowToast.getTextOfLatestToast())
        // No connection may be saved when the form is rejected.
        assertNull(PurpleSDK.connection)
    }

    @Test
    fun oneStreamLoginSavesAOneStreamConnection() {
        // Type 10 reuses the Xtream form, but the saved connection must be typed ONESTREAM.
        val screen = loginScreen(10)
        screen.form<XstreamLoginFragment>().submit("OS", "demo123")
        screen.reachesThePlaylistScreen()
        assertEquals(PSLoginType.ONESTREAM, PurpleSDK.connection?.loginType)
    }

    @Test
    fun m3uLoginSavesThePlaylist() {
        val screen = loginScreen(1)
        // The declared type picks the binding class that bindingOf returns for the fragment.
        val form: BaseInputFormBinding = bindingOf(screen.form<M3uLoginFragment>())
        form.edtPlayListName.setText("List")
        form.edtPlaylistUrl.setText("http://iptv.stand-in.test/get.php?username=demo&password=demo123&type=m3u_plus&output=ts")
        form.btnAddPlaylistSubmit.performClick()
        screen.reachesThePlaylistScreen()
        assertEquals(PSLoginType.M3U, PurpleSDK.connection?.loginType)
    }

    /** Fills the DNS credentials form with the stand-in provider's demo line and submits it. */
    private fun DnsCodeLoginFragment.submit(password: String) {
        binding.edtDnsCodeLoginUsername.setText("demo")
        binding.edtDnsCodeLoginPwd.setText(password)
        binding.edtDnsCodeLoginPlaylistName.setText("DNS")
        binding.btnDnsCodeLoginSubmit.performClick()
    }

    @Test
    fun afterALoginCodeTheCredentialsLogInOnTheConfigsFirstServer() {
        val screen = loginScreen(2)
        val code = screen.form<DnsCodeFragment>()
        code.binding.inputField.setText("482913")
        // Clicking titleLabel is what submits the code; the test then expects the credentials
        // form.
        code.binding.titleLabel.performClick()
        val form = screen.form<DnsCodeLoginFragment>()
        // A wrong password must only raise the dns_login_failed toast, which leaves the same form
        // open for a second try.
        form.submit("wrong")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.dns_login_failed) }
        form.submit("demo123")
        // After a good login the screen shows a ConfirmDialog2 instead of moving on, so the
        // waitFor condition is that dialog.
        waitFor { ShadowDialog.getLatestDialog() is ConfirmDialog2 }
        assertEquals(PSLoginType.DNS_LOGIN, PurpleSDK.connection?.loginType)
        // trimEnd('/') makes the check pass whether or not the saved domain keeps a trailing
        // slash.
        assertEquals("http://iptv.stand-in.test", PurpleSDK.connection?.domainUrl?.trimEnd('/'))
    }

    @Test
    fun aCodeInCodeModeSavesThePlaylistAndFetchesItsContent() {
        // Type 9 is code mode: the code alone saves a playlist called "Code playlist" and opens
        // FetchDataActivity, with no credentials form.
        val screen = loginScreen(9)
        val form = screen.form<DnsCodeFragment>()
        form.binding.inputField.setText("482913")
        form.binding.titleLabel.performClick()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(screen).component?.className)
        assertEquals("Code playlist", PurpleSDK.connection?.playlistName)
    }

    @Test
    fun dnsCredentialsLogInAgainstTheChosenServer() {
        // In Xstream mode the form offers the config's servers (dnsArray); the first is chosen.
        servers.config().addProperty("app_mode", "Xstream")
        val screen = loginScreen(3)
        screen.form<DnsCodeLoginFragment>().submit("demo123")
        // A new playlist has no content yet: the screen asks to fetch it.
        waitFor { ShadowDialog.getLatestDialog() is ConfirmDialog2 }
        assertEquals("http://iptv.stand-in.test", PurpleSDK.connection?.domainUrl?.trimEnd('/'))
        assertEquals(PSLoginType.DNS_LOGIN, PurpleSDK.connection?.loginType)
        // Puts app_mode back to "Universal" after the test's checks.
        servers.config().addProperty("app_mode", "Universal")
    }

    @Test
    fun qrLoginWaitsForAPlaylistLinkedFromThePhone() {
        val screen = loginScreen(4)
        val form: ListItemDetailBinding = bindingOf(screen.form<QrCodeLoginFragment>())
        // The QR form writes its pairing code into secondText; waitFor's condition is that the
        // code has all six characters before the test uses it.
        waitFor { form.secondText.text.length == 6 }
        // Plays the phone's part: it POSTs form-encoded playlist fields to the server's /qr/ path
        // for that code, and the screen is expected to pick them up and open the playlist screen.
        val link = URL(servers.baseUrl() + "/qr/" + form.secondText.text).openConnection() as HttpURLConnection
        link.requestMethod = "POST"
        link.doOutput = true
        link.outputStream.use {
            it.write("playlist_name=Phone&type=xtream&url=http://iptv.stand-in.test&username=demo&password=demo123".toByteArray())
        }
        assertEquals(200, link.responseCode)
        screen.reachesThePlaylistScreen()
        assertEquals("Phone", PurpleSDK.connection?.playlistName)
    }

    @Test
    fun macKeyLoginSendsTheKeyShownWithTheDevicesAddress() {
        val screen = loginScreen(5)
        val form = screen.form<MacKeyLoginFragment>()
        // The device id field must show exactly PurpleSDK.getMacAddress().
        assertEquals(PurpleSDK.getMacAddress(), form.binding.txtDeviceId.text.toString())
        // The user registers the shown address and key with the provider; the screen's polling then logs in.
        servers.accounts().getAsJsonArray("mac_keys").add(JsonObject().apply {
            addProperty("mac_address", PurpleSDK.getMacAddress())
            addProperty("mac_key", form.binding.txtDeviceKey.text.toString())
            addProperty("expires_in_days", 30)
            // The playlists are copied from the first existing mac_keys entry, so the new key logs
            // in with content. That entry is read before the new object is added to the array.
            add("playlists", servers.accounts().getAsJsonArray("mac_keys")[0].asJsonObject.get("playlists"))
        })
        screen.reachesThePlaylistScreen()
        assertEquals(PSLoginType.MAC_KEY, PurpleSDK.connection?.loginType)
    }

    @Test
    fun userIdAndPinLogIn() {
        val screen = loginScreen(6)
        val form = screen.form<UserIdPinLoginFragment>()
        // The user id and PIN must match an account on the test server; the saved playlist is then
        // named "PIN playlist".
        form.binding.edtLoginId.setText("5550001")
        form.binding.edtLoginPwd.setText("2468")
        form.binding.btnCustomLogin.performClick()
        screen.reachesThePlaylistScreen()
        assertEquals("PIN playlist", PurpleSDK.connection?.playlistName)
    }

    @Test
    fun registeringAUserIdAndPinLeadsToItsLoginForm() {
        val screen = loginScreen(7)
        val form = screen.form<UserIdPinRegisterFragment>()
        form.binding.edtLoginId.setText("5550099")
        form.binding.edtLoginPwd.setText("1357")
        // inputFirst repeats the PIN typed into edtLoginPwd, and labelSecond submits the
        // registration.
        form.binding.inputFirst.setText("1357")
        form.binding.labelSecond.performClick()
        // Only the wait inside form matters here: the call passes once the login form has a view,
        // and its return value is dropped.
        screen.form<UserIdPinLoginFragment>()
        // The register form must no longer be resumed once the login form is shown.
        assertTrue(screen.supportFragmentManager.fragments.none { it is UserIdPinRegisterFragment && it.isResumed })
    }

    @Test
    fun anActivationCodeActivatesTheDeviceAndKeepsTheCode() {
        val screen = loginScreen(8)
        val form: InputFieldBinding = bindingOf(screen.form<ActivateDeviceLoginFragment>())
        form.inputField.setText("A7K2P9")
        form.titleView.performClick()
        screen.reachesThePlaylistScreen()
        // Besides opening the playlist screen, a good activation code is stored under
        // KEY_ACTIVATION_CODE exactly as entered.
        assertEquals("A7K2P9", AppPreferences.getString(PrefKey.KEY_ACTIVATION_CODE))
    }
}
