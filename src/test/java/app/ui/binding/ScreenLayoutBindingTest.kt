/*
 * Inflates the settings screen's generated binding under Robolectric and checks that its named
 * view fields carry the expected ids and sit inside the expected parents.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen reads its views under its own names and switches on their ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenLayoutBindingTest {
    @Test
    fun settingsScreenFindsTheViewsItReadsUnderTheIdsItSwitchesOn() {
        // The app theme is set on the context before inflating so that theme attributes the layout
        // refers to can resolve.
        val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.AppTheme) }
        val binding = ScreenLayoutBinding.inflate(LayoutInflater.from(context))

        assertEquals(R.id.btnPlayerLiveTv, binding.btnPlayerLiveTv.id)
        assertEquals(R.id.layoutRefreshAll, binding.layoutRefreshAll.id)
        // assertSame compares identity, so these checks pass only when the binding field is the
        // very view object found in the inflated tree.
        assertSame(binding.layoutParentalControl, binding.root.findViewById<android.view.View>(R.id.fragmentContainer).parent)
        assertSame(binding.root.findViewById(R.id.imgSettingBack), binding.includedToolbar.imgSettingBack)
        assertSame(binding.layoutTimeFormat, binding.layout12H.parent)
    }
}
