package androidx.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ButtonPairBinding
import com.example.purpleiptv.AppResources
import com.example.purpleiptv.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewDataBindingTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun inflateBindsTheRootByItsLayoutTagAndViewsByIdThenRebindsOnTheMainThread() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val binding: ButtonPairBinding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.DialogCommon, parent, true)

        assertSame(parent.getChildAt(0), binding.root)
        assertSame(binding.root.findViewById(R.id.action_first_button), binding.txtDialogBtn1)
        assertSame(binding.root.findViewById(R.id.action_second_text), binding.messageText)
        assertTrue(binding.hasPendingBindings())
        ShadowLooper.idleMainLooper()
        assertFalse(binding.hasPendingBindings())
    }
}
