/*
 * Exercises the saved-playlist screen: picking a playlist, deleting and restoring one, editing it
 * and adding another. playlistScreen() loads the config, saves one Xtream playlist, shows the
 * activity and stores its binding in list. rows() and clickFirstRow() read that binding, so
 * playlistScreen() or reopen() must run before them. Deletion is checked both on screen and in the
 * ConnectionInfoModel table, where a non-empty deletedFromLocal marks a playlist taken off the
 * list.
 */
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
        // visible() attaches the window, so the RecyclerView lays out its rows and childCount
        // counts them.
        val screen = Robolectric.buildActivity(UserPlaylistActivity::class.java).setup().visible().get()
        list = bindingOf(screen)
        waitFor { rows().childCount == 1 }
        return screen
    }

    private fun rows(): RecyclerView = list.vgvPlaylist

    /** Clicks the first row once the list has laid out its current mode, and gives back that row. */
    private fun clickFirstRow(): View {
        // The wait also requires that no layout is pending, so the holder at position 0 is bound
        // for the mode the list shows now.
        waitFor { !rows().isLayoutRequested && rows().findViewHolderForAdapterPosition(0) != null }
        // The !! holds because the wait above ends only once position 0 has a holder.
        return rows().findViewHolderForAdapterPosition(0)!!.itemView.apply { performClick() }
    }

    @Test
    fun selectingAPlaylistMakesItCurrentAndFetchesItsContent() {
        val screen = playlistScreen()
        clickFirstRow()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(screen).component?.className)
    }

    private fun reopen() {
        list = bindingOf(Robolectric.buildActivity(UserPlaylistActivity::class.java).setup().visible().get())
    }

    @Test
    fun aDeletedPlaylistStaysOutOfTheListUntilRestored() {
        playlistScreen()
        // Switches the screen into delete mode, so the next row click deletes instead of
        // selecting.
        list.btnDeletePlaylist.performClick()
        // A second tap on the row while it is being removed does nothing.
        clickFirstRow().performClick()
        assertEquals(app.getString(R.string.txt_playlist_deleted), ShadowToast.getTextOfLatestToast())
        waitFor { count("ConnectionInfoModel WHERE deletedFromLocal != ''") == 1L }
        // Opened again, the screen lists no playlist and offers Restore.
        reopen()
        // The list shows once loaded, and Restore then once the deleted playlists come back.
        waitFor { rows().visibility == View.VISIBLE && list.btnRestore.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.txtNoPlaylist.visibility)
        // A missing adapter counts as an empty list.
        assertEquals(0, rows().adapter?.itemCount ?: 0)
        list.btnRestore.performClick()
        // Restore mode lists the deleted playlists and shows the way back to the normal list.
        waitFor { rows().childCount == 1 && list.btnBackToPlaylist.visibility == View.VISIBLE }
        clickFirstRow()
        assertEquals(app.getString(R.string.txt_playlist_restore_successful), ShadowToast.getTextOfLatestToast())
        waitFor { count("ConnectionInfoModel WHERE deletedFromLocal != ''") == 0L }
        reopen()
        waitFor { rows().childCount == 1 }
    }

    @Test
    fun editingAPlaylistOpensItsFormWithItsValuesAndAddingOpensTheLoginOptions() {
        val screen = playlistScreen()
        list.btnEditPlaylist.performClick()
        clickFirstRow()
        val edit = nextScreen(screen)
        assertEquals(LoginActivity::class.java.name, edit.component?.className)
        // loginType 0 and a playlist_model JSON carrying the saved username show that the form
        // opens prefilled for this playlist.
        assertEquals(0, edit.getIntExtra("loginType", -1))
        assertEquals(true, edit.getStringExtra("playlist_model")?.contains("\"username\":\"demo\""))
        list.infoContainer.performClick()
        assertEquals(LoginOptionActivity::class.java.name, nextScreen(screen).component?.className)
    }
}
