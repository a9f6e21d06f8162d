/*
 * Tests for SettingActivity's panels and for PurchaseActivity, each run with an Xtream playlist
 * saved first. Most tests build the settings screen, add or find a panel fragment, wait for its
 * view, drive it through its binding, and then check stored state, the database or another screen.
 * The parental-control test goes through the steps in order: set a PIN, enter it, pick categories,
 * then lock one. The step helper looks each step up by its class's simple name as the fragment
 * tag.
 */
package com.alletec.player.presentation.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.adapter.SettingsAdapter
import app.ui.binding.HomeGridBinding2
import app.ui.binding.ItemFooterBinding
import app.ui.binding.RelativeRowBinding
import app.ui.binding.ScreenLayoutBinding
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.login.new_login_option.NewTVLoginOptionActivity
import com.alletec.player.presentation.purchase.PurchaseActivity
import com.alletec.player.presentation.setting.general_setting.GeneralSettingOtherSettingFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlCategoryFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlPasswordFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlSelectOptionFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlSetPasswordFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.presentation.splash.SplashActivity
import com.alletec.player.receiver.BootReceiver
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.alletec.player.utils.AppPreferences
import prefs.PrefKey
import ui.adapter.CategoryAdapter

/** The settings panels and the purchase screen, hosted as SettingActivity hosts them. */
class SettingsTest : ScreenTest() {
    @Before
    fun login() = savedXtreamPlaylist()

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Sends BOOT_COMPLETED straight to BootReceiver. It returns true only when the next started
     * activity is SplashActivity, and reading it takes that intent off Robolectric's queue.
     */
    private fun bootStartsTheApp(): Boolean {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        return shadowOf(app).nextStartedActivity?.component?.className == SplashActivity::class.java.name
    }

    @Test
    fun turningOffBootOnStartUpKeepsTheReceiverFromStartingTheApp() {
        // With default settings, boot must start the app; this shows that the later false comes
        // from the setting.
        assertTrue(bootStartsTheApp())
        val fragment = GeneralSettingOtherSettingFragment.newInstance()
        settings().addFragment(fragment, R.id.generalSettingContainer)
        waitFor { fragment.view != null }
        // Clicking headerLayout switches off start-on-boot, after which the receiver must start
        // nothing.
        bindingOf<ItemFooterBinding>(fragment).headerLayout.performClick()
        assertFalse(bootStartsTheApp())
    }

    @Test
    fun choosingTheMobileDeviceTypeGivesTheNextScreenItsPhoneLayout() {
        val settings = bindingOf<ScreenLayoutBinding>(settings())
        settings.vgvSetting.measure(0, 0)
        // Measuring and laying out at 1920x1080 makes the RecyclerView create its child rows, so
        // they can be searched.
        settings.vgvSetting.layout(0, 0, 1920, 1080)
        (0 until settings.vgvSetting.childCount).map { settings.vgvSetting.getChildViewHolder(settings.vgvSetting.getChildAt(it)) as SettingsAdapter.SettingViewHolder }
            .first { it.binding.txtSetting.text == app.getString(R.string.device_type) }.binding.settingLayout.performClick()
        assertEquals(View.VISIBLE, settings.layoutDeviceType.visibility)
        settings.layoutMobile.performClick()
        val options = bindingOf<HomeGridBinding2>(Robolectric.buildActivity(NewTVLoginOptionActivity::class.java).setup().get())
        waitFor { options.hgvChooseOption.visibility == View.VISIBLE }
        // A new login-option screen built after choosing Mobile must show hgvChooseOption and hide
        // rvChooseOption.
        assertEquals(View.GONE, options.rvChooseOption.visibility)
    }

    @Test
    fun thePlaylistInfoPanelShowsTheLoggedInPlaylist() {
        val settings = bindingOf<ScreenLayoutBinding>(settings())
        waitFor { settings.txtUsername.text == "demo" }
        assertEquals("Home", settings.txtPlaylistName.text)
        // The expiry date must be filled with something other than "N/A".
        assertTrue(settings.txtExpiryDate.text.isNotEmpty() && settings.txtExpiryDate.text != "N/A")
        assertTrue(settings.txtPlaylistName.isShown && settings.txtUsername.isShown && settings.txtExpiryDate.isShown)
        // top is 0 until the views are laid out, so the wait on height comes before the order is
        // compared.
        waitFor { settings.txtExpiryDate.height > 0 }
        val tops = listOf(settings.txtPlaylistName, settings.txtUsername, settings.txtExpiryDate).map { it.top }
        // The three rows must run top to bottom: name, then username, then expiry. The message
        // prints the three tops.
        assertTrue("$tops", tops[0] < tops[1] && tops[1] < tops[2])
    }

