/*
 * Drives the browse and playback screens as a user would, against the stub servers ScreenTest
 * starts. Before each test an Xtream playlist is saved and selected, and its live and VOD content
 * is fetched, so the screens open on stored data. Helpers turn SDK callbacks into return values by
 * pumping the main looper (await), build activities for an intent (open), lay out a RecyclerView
 * and return its visible row holders (rows), and read screens' private bindings. Tests click rows
 * and buttons, wait for adapter counts, and read the PlayerModel from the intent each screen
 * starts to check the address it plays.
 */
package com.alletec.player.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.media3.common.Player
import adapters.CategoryAdapter
import adapters.ChannelListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catchup.CatchupDescAdapter
import extensions.SortOptionHelper
import app.series.episodes.EpisodeAdapter
import app.ui.binding.ButtonPairBinding
import com.alletec.player.presentation.search.SearchMovieSeriesActivity
import app.ui.binding.ContentDetailBinding2
import app.ui.binding.ListScreenBinding
import app.ui.binding.LiveChannelsBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.MovieDetailsBinding
import app.ui.binding.DashboardSimpleBinding
import app.ui.binding.SearchBarLayoutBinding
import com.alletec.player.presentation.movie_series_list.MovieSeriesListAdapter
import com.alletec.player.presentation.movie_series_list.MovieSeriesViewModel
import databinding.SeasonListBinding
import ui.seasons.SeasonAdapter
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.presentation.catchup_detail.CatchupDetailActivity
import com.alletec.player.presentation.dashboard.DashboardNewSimpleActivity
import com.alletec.player.presentation.details.episodes.EpisodeListActivity
import com.alletec.player.presentation.details.movie_detail.VODMovieDetailActivity
import com.alletec.player.presentation.details.seasons.SeasonListActivity
import com.alletec.player.presentation.details.series_detail.VODSeriesDetailActivity
import com.alletec.player.presentation.movie_series_list.MovieSeriesListActivity
import com.alletec.player.presentation.player.PlayerActivity
import com.alletec.player.presentation.show_channel_detail.ShowChannelDetailActivity
import com.alletec.player.presentation.theme_selection.DashboardThemeSelectionActivity
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefKey

