/*
 * Runs media-management account and profile operations against the cloud repository and mirrors
 * profile changes into the local database. Callers use a nested builder. Its execute() copies the
 * builder's fields into a fresh RequestParams, creates a new PMediaMCloudLoginRequest, hands over
 * both listeners and calls one private entry method. Each entry method passes required values to
 * LoginGate; when the gate returns null, the error listener gets code 6, and otherwise the
 * repository call is issued with a callback holding this request. Those callbacks read the
 * listeners and call the internal local-update methods, which launch database work on an IO
 * coroutine scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMLoginRequestBuilder
import exceptions.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.network.PsApiRepository
import session.PsDataSession
import params.RequestParams
import util.ErrorBodyParser
import app.util.LoginGate
import app.util.isEmptyOrBlank

/**
 * Each instance serves one operation. A builder sets its listeners before the entry method runs,
 * and callbacks and dbScope coroutines read them afterwards.
 */
class PMediaMCloudLoginRequest:KoinComponent {
    /**
     * Every call site uses ?.invoke, so while this is null, failures are dropped without notice.
     */
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * Receives a code and a payload. The shown paths pass 200, except login, which passes 1, and
     * register, which passes 4.
     */
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    /**
     * SupervisorJob keeps one failed database job from cancelling the scope, so later launches on
     * the same request still run.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Resolved lazily from Koin on first access, so a missing binding fails at that point rather
     * than at construction.
     */
    internal val psDatabase: PSDatabase by inject()
    internal val psData: PsDataSession by inject()
    internal val pSMediaManagementCloudApiRepository: PsApiRepository by inject()

