package com.alletec.player.presentation.user_playlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChannelListBinding
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.fetchdata.FetchDataActivity
import com.alletec.player.presentation.login.login.LoginActivity
import com.alletec.player.presentation.login.login_option.LoginOptionActivity
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class UserPlaylistTest : ScreenTest() {

    private lateinit var list: ChannelListBinding

    private fun playlistScreen(): UserPlaylistActivity {
        loadConfig()
        savedXtreamPlaylist()
        val screen = Robolectric.buildActivity(UserPlaylistActivity::class.java).setup().visible().get()
        list = bindingOf(screen)
        waitFor { rows().childCount == 1 }
        return screen
    }

    private fun rows(): RecyclerView = list.vgvPlaylist

    /** Clicks the first row once the list has laid out its current mode. */
    private fun clickFirstRow() {
        waitFor { !rows().isLayoutRequested && rows().findViewHolderForAdapterPosition(0) != null }
        rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun selectingAPlaylistMakesItCurrentAndFetchesItsContent() {
        val screen = playlistScreen()
        clickFirstRow()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(screen).component?.className)
    }

    @Test
    fun aDeletedPlaylistCanBeRestored() {
        playlistScreen()
        list.btnDeletePlaylist.performClick()
        clickFirstRow()
        assertEquals(app.getString(R.string.txt_playlist_deleted), ShadowToast.getTextOfLatestToast())
        // The screen asks for deleted playlists while the delete may still be running; reopened, it finds it.
        waitFor { count("ConnectionInfoModel WHERE deletedFromLocal != ''") == 1L }
        if (list.btnRestore.visibility != View.VISIBLE) list = bindingOf(Robolectric.buildActivity(UserPlaylistActivity::class.java).setup().visible().get())
        waitFor { list.btnRestore.visibility == View.VISIBLE }
        list.btnRestore.performClick()
        waitFor { rows().childCount == 1 && list.btnBackToPlaylist.visibility == View.VISIBLE }
        clickFirstRow()
        assertEquals(app.getString(R.string.txt_playlist_restore_successful), ShadowToast.getTextOfLatestToast())
        list.btnBackToPlaylist.performClick()
        waitFor { rows().childCount == 1 && list.btnBackToPlaylist.visibility == View.GONE }
    }

    @Test
    fun editingAPlaylistOpensItsFormWithItsValuesAndAddingOpensTheLoginOptions() {
        val screen = playlistScreen()
        list.btnEditPlaylist.performClick()
        clickFirstRow()
        val edit = nextScreen(screen)
        assertEquals(LoginActivity::class.java.name, edit.component?.className)
        assertEquals(0, edit.getIntExtra("loginType", -1))
        assertEquals(true, edit.getStringExtra("playlist_model")?.contains("\"username\":\"demo\""))
        list.infoContainer.performClick()
        assertEquals(LoginOptionActivity::class.java.name, nextScreen(screen).component?.className)
    }
}
