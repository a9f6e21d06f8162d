package app.sync

import app.network.PsRepository
import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.network.DnsInfoModel
import errors.SdkAuthError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import login.ConnectionBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.AppPrefs
import sdkerror.ApiException
import session.PsDataSession
import java.io.InputStream
import java.net.URLEncoder
import util.ErrorBodyParser

/**
 * Turns the answers of the login servers into saved connections. A saved login becomes the
 * session's current connection (and the stored one); callbacks get the request's status codes:
 * -1 (provider login saved) or 1 (code login saved), else the error code.
 */
class AuthDataSource : KoinComponent {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val psData: PsDataSession by inject()
    val database: PSDatabase by inject()
    private val repository: PsRepository by inject()
    private val client: OkHttpClient by inject()

    /** XSTREAM, ONESTREAM and DNS logins: the provider's account answer decides. */
    fun authenticate(builder: ConnectionBuilder, callback: (Int) -> Unit) {
        repository.login(builder, object : SdkCallback {
            override fun onSdkResponse(o: Any?) {
                scope.launch { callback(saveLogin(o as? String, builder)) }
            }

            override fun onSdkError(t: Throwable) = callback(errorCode(t))
            override fun onSdkToken(token: String) {
                builder.token = token
            }

            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
            override fun onSdkResponseInInputStream(inputStream: InputStream) {}
            override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
            override fun onSdkVpnResponse(vpn: VpnModel) {}
        })
    }

    /** Wrong credentials give 1, an expired line 4, a server that can't be reached 3. */
    fun errorCode(t: Throwable) = when {
        t is SdkAuthError -> 4
        t is ApiException && t.code in 400..499 -> 1
        else -> 3
    }

    /**
     * An Xtream account answer: `user_info.auth` must be 1 and the line Active (an expired line
     * is refused with 4). The connection and the line's user info are saved.
     */
    suspend fun saveLogin(body: String?, builder: ConnectionBuilder): Int {
        val user = userInfo(body) ?: return 2
        accountError(user)?.let { return it }
        val model = ConnectionInfoModel(
            uid = if (builder.updatePlaylist) builder.uid else 0,
            type = if (builder.loginType == PSLoginType.ONESTREAM) PSConnectionType.ONESTREAM else PSConnectionType.PORTAL,
            playlistName = builder.playlistName,
            domainUrl = builder.url,
            username = builder.username,
            password = builder.password,
            resellerCode = builder.resellerCode,
            playlistId = builder.playlistId,
            playlistType = if (builder.loginType == PSLoginType.ONESTREAM) PSPlaylistType.ONESTREAM else PSPlaylistType.XSTREAM,
            loginType = builder.loginType ?: PSLoginType.XSTREAM,
        )
        saveCurrent(model)
        saveUserInfo(model, user)
        return -1
    }

    fun userInfo(body: String?): JSONObject? = try {
        JSONObject(body ?: "").getJSONObject("user_info")
    } catch (e: Exception) {
        null
    }

    /** Wrong credentials 1, a line that is not Active (expired) 4, else null. */
    fun accountError(user: JSONObject): Int? = when {
        user.optInt("auth") != 1 -> 1
        user.optString("status") != "Active" -> 4
        else -> null
    }

    suspend fun saveUserInfo(model: ConnectionInfoModel, user: JSONObject) {
        database.xstreamUserInfoDao().insert(
            XstreamUserInfoModel(
                connectionId = model.uid,
                username = user.optString("username"),
                status = user.optString("status"),
                expiryDate = user.optString("exp_date"),
                isTrial = user.optString("is_trial"),
                activeConnections = user.optString("active_cons"),
                createdAt = user.optString("created_at"),
                maxConnection = user.optString("max_connections"),
            )
        )
    }

    /** Switch: the saved playlist [uid] is handed to [callback] (null when there is none). */
    suspend fun switchPlaylistAuthorized(uid: Long, callback: (ConnectionInfoModel?) -> Unit) {
        callback(database.connectionInfoDao().getConnectionByUid(uid))
    }

    /** M3U login: the URL must answer with an M3U playlist (-1); refused 1, not a playlist 2, unreachable 3. */
    fun checkPlaylist(url: String): Int = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            when {
                !response.isSuccessful -> 1
                response.body?.source()?.readUtf8Line()?.trim()?.startsWith("#EXTM3U") == true -> -1
                else -> 2
            }
        }
    } catch (e: Exception) {
        3
    }

    /** Verify answer of a MAC key or activation code: `{"status":true|false,"message"}`; a refused code is 10. */
    fun parse(body: String, callback: (Int) -> Unit) {
        callback(if (JSONObject(body).optBoolean("status")) 1 else 10)
    }

    /**
     * A code, QR, PIN or device answer: `{"status":true,"playlists":[{playlist_name, type, url,
     * username, password, epg_url}]}`. Every playlist is saved; the first becomes current. An Xtream
     * playlist keeps its line's account answer (codeLoginData) and user info.
     */
    suspend fun savePlaylists(body: String?, builder: ConnectionBuilder, callback: (Int) -> Unit) {
        val json = try {
            JSONObject(body ?: "")
        } catch (e: Exception) {
            return callback(2)
        }
        if (!json.optBoolean("status")) return callback(2)
        val playlists = json.optJSONArray("playlists")
        for (i in (playlists?.length() ?: 0) - 1 downTo 0) {
            val p = playlists!!.getJSONObject(i)
            val m3u = p.optString("type") == "m3u"
            val account = if (m3u) null else try {
                repository.fetchText(
                    ErrorBodyParser.baseUrlOf(p.optString("url")) + "?username=" + URLEncoder.encode(p.optString("username"), "UTF-8") +
                        "&password=" + URLEncoder.encode(p.optString("password"), "UTF-8")
                )
            } catch (e: Exception) {
                null
            }
            val model =
                ConnectionInfoModel(
                    type = if (m3u) PSConnectionType.PLAYLIST else PSConnectionType.PORTAL,
                    playlistName = p.optString("playlist_name"),
                    domainUrl = p.optString("url"),
                    username = p.optString("username").takeIf { !m3u },
                    password = p.optString("password").takeIf { !m3u },
                    epgUrl = p.optString("epg_url").takeIf { it.isNotEmpty() },
                    loginCode = builder.code,
                    codeLoginData = account ?: body,
                    playlistType = if (m3u) PSPlaylistType.M3U else PSPlaylistType.XSTREAM,
                    loginType = builder.loginType ?: PSLoginType.DEFAULT,
                )
            saveCurrent(model)
            userInfo(account)?.let { saveUserInfo(model, it) }
        }
        callback(1)
    }

    suspend fun saveCurrent(model: ConnectionInfoModel) {
        model.uid = database.connectionInfoDao().upsertConnectionGetUid(model, true)
        psData.connectionInfo = model
        AppPrefs.saveConnectionModel(model)
    }
}