    /** The parental-control step the settings screen shows now, once its view is up. */
    private inline fun <reified T : Fragment> step(settings: SettingActivity): T {
        // The waitFor condition requires the step's view to exist, not just its fragment.
        waitFor { (settings.supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as? T)?.view != null }
        return settings.supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T
    }

    @Test
    fun aParentalPinOpensTheCategoryLocksAndALockedCategoryIsLockedInTheLists() {
        var fetched: Any? = null
        // Loads the VOD data first, so movie categories exist to lock. Both the response and the
        // error set fetched, so the wait ends either way.
        PurpleSDK.fetchData(PSStreamType.VOD).onResponse { fetched = it }.onError { fetched = it }.execute()
        waitFor { fetched != null }
        val settings = settings()
        // Without a PIN the parental panel starts at setting one (step 0).
        bindingOf<Lazy<AccountViewModel>>(settings, "viewModel\$delegate").value.mutableCount.value = 0
        step<ParentalControlSetPasswordFragment>(settings).binding.apply {
            edtPCSetPwd.setText("4321")
            edtPCSetConfirmPwd.setText("4321")
            // subtitleText confirms the new PIN 4321; the screen then asks for the PIN.
            subtitleText.performClick()
        }
        val enter = step<ParentalControlPasswordFragment>(settings)
        enter.binding.edtPCPwd.setText("1234")
        enter.binding.subtitleText.performClick()
        // Any PIN other than 4321 gives the wrong_password toast and leaves the step in place for
        // the retry.
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast())
        enter.binding.edtPCPwd.setText("4321")
        enter.binding.subtitleText.performClick()
        step<ParentalControlSelectOptionFragment>(settings).binding.secondText.performClick()
        val movies = step<ParentalControlCategoryFragment>(settings).binding.vgvPCMovie
        waitFor { (movies.adapter?.itemCount ?: 0) > 0 }
        movies.measure(0, 0)
        movies.layout(0, 0, 1920, 1080)
        val drama = (0 until movies.childCount).map { movies.getChildViewHolder(movies.getChildAt(it)) as CategoryAdapter.CategoryViewHolder }
            .first { it.binding.tvCategoryName.text.startsWith("Drama") }
        drama.binding.layoutItem.performClick()
        // Each outer check runs a fresh database query. The inner wait holds until its callback
        // sets locked, and the outer condition holds once Drama's lock is true.
        waitFor {
            var locked: Boolean? = null
            PurpleSDK.db.category().searchAndSortVodCategory { list -> locked = list?.filterIsInstance<Vod>()?.first { it.categoryName == "Drama" }?.lock }
            waitFor { locked != null }
            locked == true
        }
    }

    @Test
    fun theSpeedTestReportsFiguresFromTheStandInServer() {
        val settings = settings()
        val fragment = SettingSpeedTestFragment.instance
        settings.addFragment(fragment, R.id.frameFragmentContainer)
        waitFor { fragment.view != null }
        val binding = bindingOf<RelativeRowBinding>(fragment)
        binding.startButton.performClick()
        // The start button's text changing to "Restart Test" marks the end of the test run.
        waitFor { binding.startButton.text == "Restart Test" }
        for (figure in listOf(binding.pingTextView, binding.downloadTextView, binding.uploadTextView)) {
            // Each figure's first word is parsed after swapping a decimal comma for a dot, so
            // "12,5 Mbps" becomes 12.5. Every figure must be above 0.
            assertTrue(figure.text.toString(), figure.text.split(" ")[0].replace(",", ".").toDouble() > 0)
        }
    }

    @Test
    fun thePurchaseScreenShowsUnpaidAndTheStoreRefusesThePurchase() {
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        val status = purchase.findViewById<TextView>(R.id.txtPurchaseStatus)
        // With nothing bought, the status shows remove_ads_not_purchased.
        assertEquals(app.getString(R.string.remove_ads_not_purchased), status.text.toString())
        purchase.findViewById<TextView>(R.id.btnPurchase).performClick()
        waitFor { true }
        // After the store refuses the purchase, the flag stays false and the status text is
        // unchanged.
        assertFalse(AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED))
        assertEquals(app.getString(R.string.remove_ads_not_purchased), status.text.toString())
    }
}
