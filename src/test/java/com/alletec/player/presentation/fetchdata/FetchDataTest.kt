/*
 * Runs a full fetch for a saved Xtream playlist as a first start would, then expects the theme
 * choice to open and the live, movie and series tables to hold rows.
 */
package com.alletec.player.presentation.fetchdata

import android.content.Intent
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.theme_selection.DashboardThemeSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class FetchDataTest : ScreenTest() {

    @Test
    fun aFullFetchStoresLiveTvMoviesAndSeriesThenOpensTheFirstRunThemeChoice() {
        loadConfig()
        savedXtreamPlaylist()
        val model = FetchDataModel().apply { fromMain = true; jumpToDashboard = true; refreshAll = true; fromPlayList = true }
        val intent = Intent(app, FetchDataActivity::class.java).putExtra("FETCH_DATA_MODEL", model)
        val screen = Robolectric.buildActivity(FetchDataActivity::class.java, intent).setup().get()
        assertEquals(DashboardThemeSelectionActivity::class.java.name, nextScreen(screen).component?.className)
        // The counts are read only after the next screen has started, by which point all three
        // stores are expected to be filled.
        assertTrue(count("LiveChannelModel") > 0)
        assertTrue(count("StreamModel") > 0)
        assertTrue(count("SeriesModel") > 0)
    }
}
