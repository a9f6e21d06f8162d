package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import java.io.File
import java.time.Duration

/**
 * Starts the program in its host, Robolectric (README, "Start"): the stand-in servers of stubs/ start on
 * this machine, Robolectric creates the real Application and the launcher Activity, and the main looper
 * runs. Each screen the program opens is followed until one stays; its name is printed and a picture of
 * it is saved to target/start-screen.png.
 *
 *     mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class StartProgram {

    @Test
    fun start() {
        val servers = StubServers.start()
        System.setProperty("purplesdk.redirect", servers.baseUrl())
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Installed, side-loaded (no installer), as the device's package manager answers.
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screen: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, intent).setup().get()
                println("screen: ${type.name}")
                intent = run(screen, app)
            }
            val window = screen!!.window.decorView
            val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(picture))
            val file = File("target/start-screen.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("showing: ${screen.javaClass.name}, picture: ${file.absolutePath}")
        } finally {
            servers.stop()
            System.clearProperty("purplesdk.redirect")
        }
    }

    /** Lets the main looper run for up to 15 s; the screen [screen] opens next, if it opens one. */
    private fun run(screen: Activity, app: Application): Intent? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { return it }
            Thread.sleep(5)
        }
        return null
    }
}
