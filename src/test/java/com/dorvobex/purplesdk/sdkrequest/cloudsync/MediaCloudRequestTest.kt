/*
 * Tests the media cloud against the stub servers: the media login and its stored access token, the
 * profile lifecycle (create, list, open, rename, delete), favourite sync, and cloud history that
 * depends on the purchase flag. Most tests start with profile(), which runs its logins in a fixed
 * order. The media login stores the token in AppPrefs, the playlist login sets
 * PurpleSDK.connection, and the created profile ends up in session.activeProfile. The later
 * favourite, history and local-row checks read all three. Each SDK call is bridged through await,
 * so a test gets back either the success value or the error object.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkrequest.SdkRequestTest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import prefs.AppPrefs
import prefs.PrefKey

/** The media cloud: its user, the profiles, favourites and history. */
class MediaCloudRequestTest : SdkRequestTest() {

    /**
     * Returns whatever reaches done: the success code, or the PSCloudError passed to
     * onErrorResponse. Callers cast it to whichever one they expect.
     */
    private fun mediaLogin(user: String, password: String): Any = await { done ->
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName(user).setPassword(password)
            .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
    }

    /** A user cloud login (cloud sync on), a playlist, the media login and one profile made active. */
    private fun profile(): UserProfileModel {
        // The result of the cloud user login is discarded; only its side effects matter to the
        // steps that follow.
        await<Any> { done -> PurpleSDK.loginCloudUser().setEmail("viewer@stand-in.test").setPassword("secret1").onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() }
        // Runs before the profile is created because setRequiredParams reads
        // PurpleSDK.connection!!.playlistId, which throws if no connection is set.
        xstreamLogin("demo", "demo123")
        mediaLogin("family", "family1")
        // If the create fails, the cast to UserProfileModel throws a ClassCastException, so the
        // test stops here. "Kids" is the name checked after listing, and "1111" is the value later
        // passed to AccessProfile.
        val created = await<Any?> { done ->
            PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder()
                .setRequiredParams(PurpleSDK.connection!!.playlistId, "Kids", "1111", "fox", "2222", null)
                .onSuccessResponse { _, p -> done(p) }.onErrorResponse(done).execute()
        } as UserProfileModel
        // The favourite check reads session.activeProfile!!.uid and the history POST reads its
        // profileId, so both depend on this assignment.
        session.activeProfile = created
        return created
    }

    @Test
    fun mediaLoginKeepsItsTokenAndAWrongOneIsRefused() {
        // A successful media login reports code 1.
        assertEquals(1, mediaLogin("family", "family1"))
        // The token must be stored under PS_KEY_MEDIA_M_ACCESS_TOKEN and must not be empty; if it
        // is missing, the !! throws.
        assertTrue(AppPrefs.pref.getString(PrefKey.PS_KEY_MEDIA_M_ACCESS_TOKEN.name, null)!!.isNotEmpty())
        // A wrong password goes through onErrorResponse, and the PSCloudError it delivers carries
        // errorCode 30.
        assertEquals(30, (mediaLogin("family", "wrong1") as PSCloudError).errorCode)
    }

    @Test
    fun profilesAreCreatedInTheCloudAndListed() {
        val created = profile()
        assertTrue(created.profileId!!.isNotEmpty())
        val listed = await<Any?> { done -> PurpleSDK.getAllProfilesMMUser().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() }
        // The listed profile must match on both id and name, so a profile with the same id but
        // another name does not pass.
        assertTrue((listed as List<*>).filterIsInstance<UserProfileModel>().any { it.profileId == created.profileId && it.profileName == "Kids" })
        val opened = await<Any?> { done ->
            PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder().setRequiredParams(created.profileId, "1111")
                .onSuccessResponse { code, _ -> done(code) }.onErrorResponse(done).execute()
        }
        // Opening the profile with the id it was created with and "1111" answers 200.
        assertEquals(200, opened)
    }

    @Test
    fun favouritesGoToTheCloudAndHistoryWaitsForThePurchase() {
        profile()
        // Marks movie "201" as a favourite in the cloud; the success code is 200.
        assertEquals(200, await<Any> { done ->
            PurpleSDK.updateFavourite().setRequiredParams(PSContentType.MOVIE, "201", true).onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute()
        })
        val favourites = await<Any?> { done -> PurpleSDK.fetchFavouritesFromCloud().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() }
        // The cloud lists exactly one favourite, the one just added.
        assertEquals(1, (favourites as List<*>).size)
        // The update also writes a local row. single() requires exactly one row for this
        // connection and profile, and that row's favourite flag must be true.
        assertTrue(io { db.userDataDao().getAll(PurpleSDK.connection!!.uid, session.activeProfile!!.uid) }.single().favourite)
        // Cloud history is premium: nothing is fetched until the purchase.
        PurpleSDK.setPurchasedStatus(false)
        // Without the purchase, the history fetch answers with an empty list rather than an error.
        assertEquals(emptyList<Any>(), await<Any?> { done -> PurpleSDK.fetchHistoryFromCloud().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() })
        PurpleSDK.setPurchasedStatus(true)
        // Writes a watched entry straight to the stub's /mm/history endpoint, bypassing the SDK,
        // so that a fetch has something to return.
        val watched = java.net.URL(servers.baseUrl() + "/mm/history").openConnection() as java.net.HttpURLConnection
        watched.requestMethod = "POST"
        watched.doOutput = true
        // Authorizes the request with the media token saved by the media login; without that token
        // the header would read "Bearer null".
        watched.setRequestProperty("Authorization", "Bearer " + AppPrefs.pref.getString(PrefKey.PS_KEY_MEDIA_M_ACCESS_TOKEN.name, null))
        // The form-encoded body ties the entry to the active profile's cloud id: movie "202" at
        // progress 40.
        watched.outputStream.write("profile_id=${session.activeProfile!!.profileId}&content_type=movie&content_id=202&progress=40".toByteArray())
        // 201 confirms that the stub created the entry.
        assertEquals(201, watched.responseCode)
        // After the purchase, the fetch returns the one entry posted above.
        assertEquals(1, (await<Any?> { done -> PurpleSDK.fetchHistoryFromCloud().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() } as List<*>).size)
        // The fetched entry is also stored locally as one HistoryModel row.
        assertEquals(1L, count("HistoryModel"))
    }

    @Test
    fun profileEditsReachTheCloudAndTheLocalRow() {
        val created = profile()
        // Fetches the profile list again on each call and picks the one profile with the created
        // id; single throws if there is none or more than one.
        fun local() = (await<Any?> { done -> PurpleSDK.getAllProfilesMMUser().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() } as List<*>)
            .filterIsInstance<UserProfileModel>().single { it.profileId == created.profileId }
        val row = local()
        assertEquals(200, await<Any> { done ->
            PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder().setRequiredParams(created.profileId, "Teens", row.uid)
                .onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute()
        })
        // A fresh listing must show the new name, so the rename reached the list that
        // getAllProfilesMMUser returns.
        assertEquals("Teens", local().profileName)
        assertEquals(200, await<Any> { done ->
            PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder().setRequiredParams(created.profileId, row.uid)
                .onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute()
        })
        val left = await<Any?> { done -> PurpleSDK.getAllProfilesMMUser().onSuccessResponse { _, l -> done(l) }.onErrorResponse(done).execute() } as List<*>
        // After the delete, no listed profile has the created id.
        assertTrue(left.filterIsInstance<UserProfileModel>().none { it.profileId == created.profileId })
    }
}
