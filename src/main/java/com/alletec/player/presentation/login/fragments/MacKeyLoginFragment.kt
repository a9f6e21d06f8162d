/*
 * Shows the device's MAC address and a stored four-digit device key, and keeps trying to log in
 * with them until the view model reports a result that ends the cycle. onViewCreated fills the
 * views and makes the first loginWithMacKey call. The observer on deviceActivationLiveData then
 * either schedules another call through retryRunnable or stops. The attempts counter is shared by
 * the observer, retryLogin, the runnable and the click handler. The handler's queued runnable is
 * removed on skip and on destroy.
 */
package com.alletec.player.presentation.login.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import config.AppStateUtils
import prefs.PrefKey
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppPreferences
import app.ui.binding.TextGridBinding
import extensions.ViewUtils2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class MacKeyLoginFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: TextGridBinding
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Counts login calls in the current cycle; 0 means no cycle is running, and 30 is the cap
     * checked by the observer and retryLogin.
     */
    private var attempts = 0

    private var handler = Handler(Looper.getMainLooper())

    /**
     * retryRunnable sends this value, so it is read from preferences in onViewCreated before any
     * retry can run.
     */
    private var deviceKey = ""

    /**
     * While a cycle runs, the title text is dimmed to 30% and cannot be clicked, so a second cycle
     * cannot start on top of the first.
     */
    fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            binding.titleText.alpha = 1f
            binding.titleText.isEnabled = true
        } else {
            binding.titleText.alpha = 0.3f
            binding.titleText.isEnabled = false
        }
    }

    private fun bindDeviceInfo() {
        binding.txtSteps.text = remoteConfig.labels.mackey_step
        // The device key is generated once and then kept in the preferences
        if (AppPreferences.getString(PrefKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY).length == 0) {
            // The key is drawn from 1001..9999 inclusive, so a generated key always has four
            // digits.
            AppPreferences.put(
                PrefKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY,
                (1001..9999).random(SecureRandom().asKotlinRandom()).toString()
            )
        }
        binding.txtDeviceKey.text = AppPreferences.getString(PrefKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY)
        binding.txtDeviceId.text = PurpleSDK.getMacAddress()
        if (!AppStateUtils.isSkipAllowed()) {
            binding.btnMacKeySkip.visibility = View.GONE
        }
        setNextEnabled(false)
    }

    private fun observeViewModel() {
        viewModel.deviceActivationLiveData
            .observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    // An Int state only turns loading on and schedules nothing. Any other state
                    // with attempts from 1 to 29 schedules another call. For example, the first
                    // call leaves attempts at 1, so 29 retries follow 5 seconds apart. The 30th
                    // result falls into the else branch, which resets the counter and enables the
                    // title again.
                    if (state is Int) {
                        viewModel.isLoading.value = true
                    } else if (attempts != 0 && attempts < 30) {
                        retryLogin(1)
                    } else {
                        attempts = 0
                        setNextEnabled(true)
                    }
                    viewModel.deviceActivationResult.value = null
                }
            }
    }

    fun retryLogin(delay: Int) {
        // Clears the stored mac-and-key login flag before deciding whether to retry.
        AppPreferences.put(PrefKey.KEY_LOGIN_WITH_MAC_AND_KEY, false)
        if (attempts == 0 || attempts >= 30) {
            setNextEnabled(true)
        } else {
            setNextEnabled(false)
            // The wait is always 5000 ms. The runnable raises attempts before it calls the view
            // model, so the observer sees the new count when the result arrives.
            handler.postDelayed(retryRunnable, 5000L)
        }
    }

    private val retryRunnable = Runnable {
        attempts++
        val loginViewModel = viewModel
        val appID = resources.getString(R.string.app_id)
        loginViewModel.loginWithMacKey(
            deviceKey,
            appID
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnMacKeySkip -> {
                hideLoading()
                // Dropping the queued runnable ends the cycle, so no login call follows after
                // leaving the screen.
                handler.removeCallbacks(retryRunnable)
                requireActivity().onBackPressed()
                viewModel.isLoading.value = true
            }
            binding.titleText -> {
                // Starting at 1 instead of 0 makes retryLogin take the scheduling branch; with 0
                // it would only enable the title again.
                attempts = 1
                setNextEnabled(false)
                retryLogin(3)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Keeps a queued attempt from running once the fragment is destroyed, since the runnable
        // reads resources.
        handler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnMacKeySkip.requestFocus()
        if (remoteConfig.isTablet()) {
            applyLayoutSizes()
        }

        bindDeviceInfo()
        setupClickListeners()
        observeViewModel()

        deviceKey =
            AppPreferences.getString(PrefKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY)
        // This direct call counts as attempt 1 of the first cycle.
        attempts++
        val loginViewModel = viewModel
        val appID = resources.getString(R.string.app_id)
        loginViewModel.loginWithMacKey(deviceKey, appID)
    }

    private fun setupClickListeners() {
        binding.btnMacKeySkip.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    private fun applyLayoutSizes() {
        ViewUtils2.setTextSizeSp(binding.txtSteps, 11)
        ViewUtils2.setTextSizeSp(binding.txtDeviceId, 17)
        ViewUtils2.setTextSizeSp(binding.txtDeviceIdTitle, 13)
        ViewUtils2.setTextSizeSp(binding.txtDeviceKey, 17)
        ViewUtils2.setTextSizeSp(binding.txtDeviceKeyTitle, 13)
        ViewUtils2.setWidthDp(binding.txtSteps, 750)
        val divider = binding.dividerView
        // The cast requires the divider's parent to give it margin layout params.
        val params = divider.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ViewUtils2.dpToPx(140)
        params.bottomMargin = ViewUtils2.sizeToPx(135)
        divider.layoutParams = params
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): MacKeyLoginFragment = MacKeyLoginFragment()
    }
}