/** The browse and play screens as a user reaches them, against the stand-in provider. */
class BrowseScreensTest : ScreenTest() {
    @Before
    fun loginAndFetch() {
        // Order matters here: the playlist is logged in and made current before its live and VOD
        // content is fetched.
        savedXtreamPlaylist()
        AppData.getInstance().setMediaInfo(null)
        for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD)) fetch(type)
    }

    /**
     * The same callback is passed to onResponse and onError, so await returns on success or
     * failure alike and a failed fetch does not stop the test here.
     */
    private fun fetch(type: PSStreamType) = await<Any> { done -> PurpleSDK.fetchData(type).onResponse(done).onError(done).execute() }

    /** What [start] hands its callback. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        // The result sits in a one-slot array because the callback lambda writes it; the separate
        // done flag lets a null result still end the wait.
        val result = arrayOfNulls<Any>(1)
        var done = false
        start { result[0] = it; done = true }
        // waitFor runs the main looper in 50 ms steps and fails with "timed out" after 20 seconds
        // if the callback never comes.
        waitFor { done }
        // The cast to T is unchecked, so a wrong type only fails where the caller uses the value.
        return result[0] as T
    }

    /**
     * setClass points the given intent at T, so callers pass just the extras; setup takes the
     * activity through its start-up to resumed.
     */
    private inline fun <reified T : Activity> open(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    /** The row holders a list shows, once laid out. */
    @Suppress("UNCHECKED_CAST")
    private fun <H : RecyclerView.ViewHolder> rows(list: RecyclerView): List<H> {
        // Measuring with spec 0 (unspecified) and laying out at 1920 by 1080 makes the list attach
        // rows; only the rows that fit are returned, not every adapter item.
        list.measure(0, 0)
        list.layout(0, 0, 1920, 1080)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as H }
    }

    private fun captions(list: RecyclerView) = rows<MovieSeriesListAdapter.MovieHolder>(list).map { it.binding.caption.text.toString() }

    /**
     * The content list is expected as the first child of frameList; any other view there fails the
     * cast.
     */
    private fun contentList(activity: MovieSeriesListActivity): RecyclerView =
        bindingOf<LiveChannelsBinding>(activity).frameList.getChildAt(0) as RecyclerView

    private fun pickCategory(activity: MovieSeriesListActivity, label: String) {
        val binding = bindingOf<LiveChannelsBinding>(activity)
        binding.imgCategories.performClick()
        // labels is a lambda so the rows are read again after each looper run rather than kept
        // from the first layout.
        val labels = { rows<CategoryAdapter.CategoryViewHolder>(binding.categoryList).map { it.binding } }
        // startsWith lets a label with more text after the category name still match.
        waitFor { labels().any { it.label.text.startsWith(label) } }
        labels().first { it.label.text.startsWith(label) }.container.performClick()
    }

    /**
     * The stored movies are searched through the SDK database and matched by exact name; first
     * throws when none matches.
     */
    private fun movie(name: String): Vod =
        await<List<Vod>> { done -> PurpleSDK.db.vod().searchAndSort { done(it) } }.first { it.name == name }

    @Test
    fun aCategoryListsItsMovies() {
        val list = open<MovieSeriesListActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.VOD))
        // Three movies are listed before any category is picked; Drama then narrows them to one.
        waitFor { contentList(list).adapter?.itemCount == 3 }
        pickCategory(list, "Drama")
        waitFor { captions(contentList(list)) == listOf("Quiet Letters") }
    }

    @Test
    fun theSortDialogConfirmedWithoutAChoiceKeepsTheStoredSort() {
        val aToZ = SortOptionHelper.getSortKey(PSSortOption.AtoZ, app)
        AppPreferences.put(PrefKey.KEY_MOVIES_SORT_OPTION, aToZ)
        val list = open<MovieSeriesListActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.VOD))
        waitFor { contentList(list).adapter?.itemCount == 3 }
        bindingOf<LiveChannelsBinding>(list).sortIcon.performClick()
        // The latest dialog is taken to be the one the sort icon just opened; its okay button is
        // pressed with no option touched.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_okay).performClick()
        assertEquals(aToZ, AppPreferences.getString(PrefKey.KEY_MOVIES_SORT_OPTION))
    }

    @Test
    fun aSearchListsTheMoviesWhoseNameMatches() {
        val search = bindingOf<SearchBarLayoutBinding>(open<SearchMovieSeriesActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.VOD)))
        search.searchInput.setText("ro")
        waitFor { (search.frameList.getChildAt(0) as? RecyclerView)?.adapter?.itemCount == 2 }
        assertEquals(setOf("Iron Tide", "The Long Road"), captions(search.frameList.getChildAt(0) as RecyclerView).toSet())
        // Of two searches in flight, only the later one's results reach the list.
        val model = MovieSeriesViewModel(app)
        val shown = mutableListOf<List<String?>>()
        model.items.observeForever { shown += it.orEmpty().map { item -> (item as Vod).name } }
        model.searchStreams("Iron", true, "All", 1, PSStreamType.VOD)
        model.searchStreams("Road", true, "All", 1, PSStreamType.VOD)
        waitFor { shown.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("The Long Road")), shown)
    }

    @Test
    fun aMoviePlaysItsProviderUrlWithItsPlaylistsUserAgent() {
        // The connection's user agent is changed before VOD is fetched again, and the player model
        // must carry it unchanged.
        PurpleSDK.connection = PurpleSDK.connection!!.apply { userAgent = "StandInPlayer/1.0" }
        fetch(PSStreamType.VOD)
        AppData.getInstance().setSelectedModel(movie("Iron Tide"))
        // MOVIE_ID "202" is Iron Tide's id, the number the expected play address ends with.
        val detail = open<VODMovieDetailActivity>(Intent().putExtra("MOVIE_ID", "202"))
        waitFor { detail.viewModel.mediaInfoLiveData.value != null }
        bindingOf<MovieDetailsBinding>(detail).play.performClick()
        val started = shadowOf(detail).nextStartedActivity
        val model = started.getSerializableExtra("PLAYER_MODEL") as PlayerModel
        // The address is built from the playlist's username and password, the movie id 202 and its
        // .mkv extension.
        assertEquals("http://iptv.stand-in.test/movie/demo/demo123/202.mkv", model.media_url)
        assertEquals("StandInPlayer/1.0", model.user_agent)
        // The player screen is built from the very intent the detail screen started, and its
        // player must hold the same address and be buffering.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started).setup().get().player!!
        assertEquals(model.media_url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
    }

    @Test
    fun aFavouriteShowsInFavourites() {
        val list = open<MovieSeriesListActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.VOD))
        waitFor { contentList(list).adapter?.itemCount == 3 }
        // The Favorites category opens empty, which the no-data text shows, before anything is
        // marked.
        pickCategory(list, app.getString(R.string.favorites))
        waitFor { bindingOf<LiveChannelsBinding>(list).txtNoDataFound.visibility == View.VISIBLE }
        AppData.getInstance().setSelectedModel(movie("The Long Road"))
        val detail = open<VODMovieDetailActivity>(Intent().putExtra("MOVIE_ID", "201"))
        // The list screen stays open while the detail screen toggles the favourite.
        bindingOf<MovieDetailsBinding>(detail).fav.performClick()
        // The detail screen's event reaches the list, which reloads its open Favorites category.
        waitFor { contentList(list).adapter?.itemCount == 1 }
        assertEquals(listOf("The Long Road"), captions(contentList(list)))
    }

    /** The "Harbour News" row of live TV's channel list, once the five channels are listed. */
    private fun harbourNews(live: ShowChannelDetailActivity): () -> View {
        val channels = ShowChannelDetailActivity.getBinding(live).primaryGrid
        waitFor { channels.adapter?.itemCount == 5 }
        return { rows<ChannelListAdapter.ChannelViewHolder>(channels).first { it.binding.txtChannelName.text == "Harbour News" }.binding.container }
    }

    @Test
    fun aLiveChannelShowsItsGuideAndPlays() {
        // The guide is fetched before the live screen opens. The first click on a channel shows
        // its guide, with more than one programme; the second click on the same row starts the
        // player.
        await<Any> { done -> PurpleSDK.fetchEpg().onResponse(done).onError(done).execute() }
        val live = open<ShowChannelDetailActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.LIVE.toString()))
        val harbour = harbourNews(live)
        harbour().performClick()
        waitFor { ShowChannelDetailActivity.getEpg() != null }
        assertTrue(ShowChannelDetailActivity.getBinding(live).secondaryGrid.adapter!!.itemCount > 1)
        harbour().performClick()
        val model = shadowOf(live).nextStartedActivity.getSerializableExtra("PLAYER_MODEL") as PlayerModel
        assertEquals("http://iptv.stand-in.test/live/demo/demo123/101.ts", model.media_url)
    }

    @Test
    fun anM3uChannelPlaysTheAddressItsPlaylistGives() {
        // The M3U login and fetch replace the Xtream ones from setup; the channel must then play
        // the address this playlist lists for it.
        val m3u = "http://iptv.stand-in.test/get.php?username=demo&password=demo123&type=m3u_plus&output=ts"
        await<Any> { done -> PurpleSDK.m3uLogin(m3u).setEpgUrl("").setPlaylistName("List").onResponse(done).onError(done).execute() }
        // The connection the M3U login made becomes the current one before the M3U content is
        // fetched.
        AppData.getInstance().setCurrentConnection(PurpleSDK.connection)
        fetch(PSStreamType.M3U)
        val live = open<ShowChannelDetailActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.LIVE.toString()))
        val harbour = harbourNews(live)
        // As for Xtream live, the first click selects the row and the second plays it.
        harbour().performClick()
        harbour().performClick()
        val model = shadowOf(live).nextStartedActivity.getSerializableExtra("PLAYER_MODEL") as PlayerModel
        assertEquals("http://iptv.stand-in.test/live/demo/demo123/101.ts", model.media_url)
    }

    @Test
    fun aCatchupProgrammePlaysItsTimeshiftUrl() {
        PurpleSDK.setActivateProfile(UserProfileModel(uid = 1, connectionId = PurpleSDK.connection!!.uid))
        val catchup = open<CatchupDetailActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.CATCHUP))
        val channels = bindingOf<MainScreenBinding>(catchup).vgvChannelList
        // Only the channels with an archive (101, 103, 105) offer catch-up.
        waitFor { channels.adapter?.itemCount == 3 }
        // The first listed channel is expected to be 101, which the address checks below look for.
        rows<ChannelListAdapter.ChannelViewHolder>(channels).first().binding.container.performClick()
        val programmes = bindingOf<MainScreenBinding>(catchup).vgvCatchupDesc
        waitFor { (programmes.adapter?.itemCount ?: 0) > 0 }
        rows<CatchupDescAdapter.DescHolder>(programmes).first().binding.rootContainer.performClick()
        val model = shadowOf(catchup).nextStartedActivity.getSerializableExtra("PLAYER_MODEL") as PlayerModel
        assertTrue(model.media_url!!.startsWith("http://iptv.stand-in.test/"))
        // Either address form passes: one ending in /101.ts or one carrying stream=101.
        assertTrue(model.media_url!!.endsWith("/101.ts") || model.media_url!!.contains("stream=101"))
    }

    @Test
    fun aLockedCatchupCategoryPickedFromTheListAsksForThePin() {
        val connectionId = PurpleSDK.connection!!.uid
        // The raw insert locks category "1" for profile 1 on this connection, with favourite,
        // archive and hide off; the profile's PIN is 1234.
        PurpleSDK.setActivateProfile(UserProfileModel(uid = 1, connectionId = connectionId, parentalPin = "1234"))
        org.koin.java.KoinJavaComponent.get<com.dorvobex.purplesdk.sdkdatabase.PSDatabase>(
            com.dorvobex.purplesdk.sdkdatabase.PSDatabase::class.java
        ).openHelper.writableDatabase.execSQL(
            "INSERT INTO UserDataManageModel (categoryId, localProfileId, connectionId, favourite, lock, archive, hide) VALUES (?, ?, ?, 0, 1, 0, 0)",
            arrayOf<Any>("1", 1L, connectionId)
        )
        val catchup = open<CatchupDetailActivity>(Intent().putExtra("STREAM_TYPE", PSStreamType.CATCHUP))
        val screen = bindingOf<MainScreenBinding>(catchup)
        waitFor { screen.vgvChannelList.adapter?.itemCount == 3 }
        screen.txtCategoryType.performClick()
        val picker = ShadowDialog.getLatestDialog()
        val categories = findList(picker.window!!.decorView)!!
        waitFor { rows<CategoryAdapter.CategoryViewHolder>(categories).any { it.binding.label.text.startsWith("News") } }
        rows<CategoryAdapter.CategoryViewHolder>(categories).first { it.binding.label.text.startsWith("News") }.binding.container.performClick()
        // The PIN dialog follows the picker.
        val pin = ShadowDialog.getLatestDialog()
        // !== is an identity check, so the latest dialog must be a new one, not the picker, and it
        // must be showing.
        assertTrue(pin !== picker && pin.isShowing)
    }

    /**
     * Depth-first search returning the first RecyclerView under the view, or null.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theHomeOpensAStoredTypeAndOffersToFetchAMissingOne() {
        val home = Robolectric.buildActivity(DashboardNewSimpleActivity::class.java).setup().get()
        // Movies were fetched in setup, so their tile opens the list directly with VOD as its
        // stream type.
        bindingOf<DashboardSimpleBinding>(home).layoutMovies.performClick()
        val list = nextScreen(home)
        assertEquals(MovieSeriesListActivity::class.java.name, list.component!!.className)
        assertEquals(PSStreamType.VOD, list.getSerializableExtra("STREAM_TYPE"))
        Thread.sleep(1_000) // the tiles take one click a second
        // Series were not fetched, so this tile is expected to raise a dialog instead of a list.
        bindingOf<DashboardSimpleBinding>(home).layoutSeries.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog keeps its binding in a field named dialogBinding; its first button asks for
        // the fetch.
        bindingOf<ButtonPairBinding>(dialog, "dialogBinding").txtDialogBtn1.performClick()
        val fetch = shadowOf(home).nextStartedActivity
        assertEquals("com.alletec.player.presentation.fetchdata.FetchDataActivity", fetch.component!!.className)
        assertEquals("SERIES", fetch.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!.mediaType)
    }

    @Test
    fun aSeriesEpisodePlaysFromItsSeason() {
        // Series are fetched here, as setup only fetched live and VOD, and Corner Shop is selected
        // before its detail screen opens with id 301.
        fetch(PSStreamType.SERIES)
        AppData.getInstance().setSelectedSeries(
            await<List<Series>?> { done -> PurpleSDK.db.series().searchAndSort { done(it) } }!!.first { it.name == "Corner Shop" })
        val series = open<VODSeriesDetailActivity>(Intent().putExtra("SERIES_ID", "301"))
        waitFor { AppData.getInstance().getMediaInfo() != null }
        bindingOf<ContentDetailBinding2>(series).season.performClick()
        // Each next screen is built from the intent the previous one started: series, season list,
        // episode list, then player.
        val seasons = open<SeasonListActivity>(shadowOf(series).nextStartedActivity)
        val seasonRows = bindingOf<SeasonListBinding>(seasons).seasonviewVertical
        waitFor { rows<SeasonAdapter.SeasonHolder>(seasonRows).isNotEmpty() }
        rows<SeasonAdapter.SeasonHolder>(seasonRows).first().binding.root.performClick()
        val episodes = open<EpisodeListActivity>(shadowOf(seasons).nextStartedActivity)
        val episodeRows = bindingOf<ListScreenBinding>(episodes).episodeviewVertical
        waitFor { rows<EpisodeAdapter.EpisodeHolder>(episodeRows).isNotEmpty() }
        val row = rows<EpisodeAdapter.EpisodeHolder>(episodeRows).first().binding
        row.layoutEpisode.performClick()
        val play = shadowOf(episodes).nextStartedActivity
        assertTrue(play.getBooleanExtra("seriesseasons", false))
        val model = play.getSerializableExtra("PLAYER_MODEL") as PlayerModel
        // position indexes the episode list held in AppData; a missing extra gives -1 and so an
        // index error.
        val first = AppData.getInstance().getEpisodes()!![play.getIntExtra("position", -1)]
        // The expected address ends with that episode's id and container extension.
        assertEquals("http://iptv.stand-in.test/series/demo/demo123/${first.id}.${first.container_extension}", model.media_url)
        assertTrue(!first.title.isNullOrEmpty() && row.titleView.text == first.title)
    }

    @Test
    fun onlyTheFirstThemeIsFreeAndPickingOneOpensTheDashboard() {
        val themes = open<DashboardThemeSelectionActivity>()
        // DPAD_RIGHT moves to the second theme, which opens the purchase screen and stores no
        // layout; DPAD_LEFT back to the first stores "L1" and opens the dashboard. onKeyDown gets
        // a null event.
        themes.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, null)
        themes.findViewById<View>(R.id.btn_okay).performClick()
        assertEquals("com.alletec.player.presentation.purchase.PurchaseActivity", shadowOf(themes).nextStartedActivity.component!!.className)
        assertEquals("", AppPreferences.getString(PrefKey.KEY_USER_SELECTED_LAYOUT, ""))
        themes.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_LEFT, null)
        themes.findViewById<View>(R.id.btn_okay).performClick()
        assertEquals("L1", AppPreferences.getString(PrefKey.KEY_USER_SELECTED_LAYOUT, ""))
        assertEquals("com.alletec.player.presentation.dashboard.DashboardNewSimpleActivity", shadowOf(themes).nextStartedActivity.component!!.className)
    }

}
