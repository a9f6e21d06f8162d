package util

import okhttp3.ResponseBody
import org.json.JSONObject
import sdkerror.ApiException
import java.security.MessageDigest

/**
 * The server addresses of the SDK's requests, and the error answers of those servers turned into
 * exceptions that carry the server's own message.
 */
class ErrorBodyParser {
    companion object {
        const val SIGNATURE_HEADER = "X-Signature"

        /** The message of an error answer: `message`, `errors.message`, the first `errors.<field>[0]`, or `msg`. */
        fun message(text: String?): String? = try {
            val json = JSONObject(text ?: "")
            val errors = json.optJSONObject("errors")
            errors?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: json.optString("message").takeIf { it.isNotEmpty() }
                ?: errors?.keys()?.asSequence()?.firstNotNullOfOrNull { errors.optJSONArray(it)?.optString(0) }
                ?: json.optString("msg").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }

        fun parse(body: ResponseBody, code: Int = 0): Throwable {
            val text = body.string()
            return ApiException(message(text) ?: text, code)
        }

        fun toException(response: okhttp3.Response): Throwable =
            ApiException(message(response.body?.string()) ?: response.message, response.code)

        /** Lower-case hex SHA-256 of "url|id|pin": the header the login server checks on id + PIN calls. */
        fun signature(url: String, id: String, pin: String): String =
            MessageDigest.getInstance("SHA-256").digest("$url|$id|$pin".toByteArray())
                .joinToString("") { "%02x".format(it) }

        /** "http://host:port/" of a server URL the user typed, with or without a path. */
        fun serverOf(url: String): String {
            val withScheme = if (url.contains("://")) url else "http://$url"
            return withScheme.trimEnd('/').removeSuffix("/player_api.php") + "/"
        }

        fun baseUrlOf(url: String) = serverOf(url) + "player_api.php"
        fun oneStreamLoginUrl(url: String) = serverOf(url) + "os/auth"

        // Purple user cloud, base = PurpleSDK.purpleUserBaseUrl ("<login>/api/")
        fun loginUrl(base: String) = base + "login"
        fun registerUrl(base: String) = base + "register"
        fun resetPasswordUrl(base: String) = base + "reset-password"
        fun changePasswordUrl(base: String) = base + "change-password"
        fun deleteAccountUrl(base: String) = base + "delete-account"
        fun getPlaylistUrl(base: String) = base + "playlists"
        fun deletePlaylistUrl(base: String, id: String) = base + "playlists/" + id
        fun activateDeviceUrl(base: String) = base + "activate-device"
        fun addDeviceUrl(base: String) = base + "devices"
        fun deleteDeviceUrl(base: String, id: String) = base + "devices/" + id

        // Media cloud, base = PurpleSDK.userMediaDataBaseUrl
        fun buildUrl(base: String) = base + "profiles"
        fun favouritesUrl(base: String) = base + "favourites"
        fun historyUrl(base: String) = base + "history"
        fun parentalControlUrl(base: String) = base + "parental-control"
    }
}

fun forgotPasswordUrl(base: String) = base + "forgot-password"
fun addPlaylistUrl(base: String) = base + "playlists"
