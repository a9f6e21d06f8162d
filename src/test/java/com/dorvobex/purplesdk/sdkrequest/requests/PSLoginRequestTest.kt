/*
 * Tests the SDK's login paths against the stub servers: Xtream, OneStream, M3U, code, PIN, MAC
 * key, device activation and QR register, plus switching between saved playlists and the login
 * screen chosen by app_mode. Successful logins are checked through their return codes,
 * PurpleSDK.connection and the saved connection rows. Refused logins must return a PSError with
 * the expected code and save nothing. Some tests change the stub's accounts JSON before logging
 * in, to add or invalidate entries.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdkrequest.SdkRequestTest
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PSLoginRequestTest : SdkRequestTest() {

    /**
     * Reads every saved connection through the base class's io helper.
     */
    private fun connections() = io { db.connectionInfoDao().getAllConnections() }

    @Test
    fun xstreamLoginSavesTheConnectionAndTheLine() {
        // A successful Xtream login answers 2.
        assertEquals(2, xstreamLogin("demo", "demo123"))
        val saved = connections().single()
        assertEquals("demo", saved.username)
        assertEquals(saved.uid, PurpleSDK.connection?.uid)
        // The line info saved for the connection reports the status "Active".
        assertEquals("Active", io { db.xstreamUserInfoDao().getXstreamUserInfo(saved.uid) }?.status)
    }

    @Test
    fun refusedLinesAnswerOnErrorAndSaveNothing() {
        // A wrong password fails with code 1.
        assertEquals(1, (xstreamLogin("demo", "wrong") as PSError).errorCode)
        // An expired line is refused as the code says: 4.
        assertEquals(4, (xstreamLogin("expired", "expired123") as PSError).errorCode)
        val oneStream = await<Any> { done ->
            PurpleSDK.oneStreamLogin("http://iptv.stand-in.test").setPlaylistName("OS").setUsername("expired").setPassword("expired123")
                .onResponse(done).onError(done).execute()
        }
        // The OneStream login refuses the same expired account with the same code, 4.
        assertEquals(4, (oneStream as PSError).errorCode)
        // Neither refusal saved a connection.
        assertTrue(connections().isEmpty())
    }

    @Test
    fun playlistAndCodeLoginsSaveTheirPlaylists() {
        val m3u = "http://iptv.stand-in.test/get.php?username=demo&password=demo123&type=m3u_plus&output=ts"
        // A successful M3U login answers 1 and makes a PLAYLIST connection current.
        assertEquals(1, await<Any> { done -> PurpleSDK.m3uLogin(m3u).setEpgUrl("").setPlaylistName("List").onResponse(done).onError(done).execute() })
        assertEquals(PSConnectionType.PLAYLIST, PurpleSDK.connection?.type)
        // The code login makes the playlist named "Code playlist" current and saves its line as
        // active.
        assertEquals(1, await<Any> { done -> PurpleSDK.codeLogin("482913").setAppName("test").onResponse(done).onError(done).execute() })
        assertEquals("Code playlist", PurpleSDK.connection?.playlistName)
        assertEquals("Active", io { db.xstreamUserInfoDao().getXstreamUserInfo(PurpleSDK.connection!!.uid) }?.status)
        assertEquals(1, await<Any> { done -> PurpleSDK.loginWithCode("730055").onResponse(done).onError(done).execute() })
        assertEquals(1, await<Any> { done -> PurpleSDK.userIdPinLogin("5550001", "2468").onResponse(done).onError(done).execute() })
        assertEquals("PIN playlist", PurpleSDK.connection?.playlistName)
        // Each of the four successful logins saved its own connection.
        assertEquals(4, connections().size)
        // A code the stub does not know fails with code 2.
        assertEquals(2, (await<Any> { done -> PurpleSDK.codeLogin("100200").onResponse(done).onError(done).execute() } as PSError).errorCode)
    }

    @Test
    fun deviceLoginsVerifyTheDevice() {
        // Adds a MAC-key entry for this device's own MAC address, valid for 30 days, with the
        // playlists copied from the first entry, so that the key "443322" can be used for a login.
        servers.accounts().getAsJsonArray("mac_keys").add(JsonObject().apply {
            addProperty("mac_address", PurpleSDK.getMacAddress())
            addProperty("mac_key", "443322")
            addProperty("expires_in_days", 30)
            add("playlists", servers.accounts().getAsJsonArray("mac_keys")[0].asJsonObject.get("playlists"))
        })
        assertEquals(1, await<Any> { done -> PurpleSDK.macKeyLogin("443322").setAppName("test").onResponse(done).onError(done).execute() })
        // The login takes its playlist name from the copied playlists.
        assertEquals("Living room", PurpleSDK.connection?.playlistName)
        // The default key of the code is no licence.
        assertEquals(10, (await<Any> { done -> PurpleSDK.macKeyLogin("1234").setAppName("test").onResponse(done).onError(done).execute() } as PSError).errorCode)
        // Activation codes: "A7K2P9" succeeds with 1, and "X1EXP0" fails with code 10, the same
        // code as the rejected MAC key.
        assertEquals(1, await<Any> { done -> PurpleSDK.activateDeviceLogin("A7K2P9").setAppName("test").onResponse(done).onError(done).execute() })
        assertEquals(10, (await<Any> { done -> PurpleSDK.activateDeviceLogin("X1EXP0").setAppName("test").onResponse(done).onError(done).execute() } as PSError).errorCode)
    }

    @Test
    fun qrRegisterKeepsTheCodeToShow() {
        // Registration answers 4 and keeps a 6-character code in the config to show.
        assertEquals(4, await<Any> { done -> PurpleSDK.qrCodeRegister().onResponse(done).onError(done).execute() })
        assertEquals(6, PurpleSDK.getConfig()!!.qrCode.length)
    }

    @Test
    fun missingCredentialIsRefusedBeforeAnyRequest() {
        var error: PSError? = null
        // The URL carries no credentials, so the builder fails before any request is made.
        PSLoginRequest.M3ULoginBuilder("http://iptv.stand-in.test/get.php", com.dorvobex.purplesdk.sdknums.PSLoginType.M3U)
            .onError { error = it }.execute()
        // That error arrives before execute() returns and carries code 6.
        assertEquals(6, error?.errorCode)
    }

    @Test
    fun switchPlaylistMakesASavedPlaylistCurrent() {
        xstreamLogin("demo", "demo123")
        val first = PurpleSDK.connection!!.uid
        xstreamLogin("soon", "soon123")
        // Switching answers 5 and makes the first connection current again.
        assertEquals(5, await<Any> { done -> PurpleSDK.switchPlaylist(first).onResponse(done).onError(done).execute() })
        assertEquals(first, PurpleSDK.connection?.uid)
    }

    @Test
    fun theConfigsAppModeChoosesTheLoginScreen() {
        // With the config as loaded, universal is set. Changing app_mode to "MacKey" or "Activate"
        // sets the matching flag.
        assertTrue(PurpleSDK.getCodeModeConfigurations().universal)
        session.config.app_mode = "MacKey"
        assertTrue(PurpleSDK.getCodeModeConfigurations().macKey)
        session.config.app_mode = "Activate"
        assertTrue(PurpleSDK.getCodeModeConfigurations().activateDevice)
    }
}
