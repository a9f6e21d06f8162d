package com.alletec.player.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.login.LoginViewModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServers
import java.time.Duration

/**
 * The app as it starts (MyApplication: Koin, the SDK, the ads stand-ins) with every server replaced by
 * the stand-in of stubs/servers.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    companion object {
        lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun up() {
            servers = StubServers.start()
            System.setProperty("purplesdk.redirect", servers.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun down() {
            servers.stop()
            System.clearProperty("purplesdk.redirect")
        }
    }

    val app: MyApplication get() = ApplicationProvider.getApplicationContext()

    /** The app is installed, side-loaded (no installer), as the device's package manager answers. */
    @Before
    fun installApp() = shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)

    /** Stops the app and leaves the session (AppData) as a new process finds it, for the next test's start. */
    @After
    fun stopApp() {
        val fresh = AppData()
        for (field in AppData::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }) {
            field.isAccessible = true
            field.set(AppData.getInstance(), field.get(fresh))
        }
        stopKoin()
    }

    /** Runs the main looper (and its clock) until [done] holds; the servers answer on other threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The next screen [activity] started (also for a result), once it has started one. */
    fun nextScreen(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    /** A screen's (private) view binding. */
    @Suppress("UNCHECKED_CAST")
    fun <T> bindingOf(screen: Any, field: String = "binding"): T =
        screen.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(screen) as T

    /** An Xtream playlist saved and made current through the SDK, as the Xtream form does. */
    fun savedXtreamPlaylist() {
        var result: Any? = null
        PurpleSDK.xstreamLogin("http://iptv.stand-in.test").setPlaylistName("Home").setUsername("demo").setPassword("demo123")
            .onResponse { result = it }.onError { result = it }.execute()
        waitFor { result != null }
        AppData.getInstance().setCurrentConnection(PurpleSDK.connection)
    }

    /** Rows in a table of the SDK's database. */
    fun count(table: String): Long = org.koin.java.KoinJavaComponent.get<com.dorvobex.purplesdk.sdkdatabase.PSDatabase>(
        com.dorvobex.purplesdk.sdkdatabase.PSDatabase::class.java
    ).openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getLong(0) }

    /** The remote config, fetched and applied as the splash does. */
    fun loadConfig(): ConfigModel {
        val viewModel = LoginViewModel()
        var config: Any? = null
        viewModel.configLiveData.observeForever { config = it }
        viewModel.fetchConfig()
        waitFor { config != null }
        val model = config as ConfigModel
        AppData.getInstance().setConfig(model)
        PurpleSDK.setPurpleUserBaseUrl("${model.login}/api/")
        PurpleSDK.setUserMediaDataBaseUrl(model.cloud)
        PurpleSDK.setRecordingBaseUrl(model.cloud_rec)
        return model
    }
}
