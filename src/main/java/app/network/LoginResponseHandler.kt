/*
 * Sends cloud-sync requests through Retrofit Calls run blocking inside a background scope and
 * reports each outcome to an SdkErrorListener, a success as the body String. Login is the one
 * request whose success is processed first. parseLoginResponse builds a PUserModel, keeps a
 * non-empty token in AppPrefs and inserts the user into PSDatabase. Only after those steps is the
 * raw string forwarded on Main.
 */
package app.network

import prefs.AppPrefs
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import remote.api.CloudSyncApi
import callbacks.SdkErrorListener
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import okhttp3.ResponseBody
import retrofit2.Call
import exceptions.NetworkException
import util.ErrorBodyParser

/**
 * Parses a login response, stores the access token and hands the [PUserModel] to a background
 * coroutine. If parsing fails, the raw string is passed straight back.
 */
internal class LoginResponseHandler(
    val psApiInterface: CloudSyncApi,
    private val psDataBase: PSDatabase,
) {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope and the other requests in
     * it. Dispatchers.IO suits the blocking execute calls in send.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Logs the user in; the answer is parsed (token and user kept) before [callback] hears of it. */
    fun userLogin(url: String, params: Map<String, String>, callback: SdkErrorListener) =
        post(url, params, object : SdkErrorListener {
            override fun onSdkError(t: Throwable) = callback.onSdkError(t)
            // The cast holds because send passes body.string(). The caller's callback is wrapped
            // in StringResponseForwarder and is reached only from parseLoginResponse.
            override fun onSdkResponse(o: Any?) = parseLoginResponse(o as String, StringResponseForwarder(callback))
        })

    /**
     * This method and the next two map straight onto post, so their callers get the raw body
     * String without any login parsing.
     */
    fun changePassword(url: String, params: Map<String, String>, callback: SdkErrorListener) = post(url, params, callback)

    fun forgotPassword(url: String, params: Map<String, String>, callback: SdkErrorListener) = post(url, params, callback)

    fun activateDevice(url: String, params: Map<String, String>, callback: SdkErrorListener) = post(url, params, callback)

    fun addDevice(url: String, addDeviceModel: AddDeviceModel, callback: SdkErrorListener) {
        // Unlike post, this sends an AddDeviceModel body instead of form params, but it still runs
        // on scope.
        scope.launch { send(psApiInterface.addDevice(url, addDeviceModel), callback) }
    }

    fun deleteDevice(url: String, callback: SdkErrorListener) {
        scope.launch { send(psApiInterface.deleteSyncItem(url), callback) }
    }

    /** A GET answered on the calling coroutine. */
    fun get(url: String, callback: SdkErrorListener) = send(psApiInterface.getSyncItems(url), callback)

    /** A form POST: the body as a String, or the server's error message. */
    private fun post(url: String, params: Map<String, String>, callback: SdkErrorListener) {
        scope.launch { send(psApiInterface.postSyncItems(url, params), callback) }
    }

    /**
     * execute blocks the current thread. Launched callers run it on IO, but get calls it directly
     * and blocks whichever thread calls get.
     */
    private fun send(call: Call<ResponseBody>, callback: SdkErrorListener) {
        try {
            val response = call.execute()
            // A body is reported as text. Otherwise the error body and the HTTP status code go to
            // ErrorBodyParser. When both are null, no callback fires.
            response.body()?.use { callback.onSdkResponse(it.string()) }
                ?: response.errorBody()?.use { callback.onSdkError(ErrorBodyParser.parse(it, response.code())) }
        } catch (e: Exception) {
            // Every exception caught here is rewrapped as a NetworkException that carries only its
            // message.
            callback.onSdkError(NetworkException(e.message))
        }
    }

    fun parseLoginResponse(responseString: String, onResponse: StringResponseForwarder) {
        try {
            val root = JSONObject(responseString)
            // A missing `data` or `user` falls back to an empty JSONObject, so each opt call below
            // returns its default instead of throwing. For example, an absent user_type gives 0
            // and an absent email gives an empty string.
            val data = root.optJSONObject("data") ?: JSONObject()
            val user = data.optJSONObject("user") ?: JSONObject()

            val token = data.optString("token")
            val userId = user.optString("user_id")
            val customerId = user.optString("customer_id")
            val userType = user.optInt("user_type")
            val firstName = user.optString("first_name")
            val lastName = user.optString("last_name")
            val email = user.optString("email")
            val profilePicture = user.optString("profile_picture")
            val phoneNo = user.optString("phone_no")
            val credits = user.optInt("credits")
            val unlimitedCredits = user.optInt("unlimited_credits")
            // Flags arrive as integers. Only 1 counts as true, so 0, 2 or a missing key all give
            // false.
            val isUnlimitedCredit = user.optInt("is_unlimited_credit") == 1
            val creditExpireDate = user.optString("credit_expire_date")
            val trialExpire = user.optString("trial_expire")
            val lastLogin = user.optString("last_login")
            val status = user.optInt("status")
            val isVerified = user.optInt("is_verified") == 1
            val isMultiDns = user.optInt("is_multi_dns") == 1
            val addedBy = user.optString("added_by")
            val createdAt = user.optString("created_at")
            val updatedAt = user.optString("updated_at")
            val deletedAt = user.optString("deleted_at")

            val model = PUserModel(
                token, userId, customerId, userType, firstName, lastName, email, profilePicture, phoneNo,
                credits, unlimitedCredits, isUnlimitedCredit, creditExpireDate, trialExpire, lastLogin,
                status, isVerified, isMultiDns, addedBy, createdAt, updatedAt, deletedAt,
            )

            // optString returns an empty string for an absent token. This check skips that case,
            // leaving any stored token unchanged.
            model.token?.takeIf { it.isNotEmpty() }?.let {
                AppPrefs.prefEditor.putString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", it)
                AppPrefs.prefEditor.commit()
            }

            // launch returns at once, so parseLoginResponse ends before the insert. The caller
            // hears of success on Main only after insertUser completes.
            scope.launch {
                psDataBase.pUserDao().insertUser(model)
                withContext(Dispatchers.Main) {
                    onResponse.invoke(responseString)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When parsing fails, for example because responseString is not JSON, nothing is
            // inserted and the raw string is forwarded at once on the calling thread rather than
            // on Main.
            onResponse.invoke(responseString)
        }
    }
}
