/*
 * Wraps the profile API so that each public method builds a Retrofit call, mostly by appending a
 * path such as login or profiles/<id> to the given url, and hands it to send. send executes the
 * call on the class's own IO scope and wraps the outcome in a Result. It then delivers that Result
 * to the FavouriteCallback on the main thread. A per-method read lambda converts the body, for
 * example into UserProfileModel rows or an AccessProfileModel.
 */
package app.network

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.google.gson.Gson
import exceptions.AuthException
import exceptions.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import prefs.AppPrefs
import prefs.PrefKey
import remote.api.ProfileApi
import retrofit2.Call
import util.ErrorBodyParser

class PsApiRepository(val psApiInterface: ProfileApi) {
    /**
     * The scope has its own Job, so cancelling a caller's coroutine does not cancel requests
     * started here.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Runs [call] and hands [callback], on the main thread, the answer ([read] turns the body into
     * the reply), or the server's refusal: 401 as [AuthException], others as [NetworkException],
     * with its message.
     */
    fun <T> send(call: Call<T>, callback: FavouriteCallback, read: (T?) -> Any? = { (it as? ResponseBody)?.string() ?: it }) {
        // With the default read, a ResponseBody becomes its string, and any other body type is
        // passed through unchanged.
        scope.launch {
            val reply = try {
                // execute() blocks, which is why it runs inside the IO-scoped launch.
                val response = call.execute()
                // A 2xx response with a null body still counts as success; the default read then
                // yields null for onSdkResponse.
                if (response.isSuccessful) {
                    Result.success(read(response.body()))
                } else {
                    // The parsed server message takes priority. If the error body is absent or
                    // yields no message, the HTTP status message is used.
                    val message = ErrorBodyParser.message(response.errorBody()?.string()) ?: response.message()
                    Result.failure(if (response.code() == 401) AuthException(message) else NetworkException(message))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
            // fold calls exactly one of the two callback methods per send.
            launchOnMain { reply.fold(callback::onSdkResponse, callback::onSdkError) }
        }
    }

    fun register(url: String, userName: String, password: String, callback: FavouriteCallback) =
        send(psApiInterface.saveProfileJson(url + "register", hashMapOf("username" to userName, "password" to password)), callback)

    /** The access token of a login is kept for the following calls. */
    fun login(url: String, userName: String, password: String, callback: FavouriteCallback) =
        send(psApiInterface.saveProfileJson(url + "login", hashMapOf("username" to userName, "password" to password)), callback) {
            // The body is read once and returned as the reply, since a ResponseBody can be
            // consumed only once.
            val body = it?.string()
            // An empty or non-JSON body makes JSONObject throw, and send reports that through
            // onSdkError. A missing or empty access_token only skips saving the token.
            JSONObject(body ?: "").optString("access_token").takeIf { token -> token.isNotEmpty() }?.let { token ->
                AppPrefs.prefEditor.putString(PrefKey.PS_KEY_MEDIA_M_ACCESS_TOKEN.name, token).commit()
            }
            body
        }

    /** The cloud's profiles, as UserProfileModel rows (not yet saved). */
    fun getAllProfiles(url: String, callback: FavouriteCallback) = send(psApiInterface.getAllProfiles(url), callback) { map ->
        map.orEmpty().values.flatten().map {
            // All lists in the response map are flattened into one list, and a null map gives an
            // empty list.
            UserProfileModel(
                profileId = it.profile_id, playlistId = it.playlist_id, profileName = it.profile_name, pin = it.pin,
                parentalPin = it.parental_pin, profileImage = it.profile_image, deviceId = it.device_id,
            )
        }
    }

    /**
     * Without a read lambda, the avatars reply goes through send's default conversion.
     */
    fun getAllAvatars(url: String, callback: FavouriteCallback) = send(psApiInterface.getAvatars(url), callback)

    /** A new profile; the reply is the cloud's profile as a UserProfileModel. */
    fun create(url: String, profile: UserProfileModel, callback: FavouriteCallback) = send(
        psApiInterface.createProfileJson(
            url + "profiles", hashMapOf(
                "playlist_id" to (profile.playlistId ?: ""), "profile_name" to (profile.profileName ?: ""), "pin" to (profile.pin ?: ""),
                "profile_image" to (profile.profileImage ?: ""), "parental_pin" to (profile.parentalPin ?: ""),
                "device_id" to (profile.deviceId ?: ""),
            )
        ), callback
    ) { profileOf(it, profile) }

    /**
     * Only playlist_id is sent. The reply is merged into a model holding just that playlist id, so
     * pin, parental pin and image stay null if the server omits them.
     */
    fun createDefaultProfile(url: String, playlistId: String?, callback: FavouriteCallback) = send(
        psApiInterface.createProfileJson(url + "profiles/default", hashMapOf("playlist_id" to (playlistId ?: ""))), callback
    ) { profileOf(it, UserProfileModel(playlistId = playlistId)) }

    /**
     * Each field comes from the reply with the base model as fallback. profile_id has no fallback
     * and becomes empty when missing. profile_name falls back only when the key is absent, so an
     * empty name in the reply stays empty. pin, parental_pin and profile_image fall back when
     * missing or empty. For example, reply {"profile_id":"7"} with base pin 1234 yields id 7 and
     * pin 1234.
     */
    private fun profileOf(body: ResponseBody?, base: UserProfileModel): UserProfileModel {
        val json = JSONObject(body?.string() ?: "")
        return base.copy(
            profileId = json.optString("profile_id"), profileName = json.optString("profile_name", base.profileName ?: ""),
            pin = json.optString("pin").ifEmpty { base.pin }, parentalPin = json.optString("parental_pin").ifEmpty { base.parentalPin },
            profileImage = json.optString("profile_image").ifEmpty { base.profileImage },
        )
    }

    /**
     * The four profile edits share update. Each sends a one-entry map, keyed by its own field
     * name, to profiles/<id>.
     */
    fun renameProfile(url: String, profileId: String, name: String, callback: FavouriteCallback) =
        update(url, profileId, "profile_name", name, callback)

    fun changeProfilePin(url: String, profileId: String, pin: String, callback: FavouriteCallback) =
        update(url, profileId, "new_pin", pin, callback)

    fun changeProfileParentalPin(url: String, profileId: String, pin: String, callback: FavouriteCallback) =
        update(url, profileId, "new_parental_pin", pin, callback)

    fun changeProfileImage(url: String, profileId: String, image: String, callback: FavouriteCallback) =
        update(url, profileId, "new_profile_image", image, callback)

    private fun update(url: String, profileId: String, field: String, value: String, callback: FavouriteCallback) =
        send(psApiInterface.updateProfileJson(url + "profiles/" + profileId, hashMapOf(field to value)), callback)

    fun delete(url: String, profileId: String, callback: FavouriteCallback) =
        send(psApiInterface.deleteProfile(url + "profiles/" + profileId), callback)

    fun fetchAProfileByID(url: String, profileId: String, callback: FavouriteCallback) =
        send(psApiInterface.getProfile(url + "profiles/" + profileId), callback)

    /**
     * A null pin is sent as an empty string. Gson maps the reply into AccessProfileModel and
     * returns null when the body string is null.
     */
    fun accessProfile(url: String, profileId: String, pin: String?, callback: FavouriteCallback) = send(
        psApiInterface.saveProfileJson(url + "profiles/" + profileId + "/access", hashMapOf("pin" to (pin ?: ""))), callback
    ) { Gson().fromJson(it?.string(), AccessProfileModel::class.java) }
}
