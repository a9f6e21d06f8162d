/*
 * Tests loading content: fetchData for each stream type, the EPG, details and catch-up of series
 * and movies, and failures. Each test first logs in, with Xtream credentials or an M3U URL,
 * because fetches need a current connection. Results are checked both through the value the
 * callback returns and through table row counts that the base class reads.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.SdkRequestTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PSFetchDataRequestTest : SdkRequestTest() {

    /**
     * Returns whatever onResponse or onError delivers, so callers either compare it with a success
     * value or cast it to PSError.
     */
    private fun fetch(type: PSStreamType): Any = await { done -> PurpleSDK.fetchData(type).onResponse(done).onError(done).execute() }

    @Test
    fun fetchFillsTheCatalogueAndTheGuide() {
        xstreamLogin("demo", "demo123")
        // Each successful fetch, LIVE, VOD and SERIES, answers 3.
        assertEquals(3, fetch(PSStreamType.LIVE))
        assertEquals(3, fetch(PSStreamType.VOD))
        assertEquals(3, fetch(PSStreamType.SERIES))
        // The stub catalogue yields 5 channels, 3 movies, 2 series and 7 categories in total.
        assertEquals(5L, count("LiveChannelModel"))
        assertEquals(3L, count("StreamModel"))
        assertEquals(2L, count("SeriesModel"))
        assertEquals(7L, count("CategoryModel"))
        assertEquals(3, await<Any> { done -> PurpleSDK.fetchEpg().onResponse(done).onError(done).execute() })
        // The guide fetch stores at least one programme description.
        assertTrue(count("EPGModelDescription") > 0)
        // A second fetch replaces the rows of the connection.
        assertEquals(3, fetch(PSStreamType.LIVE))
        // The count stays at 5, so the second fetch replaced the rows rather than adding to them.
        assertEquals(5L, count("LiveChannelModel"))
    }

    @Test
    fun anM3uPlaylistBringsLiveMoviesAndSeries() {
        val m3u = "http://iptv.stand-in.test/get.php?username=demo&password=demo123&type=m3u_plus&output=ts"
        await<Any> { done -> PurpleSDK.m3uLogin(m3u).setEpgUrl("").setPlaylistName("List").onResponse(done).onError(done).execute() }
        // A single M3U fetch fills the same three tables with the same counts as the separate
        // Xtream fetches.
        assertEquals(3, fetch(PSStreamType.M3U))
        assertEquals(5L, count("LiveChannelModel"))
        assertEquals(3L, count("StreamModel"))
        assertEquals(2L, count("SeriesModel"))
    }

    @Test
    fun detailsAndCatchupOfTheProvider() {
        xstreamLogin("demo", "demo123")
        // !! fails the test if the description callback delivers null.
        val series = await<MediaInfoModel?> { done -> PurpleSDK.getSeriesDetails("301").onDescriptionResponse(done).execute() }!!
        assertEquals("Corner Shop", series.name)
        // The series "301" has 3 episodes.
        assertEquals(3, series.seriesInfoModel.episodesList.size)
        val movie = await<MediaInfoModel?> { done -> PurpleSDK.getVodDetails("203").onDescriptionResponse(done).execute() }!!
        assertEquals("mp4", movie.container_extension)
        val shows = await<List<Pair<String, ArrayList<CatchupShowModel>>>> { done -> PurpleSDK.getCatchup("101").onCatchupResponse(done).execute() }
        // Every catch-up group returned must hold at least one show.
        assertTrue(shows.isNotEmpty() && shows.all { it.second.isNotEmpty() })
    }

    @Test
    fun fetchWithoutAConnectionOrWithARefusedLineFails() {
        var error: PSError? = null
        // With no connection, the error is delivered before execute() returns, so it can be read
        // straight away without await.
        PurpleSDK.fetchData(PSStreamType.LIVE).onError { error = it }.execute()
        // A fetch without a connection fails with code 6.
        assertEquals(6, error?.errorCode)
        xstreamLogin("soon", "soon123")
        // Changes the password of the line at index 1 in the stub's accounts, after the login has
        // stored the old credentials.
        servers.accounts().getAsJsonArray("lines")[1].asJsonObject.addProperty("password", "changed")
        // The stub then refuses the stored credentials, and the fetch fails with code 1.
        assertEquals(1, (fetch(PSStreamType.VOD) as PSError).errorCode)
    }
}
