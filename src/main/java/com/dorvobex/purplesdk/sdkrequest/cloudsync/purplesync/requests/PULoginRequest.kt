/*
 * Builders collect the fields and the two listeners of one user cloud account call; execute
 * creates a fresh PULoginRequest, copies the listeners into it and runs a block that starts the
 * matching action with PurpleSDK.purpleUserBaseUrl. The action and its callback read
 * hSuccessListener and hErrorListener from that request, so the listeners must be in place before
 * the block runs, which start ensures. When the block yields null, start reports a missing
 * credential instead of contacting the server.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.LoginResponseHandler
import app.util.LoginGate
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudLoginRequestBuilder
import org.koin.core.component.KoinComponent

/**
 * The user cloud account: log in, register, forgot password, change password, delete account.
 * Each builder's execute creates a new request; the server's answer reaches hSuccessListener as
 * (200, body) and a failure hErrorListener as a PSCloudError with the server's message.
 */
class PULoginRequest : KoinComponent {
    /**
     * Built on first use by the initializer given to lazy, so a request that only reports a
     * missing credential never builds it.
     */
    internal val psCloudApiRepository: LoginResponseHandler by lazy(CloudApiRepositoryProvider2(this))
    /**
     * Set by start from the builder and read by the callbacks of the started action.
     */
    internal var hSuccessListener: ((Int, String) -> Unit)? = null
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null

    /** A missing field is reported as code 6, as the other requests do. */
    internal fun missingCredential() {
        // Called on the caller's own thread, unlike the callback's answers, which are posted to
        // the main thread; with no error listener set, nothing happens.
        hErrorListener?.invoke(
            PSCloudError(IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential")
        )
    }

    /**
     * The listeners are stored first because the run block may report an error through them
     * straight away.
     */
    private fun start(success: ((Int, String) -> Unit)?, error: ((PSCloudError) -> Unit)?, run: PULoginRequest.() -> Unit?) {
        hSuccessListener = success
        hErrorListener = error
        // The block returns Unit? so that a null result, such as email?.let with no email, becomes
        // error code 6; any non-null result ends start with nothing more.
        run() ?: missingCredential()
    }

    /**
     * Log in with email and password; every setter and listener method returns the builder for
     * chaining.
     */
    class LoginCloudUserBuilder : PCloudLoginRequestBuilder {
        private var email: String? = null
        private var password: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setEmail(email: String) = apply { this.email = email }
        fun setPassword(password: String) = apply { this.password = password }
        override fun onSuccessResponse(listener: (Int, String) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        /**
         * Each call creates its own request, so a builder can be executed again with the same
         * fields and listeners.
         */
        fun execute() = PULoginRequest().start(hSuccessListener, hErrorListener) {
            LoginGate.withCredentials(email, password) { e, p -> LoginCloudUserAction(this)(PurpleSDK.purpleUserBaseUrl, e, p) }
        }
    }

    class RegisterCloudUserBuilder : PCloudLoginRequestBuilder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var email: String? = null
        private var password: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setFirstName(firstName: String) = apply { this.firstName = firstName }
        fun setLastName(lastName: String) = apply { this.lastName = lastName }
        fun setEmail(email: String) = apply { this.email = email }
        fun setPassword(password: String) = apply { this.password = password }
        override fun onSuccessResponse(listener: (Int, String) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        fun execute() = PULoginRequest().start(hSuccessListener, hErrorListener) {
            // First name goes through LoginGate together with the credentials, while last name is
            // never checked and is passed as an empty string when unset.
            LoginGate.withCredentials(email, password, firstName) { e, p, f ->
                RegisterCloudUserAction(this)(PurpleSDK.purpleUserBaseUrl, f, lastName ?: "", e, p)
            }
        }
    }

    class ForgetPasswordCloudUserBuilder : PCloudLoginRequestBuilder {
        private var email: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setEmail(email: String) = apply { this.email = email }
        override fun onSuccessResponse(listener: (Int, String) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        fun execute() = PULoginRequest().start(hSuccessListener, hErrorListener) {
            // Without an email, let yields null and start reports code 6 without reaching the
            // server.
            email?.let { ForgetPasswordInvoker(this)(PurpleSDK.purpleUserBaseUrl, it) }
        }
    }

    class ChangePasswordCloudUserBuilder : PCloudLoginRequestBuilder {
        private var currentPassword: String? = null
        private var newPassword: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setCurrentPassword(password: String) = apply { currentPassword = password }
        fun setNewPassword(password: String) = apply { newPassword = password }
        override fun onSuccessResponse(listener: (Int, String) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        fun execute() = PULoginRequest().start(hSuccessListener, hErrorListener) {
            // Both passwords go through LoginGate; the action receives the current one first, then
            // the new one.
            LoginGate.withCredentials(currentPassword, newPassword) { c, n ->
                ChangePasswordCloudUserAction(this)(PurpleSDK.purpleUserBaseUrl, c, n)
            }
        }
    }

    class DeleteAccountCloudUserBuilder : PCloudLoginRequestBuilder {
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, String) -> Unit) = apply { hSuccessListener = listener }
        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply { hErrorListener = listener }

        /**
         * No fields are needed, so only a null result from the action itself could lead to code 6.
         */
        fun execute() = PULoginRequest().start(hSuccessListener, hErrorListener) {
            DeleteAccountCloudUserAction(this)(PurpleSDK.purpleUserBaseUrl)
        }
    }
}
