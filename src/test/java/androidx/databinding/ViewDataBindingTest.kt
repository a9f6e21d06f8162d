/*
 * Robolectric tests that inflate layouts and check that binding fields hold the same view objects
 * that findViewById returns, for direct, included and tagged views.
 */
package androidx.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ButtonPairBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.MappedLayoutBinding
import app.ui.binding.PlayerScreenBinding4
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
@Config(application = Application::class)
class ViewDataBindingTest {
    /**
     * The app theme is set on the context before the inflater is made, so the layouts resolve
     * their theme attributes from it.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inflateBindsTheRootByItsLayoutTagAndViewsByIdThenRebindsOnTheMainThread() {
        val parent = FrameLayout(context)
        // attachToParent is true, so the inflated root is added to parent as its first child,
        // which the first assert checks.
        val binding: ButtonPairBinding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.DialogCommon, parent, true)

        assertSame(parent.getChildAt(0), binding.root)
        assertSame(binding.root.findViewById(R.id.action_first_button), binding.txtDialogBtn1)
        assertSame(binding.root.findViewById(R.id.action_second_text), binding.messageText)
        // Inflation leaves a rebind pending; it runs only when the main looper is idled, after
        // which nothing is pending.
        assertTrue(binding.hasPendingBindings())
        ShadowLooper.idleMainLooper()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun includedLayoutsAreBoundByTheirLayoutTagAndUntaggedViewsByBindingTags() {
        val binding = PlayerScreenBinding4.inflate(inflater)

        // The casts fail the test with ClassCastException if an include is bound to a different
        // binding class.
        val movie = binding.layoutMovieInfo as MappedLayoutBinding
        val live = binding.layoutChannelInfo as ItemCardBinding
        assertSame(binding.root, movie.root.parent)
        assertSame(binding.root, live.root.parent)
        assertSame(movie.titleText, movie.linearLayout.findViewById(R.id.title_text))
        assertSame(live.txtChannelName, live.containerLayout.findViewById(R.id.cardTitleText))
        // An include with its own id is found by that id and must be the nested binding's root
        // view.
        assertSame(live.root.findViewById(R.id.includedDetails), live.layoutLoading.root)
        assertSame(binding.root.findViewById(R.id.TOOLBAR), binding.layoutHeader.root)
    }
}
