/*
 * Runs an email/password sign-in form for a cloud account and sends the request through
 * LoginViewModel. The submit handler validates the input, stores the credentials in
 * AppPreferences, shows a loading state and calls loginCloudAccount. The login-result observer
 * then either reports an error or sets isLoading to true. A second observer reacts to that flag by
 * counting stored connections through PurpleSDK, opening the next activity and finishing the host.
 * A forgot-password dialog feeds forgotPassword, and its outcome arrives through its own observer.
 */
package com.alletec.player.presentation.login.purple_login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppPreferences
import prefs.PrefKey
import app.dialog.InputDialog2
import extensions.GridUtils
import extensions.setOnClick
import extensions.showToast
import extensions.showToastMessage
import extensions.startNewTvLoginOptionActivity
import extensions.startPurpleLoginActivity
import extensions.startUserPlaylistActivity
import app.ui.binding.SettingsFormBinding
import java.util.Calendar

class PurpleLoginFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every handler and observer reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: SettingsFormBinding
    /**
     * viewModels() scopes the ViewModel to this fragment, so its LiveData outlives configuration
     * changes but is not shared with the host activity.
     */
    private val viewModel: LoginViewModel by viewModels()
    private var submitting = false

    companion object {
        @JvmStatic
        fun newInstance(): PurpleLoginFragment = PurpleLoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Editor action id 7 hides the soft keyboard and consumes the event. Any other id returns
        // false, so the default editor handling still happens.
        binding.nameEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == 7) {
                val imm =
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.nameEdit.windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClick {
            handleSubmitClick()
        }

        binding.btnAppLogin.setOnClick {
            handleAppLoginClick()
        }

        binding.txtForgetPassword.setOnClick {
            handleForgetPasswordClick()
        }
    }

    private fun handleSubmitClick() {
        val username = binding.nameEdit.text?.trim().toString()
        val password = binding.valueEdit.text?.trim().toString()

        // The checks run in a fixed order: empty email, then malformed email, then empty password.
        // The first failure shows its toast and returns before anything is saved or sent.
        if (username.isNullOrEmpty()) {
            activity?.let {
                showToast(it, getString(AppResources.StringRes.enter_email))
            }
            return
        }

        if(!GridUtils.isValidEmail(username))
        {
            activity?.let {
                showToast(it, getString(AppResources.StringRes.invalid_email))
            }
            return
        }

        if (password.isNullOrEmpty()) {
            activity?.let {
                showToast(it, getString(AppResources.StringRes.enter_password))
            }
            return
        }

        showLoading()
        // The credentials are written before the request is made, so they stay stored even when
        // the login later fails.
        AppPreferences.put(PrefKey.LoginUserEmail, username)
        AppPreferences.put(PrefKey.LoginUserPassword, password)
        viewModel.loginCloudAccount(email = username, password = password)
    }

    private fun handleAppLoginClick() {
        activity?.let {
            it.startNewTvLoginOptionActivity(true)
        }
    }

    private fun handleForgetPasswordClick() {
        InputDialog2.Builder()
            .withInputCallback {
                viewModel.forgotPassword(it)
            }
            .create(requireActivity())
    }

    private fun observeViewModel() {
        // A null result counts as a failure and shows the generic request_failed message. A
        // PSCloudError shows its own errorMsg, or request_failed when that is null.
        viewModel.getCloudLoginResult().observe(viewLifecycleOwner, { result ->
            if (result != null) {
                if (result is PSCloudError) {
                    hideLoading()
                    activity?.let { activity ->
                        showToastMessage(
                            activity, result.errorMsg ?: resources.getString(
                                AppResources.StringRes.request_failed
                            ), Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    // Stores only the day of the year, from 1 to 366, without the year. For
                    // example, 14 February is stored as 45 in any year.
                    AppPreferences.put(
                        PrefKey.CurrentDate,
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    )
                    // Navigation does not happen here. Setting this flag triggers the isLoading
                    // observer, which performs the post-login steps.
                    viewModel.isLoading.value = true
                }
            } else {
                hideLoading()
                activity?.let { activity ->
                    showToastMessage(
                        activity,
                        resources.getString(AppResources.StringRes.request_failed),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        })

        // Only a true value acts; false or null is ignored. The connection count arrives in a
        // callback, and the progress indicator is hidden there rather than at the time of the
        // call.
        viewModel.isLoading.observe(viewLifecycleOwner) { loginSuccess ->
            if (loginSuccess == true) {
                PurpleSDK.db.connection().countConnections { count ->
                    hideProgress()
                    "setUpObserver: ${count}"
                    if (count >= 0) {
                        activity?.let { activity ->
                            activity.startUserPlaylistActivity(false)
                        }
                    } else {
                        activity?.let {
                            it.startPurpleLoginActivity(true, 6)
                        }
                    }
                    // Finishing the host activity after starting the next one keeps Back from
                    // returning to this form.
                    activity?.finish()
                }
            }
        }

        viewModel.getForgotPasswordResult().observe(viewLifecycleOwner, { result ->
            if (result != null) {
                // On a PSCloudError two toasts are shown in turn. The first carries the error's
                // message or the fallback, and the second always carries request_failed.
                if (result is PSCloudError) {
                    hideLoading()
                    showToast(
                        requireActivity(),
                        result.errorMsg ?: resources.getString(AppResources.StringRes.request_failed)
                    )
                    result.errorCode
                    showToastMessage(
                        requireActivity(),
                        resources.getString(AppResources.StringRes.request_failed),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    // Any non-null result that is not a PSCloudError counts as success, and the
                    // reset_link_sent message is shown.
                    hideLoading()
                    showToast(requireActivity(), resources.getString(AppResources.StringRes.reset_link_sent))
                }
            } else {
                // A null result gets the generic failure message, built directly with
                // Toast.makeText instead of the extension helpers.
                hideLoading()
                Toast.makeText(
                    requireActivity(), resources.getString(AppResources.StringRes.request_failed), Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
}
