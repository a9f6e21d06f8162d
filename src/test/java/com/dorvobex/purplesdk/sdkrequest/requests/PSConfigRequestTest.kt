/*
 * Tests getConfigFromAPI under Robolectric, against stub servers that are started once for the
 * whole class. A fetched ConfigModel must be the same instance in PurpleSDK.config and in the
 * PsDataSession that Koin provides. An unreachable server and a reply that is not a config object
 * both end in a PSError with code 1. Koin is started on the first setUp and stopped only after the
 * last test, so all tests share one Koin context, while the redirect system property is set and
 * cleared around each test. fetch polls the main looper because the callbacks arrive on the main
 * thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.os.Looper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.getPurpleSdkKoinModule
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.PsDataSession
import stubs.StubServers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PSConfigRequestTest {
    /**
     * Receives the config or the error from the callbacks. JUnit creates a new instance for each
     * test, so this starts out null in every test.
     */
    private var result: Any? = null

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // startKoin throws if Koin is already running. Koin is stopped only in the class-level
        // teardown, so this guard makes later tests reuse the first context.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app); modules(getPurpleSdkKoinModule()) }
        PurpleSDK.initialize(app, false, "English", false, false, "", "", false, "", false, "IPTV")
        // The unreachable-server test replaces this value and expects a connection error, which
        // shows that the request follows this property.
        System.setProperty("purplesdk.redirect", servers.baseUrl())
    }

    @After
    fun tearDown() {
        // Cleared so that the value does not carry over into other test classes in the same JVM.
        System.clearProperty("purplesdk.redirect")
    }

    /**
     * Runs the request, then idles the main looper up to 1000 times with a 10 ms sleep in between,
     * about 10 s in total. It returns as soon as a callback has set result, and returns null if
     * none arrives.
     */
    private fun fetch(url: String): Any? {
        PurpleSDK.getConfigFromAPI(url).setAppCode("no").setIsDebug(false)
            .onResponse { result = it }.onError { result = it }.execute()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) return result
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun theConfigArrivesOnTheMainThreadAndIsKeptBySdkAndSession() {
        val config = fetch(CONFIG_URL) as ConfigModel

        assertEquals("http://login.stand-in.test", config.login)
        assertEquals("http://rec.stand-in.test/recording/", config.cloud_rec)
        assertTrue(config.dnsArray.isNotEmpty())
        assertSame(config, PurpleSDK.config)
        assertSame(config, KoinJavaComponent.get<PsDataSession>(PsDataSession::class.java).config)
    }

    @Test
    fun anUnreachableConfigServerAnswersOnErrorAndKeepsNoConfig() {
        System.setProperty("purplesdk.redirect", "http://127.0.0.1:1")
        // Clearing the config first lets the final assertion show that the failed fetch stored
        // nothing.
        PurpleSDK.config = null

        val error = fetch(CONFIG_URL) as PSError

        assertEquals(1, error.errorCode)
        assertNull(PurpleSDK.config)
    }

    @Test
    fun aReplyThatIsNoConfigObjectAnswersOnError() {
        // The reply here is an image, not a config object.
        val error = fetch("https://endpoint.config-host.example/img/logo.png") as PSError

        assertEquals(1, error.errorCode)
    }

    companion object {
        const val CONFIG_URL = "https://endpoint.config-host.example/player_duplex/gp/v2.json"
        lateinit var servers: StubServers

        /**
         * Starts the stubs once, before any test's setUp reads servers.baseUrl().
         */
        @BeforeClass @JvmStatic fun up() { servers = StubServers.start() }

        @AfterClass @JvmStatic fun down() {
            servers.stop()
            // Stops the Koin context that the guarded setUp left running.
            stopKoin()
        }
    }
}
