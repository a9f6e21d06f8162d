/*
 * Collects registration fields from a form, validates them in a fixed order and asks
 * LoginViewModel to create a cloud account. A submit tap either shows one toast for the first
 * failed check, or shows loading and calls registerCloudAccount. The observer set up in
 * onViewCreated then hides loading and handles the result. A PSCloudError or a null result ends in
 * a toast; any other result stores today's day of year and opens an EmailDialog whose positive
 * action starts the login activity. The second button opens the TV login option screen instead.
 */
package com.alletec.player.presentation.login.purple_login

import prefs.PrefKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dialog.EmailDialog
import extensions.isValidEmail
import extensions.setOnSafeClickListener
import extensions.showActivityToast
import extensions.showToast
import extensions.startNewTvLoginOptionActivity
import extensions.startPurpleLoginActivity
import app.ui.binding.SettingsFormBindingBase
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import java.util.Calendar

class PurpleRegisterFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: SettingsFormBindingBase
    /**
     * Scoped to this fragment instance by viewModels().
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFormBindingBase.inflateView(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the listeners and the observer read binding, which onCreateView has set by this
        // point.
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {

        binding.btnSubmit.setOnSafeClickListener(block = {
            onSubmitClick(it)
        })

        binding.btnAppLogin.setOnSafeClickListener(block = {
            onAppLoginClick(it)
        })
    }

    private fun onSubmitClick(view: View) {
        // Variables map to views as written here: notesInput to emailRe, nameInput to phone and
        // phoneInput to phoneRe. The register call below uses these variables, not the view names.
        val email = binding.emailInput.text?.trim().toString()
        val emailRe = binding.notesInput.text?.trim().toString()
        val phone = binding.nameInput.text?.trim().toString()
        val phoneRe = binding.phoneInput.text?.trim().toString()
        val address = binding.addressInput.text?.trim().toString()


        // Checks run top to bottom, and only the first failing one shows a toast. For example, an
        // empty phoneInput is reported even if email is also blank. Nothing is sent until every
        // check passes.
        when {
            phoneRe.isEmpty() -> {
                activity?.showActivityToast(getString(R.string.msg_phone_re_empty))
            }

            address.isEmpty() -> {
                activity?.showActivityToast(getString(R.string.msg_address_empty))
            }

            email.isEmpty() -> {
                activity?.showActivityToast(getString(R.string.msg_email_empty))
            }

            !isValidEmail(email) -> {
                activity?.showActivityToast(getString(R.string.msg_email_invalid))
            }

            emailRe.isEmpty() -> {
                activity?.showActivityToast(getString(R.string.msg_email_re_empty))
            }

            phone.isEmpty() -> {
                activity?.showActivityToast(getString(R.string.msg_phone_empty))

            }

            // Compares the nameInput text with the notesInput text. They must be equal, and the
            // notesInput value is then sent as the password.
            phone != emailRe -> {
                activity?.showActivityToast(getString(R.string.msg_mismatch))

            }

            else -> {

                // Loading is shown before the request and hidden again in every branch of the
                // observer.
                showLoading()

                viewModel.registerCloudAccount(
                    firstName = phoneRe,
                    lastName = address,
                    email = email,
                    password = emailRe
                )
            }
        }
    }

    private fun onAppLoginClick(view: View) {
        activity?.startNewTvLoginOptionActivity(true)
    }


    private fun observeViewModel() {

        // Bound to the view lifecycle, so results are delivered only while the view exists.
        viewModel.getCloudRegisterResult().observe(viewLifecycleOwner) { it ->
            if (it != null) {
                if (it is PSCloudError) {
                    hideLoading()
                    AppLogger.logErrorWithTag(
                        TAG,
                        "setObserver: authUserData   ---------------------------->>>>>  status=${viewLifecycleOwner.lifecycle.currentState} it=$it"
                    )
                    // Falls back to the generic error string when errorMsg is null.
                    activity?.showToast(it.errorMsg ?: resources.getString(R.string.error_something), 0)
                } else {
                    hideLoading()
                    // Saves today's day of year under PrefKey.CurrentDate; for example, 1 February
                    // gives 32.
                    AppPreferences.put(PrefKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    activity?.also { activity ->
                        EmailDialog.Builder()
                            .withEmail(binding.emailInput.text.toString().trim())
                            .withOnPositiveClick {
                                // Reads the email field again at click time rather than reusing
                                // the value that was validated.
                                onRegisterSuccess(binding.emailInput.text.toString().trim())
                            }
                            .withOnSubmitClick {
                                onRegisterFailure()
                            }
                            .create(activity)
                    }
                }
            } else {
                // A null result is treated as a failure and shown with the generic error message.
                hideLoading()
                activity?.showActivityToast(resources.getString(R.string.error_something))
            }
        }
    }

    private fun onRegisterSuccess(message: String) {
        activity?.startPurpleLoginActivity(true, 6)
    }

    private fun onRegisterFailure() {

    }

    companion object {
        /**
         * No-argument factory; it attaches no Bundle to the fragment.
         */
        @JvmStatic
        fun create() = PurpleRegisterFragment()
    }
}
