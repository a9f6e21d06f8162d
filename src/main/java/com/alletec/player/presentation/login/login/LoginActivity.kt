/*
 * Shows one login fragment at a time: a login type and an optional saved connection come from the
 * intent, and the matching fragment is swapped into the login container. Four view-model values
 * then drive navigation: show another fragment, finish, open the TV login options, or count stored
 * connections to choose between the playlist screen and leaving. Back also counts stored
 * connections, so a user who has one goes to the playlist screen rather than closing.
 */
package com.alletec.player.presentation.login.login

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import extensions.startNewTvLoginOptionActivity
import extensions.startUserPlaylistActivity
import base.BaseActivity
import app.ui.binding.FragmentHostBinding
import config.AppStateUtils
import com.example.purpleiptv.AppResources
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.presentation.login.fragments.ActivateDeviceLoginFragment
import com.alletec.player.presentation.login.fragments.DnsCodeFragment
import com.alletec.player.presentation.login.fragments.DnsCodeLoginFragment
import com.alletec.player.presentation.login.fragments.M3uLoginFragment
import com.alletec.player.presentation.login.fragments.MacKeyLoginFragment
import com.alletec.player.presentation.login.fragments.QrCodeLoginFragment
import com.alletec.player.presentation.login.fragments.UserIdPinLoginFragment
import com.alletec.player.presentation.login.fragments.UserIdPinRegisterFragment
import com.alletec.player.presentation.login.fragments.XstreamLoginFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {
    private lateinit var binding: FragmentHostBinding
    private var isFromPlaylist: Boolean = false
    private var isLoginStarted: Boolean = false
    private var currentFragment: Fragment? = null
    /**
     * Stays 0, which builds the Xtream fragment, when the intent has other extras but no loginType
     * extra.
     */
    private var loginType: Int = 0
    /**
     * Parsed on first use, which happens when a fragment of type 0, 1, 3 or 10 is built. Gson
     * returns null when the playlist_model extra is absent, so those fragments may receive null.
     */
    private val connectionInfo: ConnectionInfoModel? by lazy { parseConnectionInfo(this) }
    private val viewModel: LoginViewModel by viewModel()
    private companion object {
        fun parseConnectionInfo(activity: LoginActivity): ConnectionInfoModel? {
            return Gson().fromJson(
                activity.intent.getStringExtra("playlist_model"),
                ConnectionInfoModel::class.java
            )
        }

        // This is the back-press path. With at least one stored connection it opens the playlist
        // screen without finishing; with none it only finishes.
        fun onBackConnectionsCounted(activity: LoginActivity, connections: Long) {
            if (connections > 0) {
                activity.startUserPlaylistActivity(false)
            } else {
                activity.finish()
            }
        }

        fun onLoginStateChanged(activity: LoginActivity, isLoading: Boolean?) {
            if (isLoading == true) {
                PurpleSDK.db.connection().countConnections { count: Long ->
                    onConnectionsCounted(activity, count.toLong())
                }
            }
        }

        // Unlike the back path, this always finishes. For example, a count of 0 on a non-TV device
        // opens nothing and just closes, while a count of 0 on TV opens the login options first.
        fun onConnectionsCounted(activity: LoginActivity, count: Long) {
            if (count > 0) {
                activity.startUserPlaylistActivity(false)
            } else if (AppStateUtils.isTvDevice()) {
                activity.startNewTvLoginOptionActivity(true)
            }
            activity.finish()
        }

        fun onFinishRequested(activity: LoginActivity, shouldFinish: Boolean?) {
            if (shouldFinish == true) {
                activity.finish()
            }
        }

        fun onNavigateToOptions(activity: LoginActivity, shouldNavigate: Boolean?) {
            if (shouldNavigate == true) {
                activity.startNewTvLoginOptionActivity(true)
                activity.finish()
            }
        }

        // A null pair is ignored. Otherwise the first value is the login type and the second is
        // the message, so (3, text) builds the DNS code login fragment with that text.
        fun onFragmentRequested(activity: LoginActivity, info: Pair<Int, String?>?) {
            info?.let {
                activity.showFragment(it.first, it.second)
            }
        }
    }

    /**
     * Builds a new fragment for the login type and places it in the login container; the message
     * reaches only type 3. Types 0 and 10 build the Xtream fragment with the type passed through,
     * and types 2 and 9 differ only by the create flag. Any other value leaves currentFragment
     * unchanged, so an earlier fragment, if there is one, is placed again.
     */
    private fun showFragment(loginType: Int, message: String? = null) {
        when (loginType) {
            0 -> currentFragment = XstreamLoginFragment.newInstance(connectionInfo, 0)

            1 -> currentFragment = M3uLoginFragment.newInstance(connectionInfo)
            2 -> currentFragment = DnsCodeFragment.create()
            3 -> currentFragment = DnsCodeLoginFragment.newInstance(connectionInfo, message)
            4 -> currentFragment = QrCodeLoginFragment.newInstance()
            5 -> currentFragment = MacKeyLoginFragment.newInstance()
            6 -> currentFragment = UserIdPinLoginFragment.newInstance()
            7 -> currentFragment = UserIdPinRegisterFragment.newInstance()
            8 -> currentFragment = ActivateDeviceLoginFragment.newInstance()
            9 -> currentFragment = DnsCodeFragment.create(true)
            10 -> currentFragment =  XstreamLoginFragment.newInstance(connectionInfo, 10)

        }
        currentFragment?.let {
            replaceFragment(it, AppResources.ViewIds.loginFragmentContainer)
        }
    }

    private fun readIntentExtras() {
        // The fragment is shown only when the intent carries extras. An intent with no extras
        // leaves the container empty until the view model requests a fragment.
        intent.extras?.apply {
            if (containsKey("isFromPlaylist")) {
                isFromPlaylist = getBoolean("isFromPlaylist")
            }
            if (containsKey("loginType")) {
                loginType = getInt("loginType")
            }
            showFragment(loginType)
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(this) { onLoginStateChanged(this, it) }
        viewModel.getActivationFlag().observe(this) { onFinishRequested(this, it) }
        viewModel.getLoadingFlag().observe(this) { onNavigateToOptions(this, it) }
        viewModel.statusMessage.observe(this) { onFragmentRequested(this, it) }
    }
/**
 * Does not call super, so back never closes the activity directly; the stored-connection count
 * decides the outcome asynchronously.
 */
override fun onBackPressed() {
  PurpleSDK.db.connection().countConnections { count: Long ->
    onBackConnectionsCounted(this, count.toLong())
  }
}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHostBinding.inflateView(layoutInflater)
        setupAppLogo(binding.root)
        binding.fragmentLoginFrame.isVisible = true
        setupLiteViews()
        setLegalText(binding.txtLegalMsg)
        readIntentExtras()
        observeViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.action
        return super.onKeyDown(keyCode, event)
    }
}
