/*
 * Runs the SDK's list queries against an in-memory PSDatabase through the DAO builders, each bound
 * to a connection and, for live and VOD, a profile. setUp adds four live channels for connection
 * 1, one for connection 2 and three live categories. Tests add user-data rows for favourites,
 * hides and locks keyed by profile 7 and connection 1. Builder results arrive through callbacks,
 * so await and waitUntil poll while idling the main looper, failing after ten seconds.
 */
package com.dorvobex.purplesdk.sdkdatabase

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.StreamModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The list rules the screens rest on, through the builders PSDbRequest hands out, on an in-memory PSDatabase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSDatabaseListsTest {
    private lateinit var db: PSDatabase
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * uid 1 and profile uid 7 match the connectionId and localProfileId of the fixture rows, which
     * is how the queries find them.
     */
    private val connection = ConnectionInfoModel(uid = 1)
    private val profile = UserProfileModel(uid = 7)

    @Before
    fun setUp() {
        // Main-thread queries are allowed because setUp and the direct DAO calls in the tests run
        // on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PSDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // News Elsewhere is on connection 2, and no result below includes or counts it.
            db.liveChannelQuery().replaceChannels(
                listOf(
                    channel("News One", 1, "10", "1", added = 40), channel("Sport Two", 2, "10", "0", added = 10),
                    channel("News Three", 3, "20", "1", added = 30), channel("Movies Four", 4, "20", "0", added = 20),
                    channel("News Elsewhere", 5, "10", "1", connectionId = 2),
                )
            )
        }
        db.categoryDao().insertCategories(
            listOf(category("10", "Sport", 0), category("20", "Cinema", 1), category("30", "Empty", 2))
        )
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun liveListsSearchSortPageAndCount() {
        val live = LiveTvDaoBuilder(scope, db, connection, profile)
        // The lower-case term finds the names starting with News, so matching ignores case; ZtoA
        // reverses the order, and the catchup filter keeps both because both have tvArchive 1.
        assertEquals(listOf("News One", "News Three"), names(await { live.searchAndSort("news", PSSortOption.AtoZ, onDbOperation = it) }))
        assertEquals(listOf("News Three", "News One"), names(await { live.searchAndSort("news", PSSortOption.ZtoA, onDbOperation = it) }))
        assertEquals(listOf("News One", "News Three"), names(await { live.searchAndSort("news", isCatchup = true, onDbOperation = it) }))
        // Returns two rows starting from the second channel of the fixture: Sport Two and News
        // Three.
        assertEquals(listOf("Sport Two", "News Three"), names(await { live.searchAndSortPage(2, 1, onDbOperation = it) }))
        // The two highest added values, 40 and 30, belong to News One and News Three.
        assertEquals(listOf("News One", "News Three"), names(await { live.getRecentlyAdded(2, onDbOperation = it) }))
        assertEquals(2L, await<Long> { live.searchAndSortCount("news", onDbOperation = it) })
        // Category 20 holds News Three and Movies Four, and only the first matches news.
        assertEquals(1L, await<Long> { live.searchAndSortByCategoryCount("20", "news", onDbOperation = it) })
    }

    @Test
    fun favouritesAndHiddenBelongToTheProfile() {
        favourite("1"); favourite("3")
        db.userDataDao().insert(UserDataManageModel(contentId = "2", localProfileId = 7, connectionId = 1, hide = true))
        val live = LiveTvDaoBuilder(scope, db, connection, profile)
        // NEWEST_TO_OLDEST puts News Three before News One although News One has the larger added
        // value, so this order does not come from added.
        assertEquals(
            listOf("News Three", "News One"),
            names(await { live.searchAndSortByFavorite(sortOption = PSSortOption.NEWEST_TO_OLDEST, onDbOperation = it) })
        )
        assertEquals(2L, await<Long> { live.searchAndSortByFavoriteCount(onDbOperation = it) })
        // With no profile the builder counts no favourites, since they belong to profile 7.
        assertEquals(0L, await<Long> { LiveTvDaoBuilder(scope, db, connection, null).searchAndSortByFavoriteCount(onDbOperation = it) })
        assertEquals(true, await<Boolean> { live.isFavourite("3", it) })
        // Four channels on connection 1 minus the hidden Sport Two leaves 3.
        assertEquals(3L, await<Long> { live.searchAndSortCount(isExcludeHidden = true, onDbOperation = it) })
        assertEquals(listOf("News One", "News Three"), names(await { live.searchAndSortByFavorite(isCatchup = true, onDbOperation = it) }))
    }

    @Test
    fun lockedCategoryLocksItsChannelsAndCategoryCountsFollowTheFilters() {
        db.userDataDao().insert(UserDataManageModel(categoryId = "20", localProfileId = 7, connectionId = 1, lock = true))
        db.userDataDao().insert(UserDataManageModel(categoryId = "30", localProfileId = 7, connectionId = 1, hide = true))
        val categories = CategoryDaoBuilder(scope, db, connection, profile)
        val all = await { categories.searchSortLiveChannelCategory(onDbOperation = it) }
        // Counts come per category in categoryIndex order: Sport has News One and Sport Two,
        // Cinema has News Three and Movies Four, and News Elsewhere on connection 2 is not
        // counted.
        assertEquals(listOf("Sport" to 2L, "Cinema" to 2L, "Empty" to 0L), all.map { it.categoryName to it.channelCountPerGroup })
        assertEquals(listOf(false, true, false), all.map { it.lock })
        val catchup = await { categories.searchSortLiveChannelCategory(isCatchup = true, onDbOperation = it) }
        // With the catchup filter each category counts its one channel with tvArchive 1, and Empty
        // drops out, though the unfiltered list kept it with 0.
        assertEquals(listOf("Sport" to 1L, "Cinema" to 1L), catchup.map { it.categoryName to it.channelCountPerGroup })
        // The true third argument removes the hidden Empty, and ZtoA puts Sport before Cinema.
        val visible = await { categories.searchSortLiveChannelCategory("", PSSortOption.ZtoA, true, onDbOperation = it) }
        assertEquals(listOf("Sport", "Cinema"), visible.map { it.categoryName })
        val inCinema = await { LiveTvDaoBuilder(scope, db, connection, profile).searchAndSortByCategory("20", onDbOperation = it) }
        // Both Cinema channels come back locked through their category's lock, without a lock row
        // of their own.
        assertEquals(listOf(true, true), inCinema.map { it.lock })
    }

    @Test
    fun vodListsKeepMovieFlagsApartFromOtherContent() {
        db.vodDao().insertStreams(
            listOf(movie("Alpha", "1", "10", "Drama"), movie("Beta", "2", "10", "Comedy"), movie("Gamma", "3", "11", "Drama"))
        )
        // Alpha is a movie favourite; the series favourite shares Beta's content id but not its
        // type, and Beta is neither listed nor counted.
        favourite("1", "movie"); favourite("2", "series")
        val vod = VodDaoBuilder(scope, db, connection, profile)
        assertEquals(listOf("Alpha"), await { vod.searchAndSortByFavorite(onDbOperation = it) }.map { it.name })
        assertEquals(1L, await<Long> { vod.getFavoriteCount(it) })
        // Category 10 holds Alpha and Beta; the partial genre term dram keeps Drama only, and
        // Gamma, also Drama, is in category 11.
        assertEquals(listOf("Alpha"), await { vod.searchAndSortByCategory("10", genre = "dram", onDbOperation = it) }.map { it.name })
        assertEquals(2L, await<Long> { vod.searchAndSortByCategoryCount("10", onDbOperation = it) })
        // Sorted A to Z the movies run Alpha, Beta, Gamma; the page call returns the single row
        // after the first, Beta.
        assertEquals(listOf("Beta"), await { vod.searchAndSortPage(1, 1, sortOption = PSSortOption.AtoZ, onDbOperation = it) }.map { it.name })
    }

    @Test
    fun playlistsDeletedLocallyMoveToTheDeletedListAndBack() {
        db.connectionInfoDao().insertConnectionGetUid(ConnectionInfoModel(playlistName = "a", loginType = PSLoginType.XSTREAM))
        // insertConnectionGetUid returns the uid of the new row, used below to delete and restore
        // it.
        val uid = db.connectionInfoDao().insertConnectionGetUid(ConnectionInfoModel(playlistName = "b", loginType = PSLoginType.M3U))
        val connections = ConnectionDaoBuilder(scope, db.connectionInfoDao(), connection)
        // The delete runs on the builder's scope, so the test polls the row; it stays in the table
        // with deletedFromLocal set, since the lookup still finds it.
        connections.deleteConnectionLocal(uid)
        waitUntil { db.connectionInfoDao().getConnectionByUid(uid)?.deletedFromLocal?.isNotEmpty() == true }
        assertEquals(listOf("b"), await { connections.getDeletedConnections(it) }.map { it.playlistName })
        assertEquals(listOf("a"), await { connections.getActiveConnections(it) }.map { it.playlistName })
        // Restoring also runs on the scope and empties deletedFromLocal again.
        connections.restoreConnection(uid)
        waitUntil { db.connectionInfoDao().getConnectionByUid(uid)?.deletedFromLocal.isNullOrEmpty() }
        assertEquals(2, await { connections.getActiveConnections(it) }.size)
        assertEquals(setOf(PSLoginType.XSTREAM, PSLoginType.M3U), await { connections.getLoginTypes(it) }.toSet())
        assertEquals(2L, await<Long> { connections.countConnections(it) })
    }

    @Test
    fun cloudPlaylistsAreMergedIntoTheTableAndFoundByType() {
        val dao = db.connectionInfoDao()
        // The table starts with a local row without playlistId and three rows of user u with
        // playlistIds 9, 5 and 7.
        dao.insertConnectionGetUid(ConnectionInfoModel(playlistName = "local"))
        dao.insertConnectionGetUid(ConnectionInfoModel(playlistName = "gone", playlistId = "9", userId = "u"))
        val kept = dao.insertConnectionGetUid(ConnectionInfoModel(playlistName = "old", playlistId = "5", userId = "u"))
        val movedToANewId = dao.insertConnectionGetUid(ConnectionInfoModel(playlistName = "same", playlistId = "7", userId = "u"))
        val merged = runBlocking {
            dao.getLocalAndCloudConnections(
                listOf(
                    Playlist(id = 5, playlist_name = "renamed", type = "xstream", dns = "http://a", user_id = "u"),
                    Playlist(id = 6, playlist_name = "new", type = "one_stream", dns = "http://b", user_id = "u"),
                    Playlist(id = 8, playlist_name = "same", type = "xstream", dns = "http://c", user_id = "u"),
                )
            )
        }
        // The merge drops gone, whose id 9 is missing from the cloud list, keeps local, renames
        // the id 5 row and adds new.
        assertEquals(setOf("local", "renamed", "new", "same"), merged.map { it.playlistName }.toSet())
        // The row named same keeps its uid but takes the cloud id 8, so a cloud playlist with a
        // new id and an existing name updates that row.
        assertEquals(movedToANewId to "8", merged.first { it.playlistName == "same" }.let { it.uid to it.playlistId })
        assertEquals(kept, merged.first { it.playlistName == "renamed" }.uid)
        val oneStream = merged.first { it.playlistName == "new" }
        // The cloud type one_stream becomes PSPlaylistType.ONESTREAM, while userPlaylistType keeps
        // the raw string.
        assertEquals(PSPlaylistType.ONESTREAM to "one_stream", oneStream.playlistType to oneStream.userPlaylistType)
        val found = await { ConnectionDaoBuilder(scope, dao, oneStream).getOneStreamLoginTypeWithConnectionId(it) }
        assertEquals(listOf(oneStream.uid), found.map { it.uid })
    }

    private fun favourite(contentId: String, type: String? = null) =
        db.userDataDao().insert(UserDataManageModel(contentId = contentId, contentType = type, localProfileId = 7, connectionId = 1, favourite = true))

    /**
     * Each channel's streamId is its num as text and its EPG id is built from num, so the fixture
     * numbers identify rows.
     */
    private fun channel(name: String, num: Long, categoryId: String, tvArchive: String, added: Long = 0, connectionId: Long = 1) =
        LiveChannelModel(connectionId = connectionId, num = num, name = name, streamId = num.toString(), categoryId = categoryId,
            tvArchive = tvArchive, added = added, epgChannelId = "epg$num")

    private fun category(id: String, name: String, index: Int) =
        CategoryModel(connectionId = 1, streamType = PSStreamType.LIVE, categoryId = id, categoryName = name, categoryIndex = index)

    private fun movie(name: String, streamId: String, categoryId: String, genre: String) =
        StreamModel(connectionId = 1, num = streamId.toLong(), name = name, streamId = streamId, categoryId = categoryId, genre = genre)

    private fun names(list: List<com.dorvobex.purplesdk.sdkmodels.models.LiveChannel>) = list.map { it.name }

    /** Runs a builder call and waits for its callback on the main looper. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // A one-element array holds the result so the callback lambda can write it, and done tells
        // a finished call apart from a null result.
        val result = arrayOfNulls<Any>(1)
        var done = false
        call { result[0] = it; done = true }
        waitUntil { done }
        @Suppress("UNCHECKED_CAST")
        return result[0] as T
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 5 ms each round, so
     * callbacks posted to the looper get to run.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Checks once more after the loop, so a condition that turned true on the last round
        // passes, and a timeout throws IllegalStateException with timed out.
        check(condition()) { "timed out" }
    }
}
