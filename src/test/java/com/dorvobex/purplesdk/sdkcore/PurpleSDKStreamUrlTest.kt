/*
 * Checks the stream URLs PurpleSDK builds from its current connection. For an Xtream portal these
 * are live, movie and episode URLs, plus catchup in both path and query form. For an M3U playlist
 * the URLs pass through unchanged and there is no catchup. Each test sets PurpleSDK.connection
 * itself, after setUp has started Koin if none runs yet and initialized the SDK. Koin then lives
 * until the class ends.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurpleSDKStreamUrlTest {
    /**
     * The domain ends in a slash, yet the expected URLs have a single slash after the host, so the
     * builders join it without doubling.
     */
    private val xtream = ConnectionInfoModel(
        type = PSConnectionType.PORTAL, loginType = PSLoginType.XSTREAM,
        domainUrl = "http://iptv.stand-in.test/", username = "demo", password = "demo123",
    )
    // 2024-03-01 20:00 UTC, 90 minutes
    private val show = CatchupShowModel("7", "News", 1709323200, 1709328600, "12")

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Starting Koin a second time throws, so it starts only when no global context exists.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app); modules(getPurpleSdkKoinModule()) }
        PurpleSDK.initialize(app, false, "English", false, false, "", "", false, "", false, "IPTV")
    }

    @Test
    fun anXtreamConnectionGivesServerUserPasswordIdAndExtension() {
        PurpleSDK.connection = xtream

        assertEquals("http://iptv.stand-in.test/live/demo/demo123/12.m3u8", PurpleSDK.getLiveTvUrl("12", "m3u8"))
        assertEquals("http://iptv.stand-in.test/movie/demo/demo123/40.mkv", PurpleSDK.getMovieUrl("40", "mkv", null))
        assertEquals("http://iptv.stand-in.test/series/demo/demo123/900.avi",
            PurpleSDK.getSeriesEpisodeUrl("900", "avi", Episodes(id = "900", container_extension = "avi")))
    }

    @Test
    fun aMovieWithoutExtensionTakesTheMediaInfosOrElseMp4() {
        PurpleSDK.connection = xtream
        val info = MediaInfoModel().apply { container_extension = "mkv" }

        // An empty extension falls back to the media info's container_extension; null with no
        // media info falls back to mp4.
        assertEquals("http://iptv.stand-in.test/movie/demo/demo123/40.mkv", PurpleSDK.getMovieUrl("40", "", info))
        assertEquals("http://iptv.stand-in.test/movie/demo/demo123/40.mp4", PurpleSDK.getMovieUrl("40", null, null))
    }

    @Test
    fun catchupIsTheTimeshiftPathOrQueryWithUtcStartAndMinutes() {
        PurpleSDK.connection = xtream

        // true picks the path form: duration in minutes, then the start time, then the stream id
        // with .ts; false puts the same values into timeshift.php query parameters.
        assertEquals("http://iptv.stand-in.test/timeshift/demo/demo123/90/2024-03-01:20-00/12.ts",
            PurpleSDK.getCatchupUrl(show, true))
        assertEquals("http://iptv.stand-in.test/streaming/timeshift.php?username=demo&password=demo123&stream=12" +
            "&start=2024-03-01:20-00&duration=90", PurpleSDK.getCatchupUrl(show, false))
    }

    @Test
    fun aPlaylistConnectionKeepsEachStreamsUrlAndHasNoCatchup() {
        PurpleSDK.connection = ConnectionInfoModel(type = PSConnectionType.PLAYLIST, loginType = PSLoginType.M3U)

        // For a playlist the stream id already is the URL, so it comes back unchanged.
        assertEquals("http://cdn.stand-in.test/a.ts", PurpleSDK.getLiveTvUrl("http://cdn.stand-in.test/a.ts", "ts"))
        assertNull(PurpleSDK.getCatchupUrl(show, true))
    }

    companion object {
        @AfterClass @JvmStatic fun down() = stopKoin()
    }
}
