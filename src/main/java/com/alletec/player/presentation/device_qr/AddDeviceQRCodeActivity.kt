/*
 * Shows the device's MAC address as text and as a QR code, then polls
 * LoginViewModel.loginWithMacKey until the device is reported as activated. onCreate draws the
 * code and shows the login options only when no stored user exists. It then registers the
 * activation observer and makes the first call. Each non-Int result re-posts the call five seconds
 * later through the shared main-thread handler, counting calls in attempts up to 30. An Int result
 * marks the device activated and opens the playlist screen. The buttons let the user re-check by
 * hand, open a login screen, or go on to the playlists.
 */
package com.alletec.player.presentation.device_qr

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import base.BaseActivity
import com.example.purpleiptv.R
import androidx.core.content.ContextCompat
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppPreferences
import app.ui.binding.DetailsBinding
import extensions.isSingleActivityTask
import extensions.showToast
import extensions.startNewTvLoginOptionActivity
import extensions.startPurpleLoginActivity
import extensions.startUserPlaylistActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefKey

class AddDeviceQRCodeActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModel()

    // Initialize handler for delayed retry
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Number of loginWithMacKey calls made in the current polling round; 0 means no round is
     * running, and both observeActivation and scheduleRetry read it to decide whether to go on.
     */
    private var attempts = 0
    private lateinit var binding: DetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailsBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)

        binding.nameText.text = PurpleSDK.getMacAddress()
        generateQrCode(binding.nameText.text.toString())
        binding.titleText.requestFocus()

        // The login options are shown only while no user is stored
        PurpleSDK.db.pUser().getAllPUser {
            binding.loginGroup.visibility =
                if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

//        react on mac login state
        observeActivation()
        // The observer is registered before the first call, and attempts becomes 1, so a failing
        // first result counts as part of a round and leads to a retry.
        attempts++
        viewModel.loginWithMacKey("1234", resources.getString(R.string.device_login_key))
        setupClickListeners()

    }

    fun setupClickListeners() {
        binding.actionText.setOnClickListener {
            // Goes to the playlist screen only when the result is a list holding at least one
            // ConnectionInfoModel; any other result or an error opens the login option screen.
            PurpleSDK.getAllLocalAndCloudPlayList()
                .onSuccessResponse { ar, rs ->
                    when (rs) {
                        is List<*> -> {
                            val filteredList = rs.filterIsInstance<ConnectionInfoModel>()
                            if (filteredList.isEmpty()) {
                                // List is empty
                                startNewTvLoginOptionActivity(true)
                            } else {
                                startUserPlaylistActivity(false)
                            }
                        }
                        else -> {
                            // Not a list
                            startNewTvLoginOptionActivity(true)
                        }
                    }
                }
                .onErrorResponse {
                    startNewTvLoginOptionActivity(true)
                }.execute()
        }
        binding.titleText.setOnClickListener {
            this.startPurpleLoginActivity(true, 6)
        }
        binding.labelText.setOnClickListener {
            this.startPurpleLoginActivity(true, 7)
        }
        binding.valueText.setOnClickListener {
            showToast(getString(R.string.checking_activation))
            // A manual re-check drops any pending retry and restarts the count at 1, so a failure
            // begins a fresh round of up to 30 calls.
            handler.removeCallbacks(retryRunnable)
            attempts = 1
            viewModel.loginWithMacKey("1234", resources.getString(R.string.device_login_key))
            // Stays disabled until the observer gives up on the round; focus then moves to
            // titleText because the focused button can no longer hold it.
            binding.valueText.isEnabled = false
            binding.titleText.post { binding.titleText.requestFocus() }

        }
    }

    fun generateQrCode(text: String) {
        prepareContent()
        // The text is encoded as-is, with black modules and eyes and the launcher background
        // drawable as a logo at relative size 0.25.
        val shapeDrawable = QrData.Text(text)

        val drawable: Drawable = QrVectorOptions
            .Builder()
            .setPadding(0.1f)
            .setLogo(
                QrVectorLogo(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_launcher_background
                    ),
                    0.25f,
                    QrVectorLogoPadding.Natural(0.2f),
                    QrVectorLogoShape.Default,
                    backgroundColor = QrVectorColor.Solid(Color.BLACK)

                )
            )
            .setColors(
                QrVectorColors(
                    QrVectorColor.Solid(Color.BLACK),
                    ball = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .build()
            .let {
                QrCodeDrawable(
                    shapeDrawable,
                    it,
                )
            }
        binding.iconStart.setImageDrawable(drawable)
    }


    override fun onDestroy() {
        // Without this, a retry posted to the main looper could call the view model after the
        // activity is gone.
        handler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    // Retry logic
    private val retryRunnable = Runnable {
        // The count is raised before the call, so attempts always equals the number of calls made
        // in the round.
        attempts++
        viewModel.loginWithMacKey("1234", resources.getString(R.string.device_login_key))
    }

    private fun scheduleRetry() {
        AppPreferences.put(PrefKey.KEY_LOGIN_WITH_MAC_AND_KEY, false)
        // Example: after the 29th failure attempts is 29, so a 30th call is posted; when that one
        // fails, the observer sees 30 and stops instead of calling this.
        if (attempts != 0 && attempts < 30) { // Retry while fewer than 30 attempts were made
            // A login still in flight from before a restart fails too; one pending retry is kept.
            handler.removeCallbacks(retryRunnable)
            handler.postDelayed(retryRunnable, 5000) // Retry after 5 seconds
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is always consumed here; when other activities share the task, pressing it
                // does nothing at all.
                if (isSingleActivityTask()) {
                    showExitDialog()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun observeActivation() {
        viewModel.deviceActivationLiveData.observe(this) { state ->
            if (state != null) {
                // An Int result is taken as activation; every other non-null value counts as a
                // failed attempt.
                when (state) {
                    is Int -> {
                        viewModel.isLoading.value = true
                        AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED, true)
                        startUserPlaylistActivity(false)
                    }

                    else -> {
                        // Ends the round when none is running or the limit is reached: the count
                        // is reset and the re-check button is enabled again.
                        if (attempts == 0 || attempts >= 30) {
                            AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED, false)
                            attempts = 0
                            showToast(getString(R.string.device_not_activated))
                            binding.valueText.isEnabled = true
                        } else {
                            AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED, false)
                            scheduleRetry()

                        }
                    }
                }

                // The result is reset to null after handling, and the null check above makes the
                // observer skip that value.
                viewModel.deviceActivationResult.value = null
            }
        }
    }

}
