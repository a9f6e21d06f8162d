package com.dorvobex.purplesdk.sdkrequest

import android.app.Application
import android.os.Looper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.getPurpleSdkKoinModule
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import prefs.AppPrefs
import session.PsDataSession
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import java.util.concurrent.atomic.AtomicReference

/**
 * The SDK as the app starts it (Koin module, initialize, the config from the stand-in), its
 * servers replaced by the stand-in of stubs/servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class SdkRequestTest {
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
            stopKoin()
        }
    }

    val db: PSDatabase get() = KoinJavaComponent.get(PSDatabase::class.java)
    val session: PsDataSession get() = KoinJavaComponent.get(PsDataSession::class.java)

    /**
     * One Koin (and so one database and session) serves the tests of a class; each test starts from
     * empty tables, prefs and session.
     */
    @Before
    fun startSdk() {
        val app = RuntimeEnvironment.getApplication()
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(app)
            modules(getPurpleSdkKoinModule())
        }
        PurpleSDK.initialize(app, false, "en", false, false, "", "", false, "", false, "test")
        io { db.clearAllTables() }
        AppPrefs.prefEditor.clear().commit()
        session.apply {
            connectionInfo = ConnectionInfoModel()
            activeProfile = null
        }
        PurpleSDK.setPurchasedStatus(false)
        val config = await<Any?> { done ->
            PurpleSDK.getConfigFromAPI("https://endpoint.config-host.example/player_duplex/gp/v2.json")
                .onResponse(done).onError(done).execute()
        } as com.dorvobex.purplesdk.sdkmodels.ConfigModel
        PurpleSDK.setPurpleUserBaseUrl(config.login + "/api/")
        PurpleSDK.setUserMediaDataBaseUrl(config.cloud)
        PurpleSDK.setRecordingBaseUrl(config.cloud_rec)
    }

    /** What [start] hands its callback, waiting for it with the main looper running. */
    @Suppress("UNCHECKED_CAST")
    fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val none = Any()
        val result = AtomicReference<Any?>(none)
        start { result.set(it) }
        val end = System.currentTimeMillis() + 20_000
        while (result.get() === none) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "no answer" }
            Thread.sleep(5)
        }
        return result.get() as T
    }

    /** Room refuses the main thread, which runs the tests. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    fun count(table: String): Long =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getLong(0) }

    /** An Xtream login of the given line through the facade: 2, or the PSError. */
    fun xstreamLogin(user: String, password: String): Any = await { done ->
        PurpleSDK.xstreamLogin("http://iptv.stand-in.test").setPlaylistName("Home").setUsername(user).setPassword(password)
            .onResponse(done).onError(done).execute()
    }
}
