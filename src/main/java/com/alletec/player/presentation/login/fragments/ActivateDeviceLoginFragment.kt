/*
 * Shows a device activation screen where a code typed into the input field is sent with an auth
 * mode string to the activity-shared LoginViewModel, whose activation result is observed to show
 * toasts or post isLoading. TV mode changes text sizes, width and divider margins, while setUi
 * fills the steps and hint text from appData config. The binding is created in onCreateView and
 * must exist before onViewCreated and the click handlers use it.
 */
package com.alletec.player.presentation.login.fragments

import config.AppStateUtils

import androidx.core.view.isVisible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppLogger

import app.ui.binding.InputFieldBinding
import extensions.setTextSize
import extensions.setWidth
import extensions.showToast
import extensions.toBottomMargin
import extensions.toTopMargin

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ActivateDeviceLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so other fragments there share isLoading and the activation
     * result.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InputFieldBinding

    private fun setUi() {
        // Only non-TV devices take VPN button visibility from config; on TV the layout's
        // visibility stays.
        if (!AppStateUtils.isTvDevice())
            binding.btnVPNConnect.isVisible = appData().config().is_vpn_on

        binding.txtSteps.text = appData().config().activation_step
        binding.hintView.text = appData().config().qrData

        // This runs after onViewCreated focused the skip button, so on non-TV devices focus moves
        // to the input field.
        if (!AppStateUtils.isTvDevice()) {
            binding.btnLoginSkip.isVisible = false
            binding.inputField.requestFocus()
        }
    }

    private fun setListeners() {
        binding.btnLoginSkip.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)

        binding.btnVPNConnect.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnLoginSkip -> {
                showLoading()
                viewModel.isLoading.postValue(true)
            }

            binding.titleView -> {
                // The trimmed entry is sent, and an empty one shows a toast without calling the
                // view model.
                val code: String = binding.inputField.text?.trim().toString()
                if (code.isNotEmpty()) {
                    showLoading()
                    // Loading stays visible until the result observer below calls hideLoading.
                    viewModel.activateDevice(
                        code, resources.getString(R.string.APP__SDK_AUTH_MODE__TEXT)
                    )
                } else {
                    activity?.showToast(
                        resources.getString(R.string.CODE_CANNOT_BE_EMPTY),
                        0,
                    )
                }
            }

            binding.btnVPNConnect -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InputFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLoginSkip.requestFocus()

        if (appData().isTvMode()) {
            binding.txtSteps.setTextSize(11)
            binding.txtScanQr.setTextSize(17)
            binding.txtActiveCode.setWidth(750)
            (binding.dividerView.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = 140.toTopMargin
                it.bottomMargin = 135.toBottomMargin
                // Reassigning layoutParams makes the view pick up the changed margins.
                binding.dividerView.layoutParams = it
            }
        }
        setUi()
        setListeners()

        // Only non-null results are handled. A value already held when the view is created is
        // redelivered once on STARTED and is ignored, so it does not raise a toast again.
        var staleResult = viewModel.getActivationCodeResult().value
        viewModel.getActivationCodeResult().observe(viewLifecycleOwner) { result ->
            val isStale = staleResult != null && result === staleResult
            // Cleared after the first callback, so only that one delivery can be skipped; later
            // results are all handled.
            staleResult = null
            if (!isStale && result != null) {
                AppLogger.logErrorWithTag(TAG, "verifyDeviceCode set empty >> 2")
                if (result is PSError) {
                    hideLoading()
                    // Error code 10 shows the invalid-code toast, and any other PSError shows the
                    // generic one.
                    if (result.errorCode == 10) {
                        activity?.showToast(
                            resources.getString(R.string.code_is_invalid),
                        )
                    } else {
                        activity?.showToast(
                            resources.getString(R.string.something_went_wrong),
                        )
                    }
                } else {
                    hideLoading()
                    // A non-error result posts isLoading true, as the skip button does.
                    viewModel.isLoading.postValue(true)
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance as a static method.
         */
        @JvmStatic
        fun newInstance() = ActivateDeviceLoginFragment()
    }
}