    /**
     * guardAll receives the URL, user name and password together with a lambda that sends the
     * register request with a RegisterCallback bound to this instance. A null result from guardAll
     * is reported as code 6 with a fixed message.
     */
    private fun registerMediaMUser(params: RequestParams) {
        if (LoginGate.guardAll(params.baseUrl, params.userName, params.password) { mediaUrl, userName, password ->
                pSMediaManagementCloudApiRepository.register(mediaUrl, userName, password, RegisterCallback(this))
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Uses the same gate and error as registration, but the lambda sends a login request whose
     * result LoginCallback maps.
     */
    private fun loginMediaMUser(params: RequestParams) {
        if (LoginGate.guardAll(params.baseUrl, params.userName, params.password) { mediaUrl, userName, password ->
                pSMediaManagementCloudApiRepository.login(mediaUrl, userName, password, LoginCallback(this))
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * When cloud sync is on, only baseUrl is checked, and a null one gives code 6. When sync is
     * off, no network call is made and the merge step runs with an empty cloud list.
     */
    private fun getAllProfilesMediaMUser(params: RequestParams) {
        if(PurpleSDK.isCloudSyncOn()){
            params.baseUrl?.let {
                // The fetch itself goes through getAllProfilesMediaMLambda, which always ends in
                // the local merge.
                getAllProfilesMediaMLambda(params, it)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }else{
            fetchLocalAndCloudUserProfile(emptyList())
        }
    }



    /**
     * Only baseUrl and profileName are gated. pin, parentalPin, profileImage and playlistId may be
     * null and pass through unchanged into the created model.
     */
    private fun createProfileMediaMUser(params: RequestParams) {
        if (LoginGate.guard(params.baseUrl, params.profileName) { mediaUrl, _ ->
                createProfileMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Gated on baseUrl and playlistId. The lambda ignores the checked playlistId, and
     * createDefaultProfileMediaMLambda reads it again from params.
     */
    private fun createDefaultProfileMediaMUser(params: RequestParams) {
        if (LoginGate.guard(params.baseUrl, params.playlistId) { mediaUrl, _ ->
                createDefaultProfileMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Gated on baseUrl, uId and profileName. The lambda ignores the checked values and rereads
     * everything, including profileId, from params.
     */
    private fun renameProfileMediaMUser(params: RequestParams) {
        if (LoginGate.guardAll(params.baseUrl, params.uId, params.profileName) { mediaUrl, _, _ ->
                renameProfileMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * The new PIN is sent keyed by the cloud's profileId; uId locates the local row.
     */
    private fun changeProfilePinMediaMUser(params: RequestParams) {
        // Once the gate passes, the lambda sends the PIN. Its callback then notifies the success
        // listener and launches the local PIN update, in that order.
        if (LoginGate.guardAll(params.baseUrl, params.uId, params.newPin) { mediaUrl, _, _ ->
                changeProfilePinMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Follows the same flow as the PIN change, with newParentalPin as the gated value.
     */
    private fun changeProfileParentalPinMediaMUser(params: RequestParams) {
        if (LoginGate.guardAll(params.baseUrl, params.uId, params.newParentalPin) { mediaUrl, _, _ ->
                changeParentalPinMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Follows the same flow as the PIN change, with newImage as the gated value.
     */
    private fun changeProfileImageMediaMUser(params: RequestParams) {
        if (LoginGate.guardAll(params.baseUrl, params.uId, params.newImage) { mediaUrl, _, _ ->
                updateProfileImageMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * The cloud delete is keyed by profileId, while the local delete uses both uId and profileId.
     */
    private fun deleteProfileMediaMUser(params: RequestParams) {
        // Only baseUrl and uId are gated, so profileId may still be null when the cloud delete is
        // built.
        if (LoginGate.guard(params.baseUrl, params.uId) { mediaUrl, _ ->
                deleteLocalProfileMediaMLambda(params, mediaUrl)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Unlike the other profile operations, the lambda passes the checked profileId straight to the
     * fetch instead of rereading params.
     */
    private fun getProfileByProfileIdMediaMUser(params: RequestParams) {
        if (LoginGate.guard(params.baseUrl, params.profileId) { mediaUrl, profileId ->
                fetchProfileByIdMediaMLambda(mediaUrl, profileId)
            } == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Requires only baseUrl, which GetAllAvatarBuilder fills from its constructor argument, and
     * makes no LoginGate check. The response goes to the success listener unchanged with 200.
     */
    private fun getAllAvatar(params: RequestParams) {
        params.baseUrl?.let {
            pSMediaManagementCloudApiRepository.getAllAvatars(it, object : FavouriteCallback {
                override fun onSdkError(throwable: Throwable) {
                    // Uses the same error mapping as the other cloud callbacks: NetworkException
                    // gives code 27 with its message, and anything else gives code 1.
                    if (throwable is NetworkException) {
                        hErrorListener?.invoke(
                            PSCloudError(
                                throwable,
                                27,
                                throwable.message
                            )
                        )
                    } else {
                        hErrorListener?.invoke(PSCloudError(throwable, 1))
                    }
                }
                override fun onSdkResponse(response: Any?) {
                    hSuccessListener?.invoke(200, response)
                }
                override fun onSdkToken(token: String) {
                }
            })
        }?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }



    /**
     * Collects login credentials and listeners. Each execute() call creates and runs a new
     * request, so one builder can start several logins.
     */
    class LoginMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var userName: String? = null
        /**
         * Starts non-empty, and setPassword only accepts non-blank input, so the password in
         * params is never null or blank.
         */
        private var password: String = "DEFAULT_PASSWORD_PLACEHOLDER"
        /**
         * Read once when the builder is constructed, so a later change to PurpleSDK's value does
         * not reach an existing builder.
         */
        private  var baseurl: String? = PurpleSDK.userMediaDataBaseUrl



        /**
         * Empty or blank input is ignored and keeps the previous value, which stays null until a
         * non-blank name arrives.
         */
        fun setUserName(userName: String): LoginMediaMUserBuilder {
            if (userName.isEmptyOrBlank()) return this
            this.userName = userName
            return this
        }


        /**
         * Like setUserName, a blank value leaves the stored password unchanged rather than
         * clearing it.
         */
        fun setPassword(password: String): LoginMediaMUserBuilder {
            if (password.isEmptyOrBlank()) return this
            this.password = password
            return this
        }

        /**
         * Only the last listener passed in is kept; each call replaces the previous one.
         */
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): LoginMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): LoginMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * The listeners must be copied into the new request before loginMediaMUser runs, because
         * the callbacks read them from the request, not from the builder. Listeners set on the
         * builder after execute() do not affect a request already started.
         */
        fun execute() {
            val params = RequestParams()
            params.baseUrl = baseurl
            params.userName = userName
            params.password = password
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@LoginMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@LoginMediaMUserBuilder.hErrorListener
                loginMediaMUser(params)
            }

        }
    }

    /**
     * Has the same fields and rules as LoginMediaMUserBuilder, but execute() ends in
     * registerMediaMUser.
     */
    class RegisterMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var userName: String? = null
        private var password: String = "DEFAULT_PASSWORD_PLACEHOLDER"
        private  var baseurl: String? = PurpleSDK.userMediaDataBaseUrl



        fun setUserName(userName: String): RegisterMediaMUserBuilder {
            if (userName.isEmptyOrBlank()) return this
            this.userName = userName
            return this
        }


        fun setPassword(password: String): RegisterMediaMUserBuilder {
            if (password.isEmptyOrBlank()) return this
            this.password = password
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): RegisterMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): RegisterMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.baseUrl = baseurl
            params.userName = userName
            params.password = password
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@RegisterMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@RegisterMediaMUserBuilder.hErrorListener
                registerMediaMUser(params)
            }

        }
    }


    /**
     * Needs no input besides the base URL captured at construction and the two listeners.
     */
    class GetAllProfilesMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private  var baseurl: String? = PurpleSDK.userMediaDataBaseUrl


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetAllProfilesMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetAllProfilesMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.baseUrl = baseurl
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@GetAllProfilesMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@GetAllProfilesMediaMUserBuilder.hErrorListener
                getAllProfilesMediaMUser(params)
            }

        }
    }

    /**
     * The avatar URL given here becomes params.baseUrl, the only value getAllAvatar checks.
     */
    class GetAllAvatarBuilder(avatarUrl: String) : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private  var baseurl: String? = avatarUrl


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetAllAvatarBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetAllAvatarBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.baseUrl = baseurl
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@GetAllAvatarBuilder.hSuccessListener
                this.hErrorListener = this@GetAllAvatarBuilder.hErrorListener
                getAllAvatar(params)
            }

        }
    }

    /**
     * Collects the fields for a new profile. execute() copies each of them into params, where
     * createProfileMediaMUser gates only baseUrl and profileName.
     */
    class CreateProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var playlistId: String? = null
        private var profileName: String? = null
        private var pin: String? = null
        private var profileImage: String? = null
        private var parentalPin: String? = null
        private var deviceId: String? = null
        private var token: String? = null
        private  var baseurl: String? = PurpleSDK.userMediaDataBaseUrl

        /**
         * All six fields are overwritten together, nulls included, so a second call replaces every
         * value from the first.
         */
        fun setRequiredParams(
            playlistId: String?,
            profileName: String?,
            pin: String?,
            profileImage: String?,
            parentalPin: String?,
            deviceId: String?
        ): CreateProfileMediaMUserBuilder {
            this.playlistId = playlistId
            this.profileName = profileName
            this.pin = pin
            this.profileImage = profileImage
            this.parentalPin = parentalPin
            this.deviceId = deviceId
            return this
        }

        fun setHeaderToken(token: String): CreateProfileMediaMUserBuilder {
            if (token.isEmptyOrBlank()) return this
            this.token = token
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.baseUrl = baseurl
            params.playlistId = playlistId
            params.profileName = profileName
            params.pin = pin
            params.profileImage = profileImage
            params.parentalPin = parentalPin
            params.deviceId = deviceId
            // Listeners are attached before the entry method runs, for the same reason as in
            // LoginMediaMUserBuilder.execute().
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@CreateProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@CreateProfileMediaMUserBuilder.hErrorListener
                createProfileMediaMUser(params)
            }

        }
    }

    /**
     * Collects only playlistId and deviceId. The LoginGate check in createDefaultProfileMediaMUser
     * then decides whether the cloud call is made.
     */
    class CreateDefaultProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var playlistId: String? = null
        private var deviceId: String? = null

        fun setRequiredParams(
            playlistId: String?,
            deviceId: String?
        ): CreateDefaultProfileMediaMUserBuilder {
            this.playlistId = playlistId
            this.deviceId = deviceId
            return this
        }


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateDefaultProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateDefaultProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.playlistId = playlistId
            params.deviceId = deviceId
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@CreateDefaultProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@CreateDefaultProfileMediaMUserBuilder.hErrorListener
                createDefaultProfileMediaMUser(params)
            }

        }
    }

    class RenameProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null
        private var profileName: String? = null
        /**
         * Stays 0 when setRequiredParams is never called, so the uId gate sees 0, not null.
         */
        private var uId: Long = 0

        /**
         * profileId keys the cloud call; uId locates the local row.
         */
        fun setRequiredParams(
            profileId: String?,
            profileName: String?,
            uId: Long
        ): RenameProfileMediaMUserBuilder {
            this.profileId = profileId
            this.profileName = profileName
            this.uId = uId;
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): RenameProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): RenameProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * The profileId set here becomes the cloud key, and uId is used by the local rename job.
         */
        fun execute() {
            val params = RequestParams()
            params.profileId = profileId
            params.profileName = profileName
            params.uId = uId

            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@RenameProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@RenameProfileMediaMUserBuilder.hErrorListener
                renameProfileMediaMUser(params)
            }

        }
    }

    /**
     * Sends a PIN change keyed by profileId, then updates the local copy.
     */
    class ChangeProfilePinMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null
        private var newPin: String? = null
        /**
         * Stays 0 when setRequiredParams is never called.
         */
        private var uId: Long = 0

        fun setRequiredParams(
            profileId: String?,
            newPin: String?,
            uId: Long
        ): ChangeProfilePinMediaMUserBuilder {
            this.profileId = profileId
            this.newPin = newPin
            this.uId = uId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfilePinMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfilePinMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Copies the cloud key, the new PIN and the local uId into params before dispatching.
         */
        fun execute() {
            val params = RequestParams()
            params.profileId = profileId
            params.newPin = newPin
            params.uId = uId
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@ChangeProfilePinMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@ChangeProfilePinMediaMUserBuilder.hErrorListener
                changeProfilePinMediaMUser(params)
            }

        }
    }

    /**
     * Sends a parental PIN change keyed by profileId, then updates the local copy.
     */
    class ChangeProfileParentalPinMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null
        private var newParentalPin: String? = null
        /**
         * Stays 0 when setRequiredParams is never called.
         */
        private var uId: Long = 0

        fun setRequiredParams(
            profileId: String?,
            newParentalPin: String?,
            uId: Long
        ): ChangeProfileParentalPinMediaMUserBuilder {
            this.profileId = profileId
            this.newParentalPin = newParentalPin
            this.uId = uId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfileParentalPinMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfileParentalPinMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.profileId = profileId
            params.newParentalPin = newParentalPin
            params.uId = uId
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener =
                    this@ChangeProfileParentalPinMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@ChangeProfileParentalPinMediaMUserBuilder.hErrorListener
                changeProfileParentalPinMediaMUser(params)
            }

        }
    }

    /**
     * Sends a profile image change keyed by profileId, then updates the local copy.
     */
    class ChangeProfileImageMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null
        private var newImage: String? = null
        /**
         * Stays 0 when setRequiredParams is never called.
         */
        private var uId: Long = 0

        fun setRequiredParams(
            profileId: String?,
            newImage: String?,
            uId: Long
        ): ChangeProfileImageMediaMUserBuilder {
            this.profileId = profileId
            this.newImage = newImage
            this.uId = uId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ChangeProfileImageMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ChangeProfileImageMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.profileId = profileId
            params.newImage = newImage
            params.uId = uId
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@ChangeProfileImageMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@ChangeProfileImageMediaMUserBuilder.hErrorListener
                changeProfileImageMediaMUser(params)
            }

        }
    }

    /**
     * Collects profileId for the cloud delete and uId for the local one. Both deletes happen
     * through DeleteProfileCallback after the cloud call returns.
     */
    class DeleteProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null
        /**
         * Stays 0 when setRequiredParams is never called.
         */
        private var uId: Long = 0

        fun setRequiredParams(
            profileId: String?,
            uId: Long
        ): DeleteProfileMediaMUserBuilder {
            this.profileId = profileId
            this.uId = uId;
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.profileId = profileId
            params.uId = uId
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@DeleteProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@DeleteProfileMediaMUserBuilder.hErrorListener
                deleteProfileMediaMUser(params)
            }

        }
    }

    /**
     * Only profileId is collected here; getProfileByProfileIdMediaMUser gates it together with
     * baseUrl.
     */
    class GetProfileByProfileIdMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null

        fun setRequiredParams(
            profileId: String?
        ): GetProfileByProfileIdMediaMUserBuilder {
            this.profileId = profileId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetProfileByProfileIdMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetProfileByProfileIdMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.profileId = profileId
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@GetProfileByProfileIdMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@GetProfileByProfileIdMediaMUserBuilder.hErrorListener
                getProfileByProfileIdMediaMUser(params)
            }
        }
    }

    /**
     * Collects the profile to open and its PIN. On success the local profile is updated before the
     * success listener runs.
     */
    class AccessProfileMediaMUserBuilder : PMediaMLoginRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var profileId: String? = null
        /**
         * Never null: a null PIN passed to setRequiredParams is stored as an empty string.
         */
        private  var pin: String = ""
        private  var baseurl: String? = PurpleSDK.userMediaDataBaseUrl

        fun setRequiredParams(
            profileId: String?,
            pin: String?,
        ): AccessProfileMediaMUserBuilder {
            this.profileId = profileId
            // The PIN is not gated later, so an empty PIN still reaches the access call.
            this.pin = pin?:""
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AccessProfileMediaMUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AccessProfileMediaMUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val params = RequestParams()
            params.baseUrl = baseurl
            params.profileId = profileId
            params.pin = pin
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@AccessProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@AccessProfileMediaMUserBuilder.hErrorListener
                accessProfileMediaMUser(params)
            }
        }
    }

    /**
     * Both outcomes end in fetchLocalAndCloudUserProfile. A failed call merges against an empty
     * cloud list and never reaches the error listener.
     */
    private fun getAllProfilesMediaMLambda(params: RequestParams,mediaUrl:String) {
        pSMediaManagementCloudApiRepository.getAllProfiles(
            ErrorBodyParser.buildUrl(mediaUrl),object : FavouriteCallback {
                override fun onSdkError(throwable: Throwable) {
                    fetchLocalAndCloudUserProfile(emptyList())
                }
                // Non-model items are dropped. For example, a list of two UserProfileModel items
                // and one string yields two profiles, and a non-list response yields an empty
                // list.
                override fun onSdkResponse(response: Any?) {
                    // Handle successful response
                    val remoteProfiles = (response as? List<*>)
                        ?.filterIsInstance<UserProfileModel>()
                        ?: emptyList()
                    fetchLocalAndCloudUserProfile(remoteProfiles)
                }
                override fun onSdkToken(token: String) {
                }
            })
    }



    /**
     * profileId is gated, but the PIN is read from params unchecked. AccessProfileCallback saves
     * the returned model locally before notifying success.
     */
    private fun accessProfileMediaMUser(params: RequestParams){
        if(LoginGate.guard(params.baseUrl,params.profileId) { mediaUrl, profileId ->
                pSMediaManagementCloudApiRepository.accessProfile(mediaUrl, profileId, params.pin, AccessProfileCallback(this))
            } == null){
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required credential"),6,"Do not forget to pass required credential"))
        }
    }


    /**
     * userId and connectionId come from the current session connection, not from params.
     */
    private fun createProfileMediaMLambda(params: RequestParams,mediaUrl:String) {
        // On success, ProfileCreateCallback saves the returned model. On failure, it saves a model
        // built from the same params through fillProfileInfo.
        pSMediaManagementCloudApiRepository.create(
            mediaUrl,
            UserProfileModel(
             pin = params.pin,
                parentalPin = params.parentalPin,
                playlistId = params.playlistId,
                profileImage = params.profileImage,
                profileName = params.profileName,
                userId = psData.connectionInfo.userId,
            connectionId = psData.connectionInfo.uid), ProfileCreateCallback(this, params))
    }

    /**
     * Nothing is sent when newParentalPin is null. The callback always fires with a status, which
     * is empty after a cloud error, so the success listener gets 200 and the new PIN before the
     * local update is launched in either case.
     */
    private fun changeParentalPinMediaMLambda(params: RequestParams,mediaUrl:String) {
        params.newParentalPin?.let {
            pSMediaManagementCloudApiRepository.changeProfileParentalPin(
                mediaUrl,
                params.profileId.toString(), it,
                ParentalPinUpdateCallback({ status ->
                    hSuccessListener?.invoke(200, it)
                    // A null profileId becomes "" and a null uId becomes 0. The status is the
                    // decoded response, or empty after an error.
                    changeProfileParentalPinLocalUserProfile(
                        params.profileId ?: "",
                        it,
                        params.uId ?: 0,
                        status
                    )
                })
            )
        }
    }
    /**
     * Follows the same sequence as the parental PIN flow. Nothing is sent when newPin is null, and
     * the success listener fires before the local PIN update is launched.
     */
    private fun changeProfilePinMediaMLambda(params: RequestParams,mediaUrl:String) {
        params.newPin?.let {
            pSMediaManagementCloudApiRepository.changeProfilePin(
                mediaUrl,
                params.profileId.toString(), it,
                PinUpdateCallback({ status ->
                    hSuccessListener?.invoke(200, it)
                    changeProfilePinLocalUserProfile(
                        params.profileId ?: "",
                        it,
                        params.uId ?: 0,
                        status
                    )
                })
            )
        }
    }
    /**
     * Follows the same sequence as the PIN flow, using newImage and ProfileImageUpdateCallback.
     */
    private fun updateProfileImageMediaMLambda(params: RequestParams,mediaUrl:String) {
        params.newImage?.let {
            pSMediaManagementCloudApiRepository.changeProfileImage(
                mediaUrl,
                params.profileId.toString(), it,
                ProfileImageUpdateCallback({ status ->
                    hSuccessListener?.invoke(200, it)
                    changeProfileImageLocalUserProfile(
                        params.profileId ?: "",
                        it,
                        params.uId ?: 0,
                        status
                    )
                })
            )
        }
    }
    /**
     * Nothing is sent when profileName is null. RenameUpdateCallback first reports 200 with the
     * new name and then launches the local rename with the decoded status.
     */
    private fun renameProfileMediaMLambda(params: RequestParams,mediaUrl:String) {
        params.profileName?.let {
            pSMediaManagementCloudApiRepository.renameProfile(mediaUrl,
                params.profileId.toString(), it, RenameUpdateCallback({ status ->
                    hSuccessListener?.invoke(200, it)
                    renameLocalUserProfile(params.profileId ?: "", it, params.uId ?: 0, status)
                })
            )
        }
    }
    /**
     * DefaultProfileCallback saves the returned profile. On failure, it saves one holding only
     * playlistId and userId, through fillDefaultProfileInfo.
     */
    private fun createDefaultProfileMediaMLambda(params: RequestParams,mediaUrl:String) {
        pSMediaManagementCloudApiRepository.createDefaultProfile(mediaUrl,
            params.playlistId, DefaultProfileCallback(this, params))
    }

    /**
     * GetProfileByIdCallback reports straight to the listeners, and no local row is written.
     */
    private fun fetchProfileByIdMediaMLambda(mediaUrl:String, profileId:String) {
        pSMediaManagementCloudApiRepository.fetchAProfileByID(
            mediaUrl,
            profileId, GetProfileByIdCallback(this))
    }
    /**
     * The cloud id is the profileId. A null profileId becomes "" for the local delete.
     */
    private fun deleteLocalProfileMediaMLambda(params: RequestParams,mediaUrl:String) {
        // params.profileId.toString() turns a null profileId into the text "null" for the cloud
        // call.
        pSMediaManagementCloudApiRepository.delete(
            mediaUrl,
            params.profileId.toString(), DeleteProfileCallback(this, params.profileId ?: "", params.uId ?: 0))
    }




    /**
     * The cloud list is empty both when cloud sync is off and when the fetch failed, so the job
     * must handle an empty list.
     */
    private fun fetchLocalAndCloudUserProfile(cloundProfiles: List<UserProfileModel>){
        dbScope.launch {
            FetchLocalAndCloudJob(this@PMediaMCloudLoginRequest,cloundProfiles)
        }
    }

    /**
     * Runs the local PIN job on dbScope with this request and the values from the cloud callback.
     */
    internal fun changeProfilePinLocalUserProfile(profileId:String,newPin:String,uId:Long,status:String){
        dbScope.launch {
            ChangeProfilePinLocalJob(this@PMediaMCloudLoginRequest,profileId,newPin,uId,status)
        }
    }

    internal fun changeProfileImageLocalUserProfile(profileId:String,newImage:String,uId:Long,status:String){
        dbScope.launch {
            ChangeProfileImageLocalJob(this@PMediaMCloudLoginRequest,profileId,newImage,uId,status)
        }
    }

    internal fun changeProfileParentalPinLocalUserProfile(profileId:String,newParentalPin:String,uId:Long,status:String){
        dbScope.launch {
            ChangeParentalPinLocalJob(this@PMediaMCloudLoginRequest,profileId,newParentalPin,uId,status)
        }
    }

    /**
     * Deletes by uId and profileId on the IO dispatcher, then reports 200 and the status through
     * launchOnMain. This report follows a failed cloud delete too, with an empty status.
     */
    internal fun deleteLocalUserProfile(profileId:String,uId:Long,status:String){
        dbScope.launch {
            psDatabase.userProfileDao().deleteProfile(uId, profileId)
            launchOnMain { hSuccessListener?.invoke(200, status) }
        }
    }

    /**
     * Builds SaveProfileConnectionJob and invokes it inside the IO coroutine. Both create
     * callbacks and their failure fallbacks go through here.
     */
    internal fun insertLocalUserProfile(userProfileModel: UserProfileModel){
        dbScope.launch {
            SaveProfileConnectionJob(this@PMediaMCloudLoginRequest,userProfileModel)()
        }
    }

    /**
     * AccessProfileCallback calls the success listener right after this launch, so the update may
     * still be running when the listener fires.
     */
    internal fun updateLocalUserProfile(accessProfileModel: AccessProfileModel){
        dbScope.launch {
            UpdateLocalProfileJob(this@PMediaMCloudLoginRequest,accessProfileModel)
        }
    }

    internal fun renameLocalUserProfile(profileId:String,newName:String,uId:Long,status:String){
        dbScope.launch {
            RenameLocalProfileJob(this@PMediaMCloudLoginRequest,profileId,newName,uId,status)
        }
    }

    /**
     * Holds the failure fallbacks for the create callbacks.
     */
    internal companion object{
        // Stores the requested profile locally when the cloud request fails.
        internal fun fillProfileInfo(params: RequestParams,request:PMediaMCloudLoginRequest){
            // userId and connectionId are read from the session when the failure arrives, not when
            // the request was sent.
            request.insertLocalUserProfile(UserProfileModel(
                pin = params.pin,
                parentalPin = params.parentalPin,
                playlistId = params.playlistId,
                profileImage = params.profileImage,
                profileName = params.profileName,
                userId = request.psData.connectionInfo.userId,
                connectionId = request.psData.connectionInfo.uid))

        }
        // Stores a default profile locally when the cloud request fails.
        internal fun fillDefaultProfileInfo(params: RequestParams,request:PMediaMCloudLoginRequest){
            // Only playlistId and userId are set; the other fields keep the model's
            // defaults.
            request.insertLocalUserProfile(UserProfileModel(
                playlistId = params.playlistId,
                userId = request.psData.connectionInfo.userId, ))
        }
    }


}
