/*
 * Runs a user's cloud playlist work: listing playlists merged with local connections, uploading a
 * stored connection as a cloud playlist, and deleting one. Each nested builder collects listeners
 * and, on execute, makes a fresh PUPlaylistRequest, copies the listeners into it and starts one
 * operation. The request resolves its API repository and database lazily, does database work on
 * its own dbScope, and posts results to the success listener through launchOnMain. The request
 * copies the listeners during execute, so listeners set after that are not seen.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import androidx.room.RoomSQLiteQuery
import callbacks.SdkErrorListener
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudPlaylistRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.PlaylistRequestParams
import app.network.ApiRepository
import util.addPlaylistUrl
import app.util.safeLet
import org.koin.core.component.KoinComponent

class PUPlaylistRequest : KoinComponent {

    /**
     * Created through PlaylistCloudApiProvider on first access only.
     */
    internal val pSCloudPlaylistApiRepository: ApiRepository by lazy(PlaylistCloudApiProvider(this))
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches on this
     * request still run, and Default keeps database work off the main thread.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal val psDatabase: PSDatabase by lazy(PsDatabaseProvider(this))
    @JvmField internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * Gets 200 with the connection list after a listing, and 200 with an empty string after a
     * local delete.
     */
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null

    /**
     * Needs both a credential and a uid. When safeLet yields null, no sync action runs, and the
     * error listener gets code 6 at once on the caller's thread.
     */
    private fun deletePlaylistCloudUser(params: PlaylistRequestParams) {
        safeLet(
            params.credential,
            params.uid,
            DeletePlaylistSyncAction(this, params)
        ) ?: invokeError("Do not forget to pass required credential")
    }

    /**
     * With cloud sync off, no credential is needed and only local connections are listed. With
     * sync on, a missing credential ends in error 6 and nothing is listed.
     */
    private fun getPlaylistCloudUser(params: PlaylistRequestParams) {
        if (PurpleSDK.isCloudSyncOn())
            params.credential?.let(GetPlaylistCloudUserAction(this))
                ?: invokeError("Do not forget to pass required credential")
        else
            fetchLocalAndCloudConnection(emptyList())
    }

    /**
     * Reports code 6 synchronously, on whatever thread called.
     */
    private fun invokeError(message: String) {
        hErrorListener?.invoke(PSCloudError(IllegalStateException(message), 6, message))
    }

    private fun successListenerCall(status: Int) {
        hSuccessListener?.invoke(status, "")
    }

    /**
     * This returns before the row is deleted; the success listener hears of it on main.
     */
    fun deletePlaylistFromLocal(uid: Long, playlistId: String?) {
        dbScope.launch {
            // The row is matched on both uid and playlistId.
            psDatabase.connectionInfoDao().deletePlaylist(uid, playlistId)
            launchOnMain { successListenerCall(200) }
        }
    }

    /**
     * The upload needs cloud sync on and an acceptable count of linked connections. If sync is
     * off, error 34 fires at once, on the request's dbScope that execute starts it on.
     */
    private fun uploadCloudSyncUserPlaylist(params: PlaylistRequestParams) {
        if (!PurpleSDK.isCloudSyncOn()) {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("cloud sync is not activated"), 34, "cloud sync is not activated"))
            return
        }
        // If this is null, no login type matches below and the form sent is empty.
        val connectionInfo = params.connectionInfoModel
        // Counts the stored connections that are already linked to a cloud playlist and user
        val connectionInfoDao = psDatabase.connectionInfoDao()
        // Has no bind arguments. The query is acquired from Room's pool and must be released,
        // which the finally block below does.
        val countQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
            0
        )
        // Room's check that this blocking query is not running inside a suspending transaction.
        connectionInfoDao.database.assertNotSuspendingTransaction()
        val cursor = connectionInfoDao.database.query(countQuery)
        // Runs on dbScope, off the main thread. The cursor and query are released even if reading throws,
        // and an empty result counts as 0.
        val subUserConnectionsCount = try {
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            countQuery.release()
        }
        // Up to five linked connections may exist before this upload: a count of 5 proceeds, and a
        // count of 6 reports error 6. Unlike error 34, this error reaches the listener on main.
        if (subUserConnectionsCount > 5L) {
            dbScope.launch {
                launchOnMain {
                    hErrorListener?.invoke(
                        PSCloudError(
                            IllegalStateException("User have more than 5 accounts, Please remove to add."),
                            6,
                            "User have more than 5 accounts, Please remove to add."
                        )
                    )
                }
            }
            return
        }
        // Fields follow the login type's name. DNS_LOGIN and LOGIN_WITH_CODE send the same fields
        // under the DNS_LOGIN type, and any other name gives an empty map. Values pass through
        // string templates, so a null field is sent as the text null.
        val data = when (connectionInfo?.loginType?.name) {
            "XSTREAM" -> mutableMapOf(
                "type" to AddPlaylistType.XSTREAM.type,
                "playlist_name" to "${connectionInfo?.playlistName}",
                "username" to "${connectionInfo?.username}",
                "password" to "${connectionInfo?.password}",
                "dns" to "${connectionInfo?.domainUrl}",
            )

            "M3U" -> mutableMapOf(
                "type" to AddPlaylistType.M3U.type,
                "playlist_name" to "${connectionInfo?.playlistName}",
                "m3u_url" to "${connectionInfo?.domainUrl}"
            )

            "DNS_LOGIN",
            "LOGIN_WITH_CODE" -> mutableMapOf(
                "type" to AddPlaylistType.DNS_LOGIN.type,
                "playlist_name" to "${connectionInfo?.playlistName}",
                "username" to "${connectionInfo?.username}",
                "password" to "${connectionInfo?.password}",
                "dns" to "${connectionInfo?.domainUrl}",
            )

            else -> mutableMapOf()
        }
        // reseller_code is added only when present, for every login type including the empty-map
        // case.
        connectionInfo?.resellerCode?.let { data["reseller_code"] = it }
        pSCloudPlaylistApiRepository.addPlaylist(
            url = addPlaylistUrl(PurpleSDK.getPurpleUserBaseUrl()),
            params = data,
            callback = object : SdkErrorListener {
                override fun onSdkError(failureCause: Throwable) {
                    // Request failures are reported with code 1 and their original cause.
                    hErrorListener?.invoke(PSCloudError(failureCause, 1))
                }

                override fun onSdkResponse(response: Any?) {
                    // The reply and the connection model are passed to
                    // PlaylistLoginResponseHandler, constructed on dbScope rather than on the
                    // callback's thread.
                    dbScope.launch {
                        PlaylistLoginResponseHandler(response, connectionInfo, this@PUPlaylistRequest)
                    }
                }
            }
        )
    }

    /**
     * Called by getPlaylistCloudUser and GetPlaylistCloudUserCallback. The list is empty when sync
     * is off or the cloud call failed, and the DAO combines it with stored connections before the
     * result goes to the success listener on main with status 200.
     */
    fun fetchLocalAndCloudConnection(response: List<Playlist>?) {
        dbScope.launch {
            val connections = psDatabase.connectionInfoDao().getLocalAndCloudConnections(response)
            launchOnMain {
                hSuccessListener?.invoke(200, connections)
            }
        }
    }

    /**
     * Every setter is optional, and execute returns at once, so the outcome arrives only through
     * the listeners.
     */
    class UploadPlaylistCloudUserBuilder : PCloudPlaylistRequestBuilder {
        private var connectionInfoModel: ConnectionInfoModel? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onSuccessResponse(listener: ((Int, Any?) -> Unit)): UploadPlaylistCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: ((PSCloudError) -> Unit)): UploadPlaylistCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        fun setConnectionInfoModel(connectionInfoModel: ConnectionInfoModel?): UploadPlaylistCloudUserBuilder {
            this.connectionInfoModel = connectionInfoModel
            return this
        }

        fun execute() {
            val params = PlaylistRequestParams()
            params.connectionInfoModel = this.connectionInfoModel
            // A new request per execute gives each run its own scope, repository and database
            // handle.
            val uploadPlaylistCloudUserReq = PUPlaylistRequest()
            uploadPlaylistCloudUserReq.hSuccessListener = this.hSuccessListener
            uploadPlaylistCloudUserReq.hErrorListener = this.hErrorListener
            // Started on dbScope because the upload runs a blocking count query before any network
            // call.
            uploadPlaylistCloudUserReq.dbScope.launch { uploadPlaylistCloudUserReq.uploadCloudSyncUserPlaylist(params) }
        }
    }

    class GetPlaylistCloudUserBuilder : PCloudPlaylistRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onSuccessResponse(listener: ((Int, Any?) -> Unit)): GetPlaylistCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: ((PSCloudError) -> Unit)): GetPlaylistCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Runs on the caller's thread. The sync check and any error 6 happen synchronously, while
         * the merged list arrives later on main.
         */
        fun execute() {
            val params = PlaylistRequestParams()
            val getPlaylistCloudUserReq = PUPlaylistRequest()
            getPlaylistCloudUserReq.hSuccessListener = this.hSuccessListener
            getPlaylistCloudUserReq.hErrorListener = this.hErrorListener
            getPlaylistCloudUserReq.getPlaylistCloudUser(params)
        }
    }

    /**
     * Takes the playlist id, which may be null, and the user id that the local delete matches on.
     */
    class DeletePlaylistCloudUserBuilder(private var playlistId: String?, uId: Long) :
        PCloudPlaylistRequestBuilder {
        private var uId: Long? = uId
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onSuccessResponse(listener: ((Int, Any?) -> Unit)): DeletePlaylistCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: ((PSCloudError) -> Unit)): DeletePlaylistCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * deletePlaylistCloudUser reports error 6 synchronously when a required value is missing
         * from these params.
         */
        fun execute() {
            val params = PlaylistRequestParams().apply {
                playlistId = this@DeletePlaylistCloudUserBuilder.playlistId
                uid = this@DeletePlaylistCloudUserBuilder.uId
            }
            val uploadPlaylistCloudUserReq = PUPlaylistRequest()
            uploadPlaylistCloudUserReq.hSuccessListener = this.hSuccessListener
            uploadPlaylistCloudUserReq.hErrorListener = this.hErrorListener
            uploadPlaylistCloudUserReq.deletePlaylistCloudUser(params)
        }
    }
}
