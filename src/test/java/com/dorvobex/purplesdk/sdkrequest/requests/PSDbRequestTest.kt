/*
 * Tests PSDbRequest's clear and profile calls on an in-memory database. Before each test, the
 * fixture seeds two connections, one live channel and one favourite for each connection, and one
 * user, and makes connection 1 current. clearsKeepWhatTheyShould runs three clears in sequence,
 * each on top of the state the one before it left. Callbacks and some writes complete
 * asynchronously, so await and waitUntil idle the main looper until the result is there, giving up
 * after 10 s. Koin is started and stopped around each test, so every test gets a fresh database
 * and session.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import session.PsDataSession
import java.util.concurrent.atomic.AtomicReference

/** PSDbRequest's own calls on a real (in-memory) PSDatabase, as PurpleSDK.db runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSDbRequestTest {
    private lateinit var db: PSDatabase
    private lateinit var request: PSDbRequest

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // allowMainThreadQueries lets the DAO calls in this class run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
        AppPrefs.init(context)
        // For the whole test, Koin resolves this exact database and a session built on the same
        // context.
        startKoin { modules(module { single { db }; single { PsDataSession(context) } }) }
        request = PSDbRequest()
        db.connectionInfoDao().insertConnectionGetUid(ConnectionInfoModel(uid = 1, playlistName = "one"))
        db.connectionInfoDao().insertConnectionGetUid(ConnectionInfoModel(uid = 2, playlistName = "two"))
        // Makes connection 1 the current one, the connection that clearContentTables(1) later
        // targets.
        request.setCurrentConnectionModel(ConnectionInfoModel(uid = 1, playlistName = "one"))
        // replaceChannels is a suspend function, so the seed blocks until both channels are
        // written.
        runBlocking {
            db.liveChannelQuery().replaceChannels(
                listOf(LiveChannelModel(connectionId = 1, name = "a", streamId = "1"), LiveChannelModel(connectionId = 2, name = "b", streamId = "2"))
            )
        }
        db.userDataDao().insert(UserDataManageModel(contentId = "1", connectionId = 1, favourite = true))
        db.userDataDao().insert(UserDataManageModel(contentId = "2", connectionId = 2, favourite = true))
        db.pUserDao().insertUser(PUserModel(userId = "u"))
    }

    @After
    fun tearDown() {
        // Koin must be stopped here, or the next test's startKoin would fail because a context
        // already exists.
        stopKoin()
        db.close()
    }

    @Test
    fun clearsKeepWhatTheyShould() {
        // LIVE data exists because channels were seeded; VOD does not, because no VOD rows were
        // inserted.
        assertEquals(true, await<Boolean> { request.isDataAvailable(PSStreamType.LIVE, it) })
        assertEquals(false, await<Boolean> { request.isDataAvailable(PSStreamType.VOD, it) })

        // Clears the content of connection 1 only.
        await<Unit> { done -> request.clearContentTables(1) { done(Unit) } }
        assertEquals(false, await<Boolean> { request.isDataAvailable(PSStreamType.LIVE, it) })
        // Collects the connectionId of each user-data row for connection 2 and then for connection
        // 1. The result [2] means connection 1's favourite is gone and connection 2's favourite is
        // kept.
        assertEquals(listOf(2L), db.userDataDao().getAll(2, 0).map { it.connectionId } + db.userDataDao().getAll(1, 0).map { it.connectionId })
        // Clearing content leaves both connection rows in place.
        assertEquals(2, db.connectionInfoDao().getAllConnections().size)

        // Adds a lock row for connection 2, to show what logoutCloudUser keeps.
        db.userDataDao().insert(UserDataManageModel(categoryId = "9", connectionId = 2, lock = true))
        await<Unit> { done -> request.logoutCloudUser(false) { done(Unit) } }
        // Exactly one row is left for connection 2: the lock row, with favourite false. The
        // favourite for content "2" was removed.
        assertEquals(listOf(true to false), db.userDataDao().getAll(2, 0).map { it.lock to it.favourite })
        // Logging out with false keeps both the connections and the user.
        assertEquals(2, db.connectionInfoDao().getAllConnections().size)
        assertEquals(1, db.pUserDao().getAllRecordSync().size)

        // clearCloudDatabase empties the connection table and the user table.
        await<Unit> { done -> request.clearCloudDatabase { done(Unit) } }
        assertEquals(0, db.connectionInfoDao().getAllConnections().size)
        assertEquals(0, db.pUserDao().getAllRecordSync().size)
    }

    @Test
    fun activatingAProfileMarksItsRowAndStoresIt() {
        // Profile 1 starts out as the active profile.
        db.userProfileDao().insert(UserProfileModel(uid = 1, activateProfile = 1, profileName = "a"))
        db.userProfileDao().insert(UserProfileModel(uid = 2, profileName = "b"))
        request.setActivateProfile(UserProfileModel(uid = 2, profileName = "b"))
        // The in-memory value is set before the call returns; the stored row changes later.
        assertEquals("b", request.activateProfile?.profileName)
        // Waits until the database reports profile 2 as active.
        waitUntil { db.userProfileDao().getActiveProfile()?.uid == 2L }
        // Sorted by uid, the flags read [0, 1]: the profile that was active before is switched
        // off, not left active next to the new one.
        assertEquals(listOf(0, 1), db.userProfileDao().getAllProfiles().sortedBy { it.uid }.map { it.activateProfile })
    }

    /** Runs the call and waits for its callback, idling the main looper meanwhile. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // The NONE sentinel lets a callback that passes null count as an answer; an identity check
        // against NONE separates "no answer yet" from a null result.
        val result = AtomicReference<Any?>(NONE)
        call { result.set(it) }
        waitUntil { result.get() !== NONE }
        @Suppress("UNCHECKED_CAST")
        return result.get() as T
    }

    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 10 s; each pass idles the main looper so that posted callbacks and
        // writes can run, then sleeps 5 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Checks the condition one last time after the loop ends and throws
        // IllegalStateException("timed out") if it still fails.
        check(condition()) { "timed out" }
    }

    private companion object { val NONE = Any() }
}
