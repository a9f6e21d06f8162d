/*
 * Runs the cloud account and cloud playlist requests of PurpleSDK against the servers
 * SdkRequestTest starts. Each test begins with empty tables, cleared prefs and a reset session. A
 * success listener passes its status code and an error listener passes its PSCloudError, so a
 * result is cast to find out which one arrived. The cloud login turns cloud sync on, which decides
 * whether an Xtream login puts its playlist in the cloud and whether uploads are accepted.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkrequest.SdkRequestTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import prefs.AppPrefs
import prefs.PrefKey

/** The user cloud: the account (PULoginRequest) and its playlists (PUPlaylistRequest). */
class CloudUserRequestTest : SdkRequestTest() {

    /**
     * Returns the status code on success or the PSCloudError itself, hence the Any result.
     */
    private fun login(email: String, password: String): Any = await { done ->
        PurpleSDK.loginCloudUser().setEmail(email).setPassword(password)
            .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
    }

    /**
     * Reads the stored access token by the key's name, giving null when none was saved.
     */
    private fun token() = AppPrefs.pref.getString(PrefKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN.name, null)

    @Test
    fun cloudLoginKeepsItsTokenAndUser() {
        assertEquals(200, login("viewer@stand-in.test", "secret1"))
        assertTrue(token()!!.isNotEmpty())
        // single() also fails if the login stored more than one user record.
        assertEquals("viewer@stand-in.test", io { db.pUserDao().getAllRecord() }.single().email)
        assertTrue(PurpleSDK.isCloudSyncOn())
    }

    @Test
    fun refusalsCarryTheServersMessage() {
        // Error 27 is the refused-login code; the same code comes back below after an account is
        // deleted.
        val wrong = login("viewer@stand-in.test", "nope") as PSCloudError
        assertEquals(27, wrong.errorCode)
        assertTrue(wrong.errorMsg!!.isNotEmpty())
        assertEquals(null, token())
        // Registering an email that already has an account is refused with a message naming the
        // email.
        val taken = await<Any> { done ->
            PurpleSDK.registerCloudUser().setFirstName("V").setLastName("V").setEmail("viewer@stand-in.test").setPassword("secret99")
                .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        } as PSCloudError
        assertTrue(taken.errorMsg!!.contains("email", ignoreCase = true))
    }

    @Test
    fun accountCallsAnswerTheirListeners() {
        assertEquals(200, await<Any> { done ->
            PurpleSDK.registerCloudUser().setFirstName("New").setLastName("User").setEmail("new@stand-in.test").setPassword("secret9")
                .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        })
        assertEquals(200, login("new@stand-in.test", "secret9"))
        assertEquals(200, await<Any> { done ->
            PurpleSDK.changePasswordCloudUser().setCurrentPassword("secret9").setNewPassword("secret10")
                .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        })
        assertEquals(200, await<Any> { done ->
            PurpleSDK.forgetPasswordCloudUser().setEmail("new@stand-in.test").onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        })
        assertEquals(200, await<Any> { done -> PurpleSDK.deleteAccountCloudUser().onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute() })
        // After the account is deleted, even the changed password is refused with the same code 27
        // as a wrong one.
        assertEquals(27, (login("new@stand-in.test", "secret10") as PSCloudError).errorCode)
    }

    @Test
    fun aLoginWithCloudSyncOnStoresThePlaylistInTheCloud() {
        login("viewer@stand-in.test", "secret1")
        // 2 is what xstreamLogin yields for a successful login.
        assertEquals(2, xstreamLogin("demo", "demo123"))
        val current = PurpleSDK.connection!!
        // With cloud sync on, the new connection carries a cloud playlistId.
        assertFalse(current.playlistId.isNullOrEmpty())
        val all = await<Any?> { done -> PurpleSDK.getAllLocalAndCloudPlayList().onSuccessResponse { _, list -> done(list) }.onErrorResponse(done).execute() }
        assertTrue((all as List<*>).filterIsInstance<ConnectionInfoModel>().any { it.playlistId == current.playlistId })
        // Deleting by playlistId and uid also removes the local row, as the lookup below returns
        // null.
        assertEquals(200, await<Any> { done ->
            PurpleSDK.deletePlayList(current.playlistId, current.uid).onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        })
        assertEquals(null, io { db.connectionInfoDao().getConnectionByUid(current.uid) })
    }

    @Test
    fun withCloudSyncOffOnlyLocalPlaylistsAreListed() {
        // Without a cloud login sync is off, so the list holds only the local playlist and an
        // upload is refused with code 34.
        xstreamLogin("demo", "demo123")
        val list = await<Any?> { done -> PurpleSDK.getAllLocalAndCloudPlayList().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() }
        assertEquals(1, (list as List<*>).size)
        val refused = await<Any> { done ->
            PurpleSDK.uploadPlaylistToCloud().setConnectionInfoModel(PurpleSDK.connection).onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        } as PSCloudError
        assertEquals(34, refused.errorCode)
    }

    @Test
    fun theCloudTakesNoMoreThanFiveLinkedPlaylists() {
        login("viewer@stand-in.test", "secret1")
        // io runs the inserts off the main thread; the six rows carry playlistIds 0 to 5 and user
        // id 1, and uploading a seventh is refused with code 6.
        io { repeat(6) { db.connectionInfoDao().insertConnectionGetUid(ConnectionInfoModel(playlistId = "$it", userId = "1")) } }
        val refused = await<Any> { done ->
            PurpleSDK.uploadPlaylistToCloud().setConnectionInfoModel(ConnectionInfoModel(playlistName = "Seventh"))
                .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        } as PSCloudError
        assertEquals(6, refused.errorCode)
    }
}
