/*
 * Adds two announcements to the stub config before it is loaded, opens the announcements screen,
 * checks that the newer one is listed first and that clicking a row opens an AnnouncementDialog.
 */
package com.alletec.player.presentation.announcement

import android.widget.TextView
import app.dialog.AnnouncementDialog
import app.ui.binding.GridScreenBinding
import com.alletec.player.presentation.ScreenTest
import com.example.purpleiptv.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class AnnouncementTest : ScreenTest() {

    private fun announcement(title: String, createdAt: String) = JsonObject().apply {
        addProperty("title", title)
        addProperty("shortDescription", "About $title")
        addProperty("createdAt", createdAt)
    }

    @Test
    fun theAnnouncementsShowNewestFirstAndOpenInADialog() {
        // They are added oldest first, so finding the newer one in the top row shows the screen
        // orders them by createdAt rather than keeping the given order.
        servers.config().add("announceArray", JsonArray().apply {
            add(announcement("Older", "2024-01-02 10:00:00"))
            add(announcement("Newer", "2024-03-04 10:00:00"))
        })
        loadConfig()
        // visible() attaches the screen to a window so the grid lays out its rows and childCount
        // can reach 2.
        val screen = Robolectric.buildActivity(AnnouncementActivity::class.java).setup().visible().get()
        val grid = bindingOf<GridScreenBinding>(screen).vgvAnnouncement
        waitFor { grid.childCount == 2 }
        assertEquals("Newer", grid.getChildAt(0).findViewById<TextView>(R.id.announcementTitle).text)
        grid.getChildAt(0).performClick()
        assertEquals(true, ShadowDialog.getLatestDialog() is AnnouncementDialog)
    }
}
