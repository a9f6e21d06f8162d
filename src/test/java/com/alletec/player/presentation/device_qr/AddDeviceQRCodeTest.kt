/*
 * Opens the device QR screen after loading the config and checks that it shows the device's MAC
 * address and an image. The test then registers that MAC with the stub accounts server and expects
 * the screen to move on to the playlists and mark the device activated.
 */
package com.alletec.player.presentation.device_qr

import app.ui.binding.DetailsBinding
import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.user_playlist.UserPlaylistActivity
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import prefs.PrefKey

class AddDeviceQRCodeTest : ScreenTest() {

    @Test
    fun theScreenShowsTheDevicesAddressAndOpensThePlaylistsOnceTheProviderActivatesIt() {
        loadConfig()
        val screen = Robolectric.buildActivity(AddDeviceQRCodeActivity::class.java).setup().get()
        val binding: DetailsBinding = bindingOf(screen)
        assertEquals(PurpleSDK.getMacAddress(), binding.nameText.text.toString())
        assertNotNull(binding.iconStart.drawable)
        // The provider registers the device; the screen's next poll finds it.
        servers.accounts().getAsJsonArray("mac_keys").add(JsonObject().apply {
            addProperty("mac_address", PurpleSDK.getMacAddress())
            addProperty("mac_key", "1234")
            addProperty("expires_in_days", 30)
            add("playlists", servers.accounts().getAsJsonArray("mac_keys")[0].asJsonObject.get("playlists"))
        })
        // nextScreen keeps running the looper, which gives the screen's polling time to see the
        // new entry.
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(screen).component?.className)
        assertTrue(AppPreferences.getBoolean(PrefKey.KEY_DEVICE_ACTIVATED))
    }
}
