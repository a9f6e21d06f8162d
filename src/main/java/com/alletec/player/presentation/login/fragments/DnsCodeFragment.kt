/*
 * Logs in from a code or server entry typed into one text field, using the LoginViewModel shared
 * with the host activity, and routes the user based on the results it observes. Tapping the title
 * label checks the trimmed input, saves it, shows progress and calls loginWithCode. The code-login
 * observer then starts the data-fetch activity, posts a status message, shows a toast, or (on
 * error code 3) asks for a live-TV channel count. The count observer opens the live channel screen
 * when channels exist, and otherwise starts a full refresh. Each login result is reset to null
 * after it is handled, so a value delivered again is skipped.
 */
package com.alletec.player.presentation.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import config.AppStateUtils
import prefs.PrefKey
import app.ui.binding.DnsCodeBinding
import extensions.showToast
import extensions.startFetchDataActivity
import extensions.startShowChannelDetailActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * The fragment is its own click listener, and onClick compares the clicked view against the
 * binding's labels.
 */
class DnsCodeFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: DnsCodeBinding
    /**
     * activityViewModel scopes the view model to the host activity, so other fragments in that
     * activity see the same LiveData.
     */
    private val viewModel by activityViewModel<LoginViewModel>()
    /**
     * Read lazily from the arguments that create sets; requireArguments throws if the fragment has
     * no arguments.
     */
    val codeMode by lazy { requireArguments().getBoolean("isCodeMode") }

    companion object {
        @JvmStatic
        fun create(isCodeMode: Boolean = false) = DnsCodeFragment().apply {
            arguments = bundleOf(
                "isCodeMode" to isCodeMode,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DnsCodeBinding.inflateLayout(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputField.requestFocus()

        if (appData.isSetupRequired())
            setupEmptyState()

        // Any editor action keeps focus on the field, hides the keyboard and returns true, which
        // consumes the action.
        binding.inputField.setOnEditorActionListener { v, actionId, event ->
            binding.inputField.requestFocus()

            hideKeyboard(
                requireActivity(), binding.inputField
            )
            true
        }

        // The subtitle follows the VPN flag only while AppStateUtils reports disabled; otherwise
        // it keeps its layout visibility.
        if (!AppStateUtils.isEnabled())
            binding.subtitleLabel.visibility = if (appData.getAppConfig().is_vpn_on)
                View.VISIBLE
            else
                View.GONE

        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.titleLabel.setOnClickListener(this)
        binding.subtitleLabel.setOnClickListener(this)
    }

    private fun setupEmptyState() {

    }

    private fun observeViewModel() {

        // This fires after countLiveTvChannels, which is reached only from the error-code-3 path
        // below.
        viewModel.getLiveTvCount().observe(viewLifecycleOwner) {

            hideProgress()

            if (it > 0) {

                activity?.startShowChannelDetailActivity(PSStreamType.LIVE)

            } else {

                // Stores today's day of the year before the fetch starts, for example 32 on
                // February 1.
                AppPreferences.put(PrefKey.CurrentDate, Calendar.getInstance()[Calendar.DAY_OF_YEAR])

                val fetchDataModel = FetchDataModel()
                fetchDataModel.fromMain = true
                fetchDataModel.jumpToDashboard = true
                fetchDataModel.refreshAll = true
                requireActivity().startFetchDataActivity(fetchDataModel, false)
            }

            // Set on both branches, once an activity has been started.
            viewModel.getMutableActivationFlag().value = true
        }

        viewModel.getCodeLoginResult().observe(viewLifecycleOwner) {

            AppLogger.d(TAG, "dnsCodeData >> it=$it")

            if (it != null) {

                if (it is PSError) {

                    // Error code 3 leads to a channel count instead of a toast, and the progress
                    // stays visible until the count observer hides it.
                    if (it.errorCode == 3) {

                        viewModel.countLiveTvChannels()

                    } else {

                        hideProgress()

                        activity?.showToast(
                            resources.getString(R.string.EMPTY_DATA), 0
                        )
                    }

                    // Cleared on both error branches.
                    viewModel.getMutableCodeLoginResult().value = null

                } else {

                    appData.onLoginSuccess()

                    hideProgress()

                    if (codeMode) {

                        // Code mode needs a live SDK connection at this point, because the !!
                        // throws if getConnection returns null.
                        appData.saveConnection(
                            PurpleSDK.getConnection()!!
                        )

                        AppPreferences.put(PrefKey.CurrentDate, Calendar.getInstance()[Calendar.DAY_OF_YEAR])

                        val fetchDataModel = FetchDataModel()
                        fetchDataModel.fromMain = true
                        fetchDataModel.jumpToDashboard = true
                        fetchDataModel.refreshAll = true
                        requireActivity().startFetchDataActivity(fetchDataModel, false)
                        viewModel.getMutableActivationFlag().value = true

                    } else {

                        // Outside code mode, statusMessage gets a pair of the trimmed input and 8
                        // when device activation is configured, or 3 otherwise.
                        if (PurpleSDK.codeModeConfigurations.activateDevice) {

                            viewModel.statusMessage.value = 8 to binding.inputField.text?.trim()
                                .toString()

                        } else {

                            viewModel.statusMessage.value = 3 to binding.inputField.text?.trim()
                                .toString()

                        }
                    }

                    viewModel.getMutableCodeLoginResult().value = null

                }
            }
        }

    }

    override fun onClick(v: View?) {

        when (v) {

            binding.titleLabel -> {

                val dns = binding.inputField.text?.trim().toString()

                // Input made only of whitespace trims to empty and gets the required-field toast.
                if (dns.length > 0) {

                    showProgress()

                    // The code is saved before the request, so it stays stored even if the login
                    // fails.
                    appData.saveLoginCode(dns)

                    // Call login With Code
                    viewModel.loginWithCode(codeMode, dns)

                } else

                    Toast.makeText(
                        requireActivity(), requireActivity().resources.getString(R.string.LOGIN_MESS_REQUIRED), Toast.LENGTH_SHORT
                    ).show()

            }

            binding.subtitleLabel -> {


            }

        }
    }
}
