/*
 * Shows a login form that takes a user ID and a PIN, saves both in AppPreferences and asks the
 * activity-scoped LoginViewModel to log in, then reacts to the result the model publishes.
 * onCreateView must run first, because every later step reads binding. A click on the login button
 * checks that both trimmed fields are non-empty before it shows loading and starts the call. The
 * other two buttons only write values into the shared model. The observer turns an error or null
 * result into a toast and hides loading, while any other result saves the day of the year and
 * leaves the screen by back navigation.
 */
package com.alletec.player.presentation.login.fragments

import prefs.PrefKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import extensions.showToast
import app.ui.binding.LoginFragmentBinding
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppPreferences
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar

class UserIdPinLoginFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: LoginFragmentBinding
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Each listener returns true, which consumes the IME action, so the keyboard's default action
     * does not run; the keyboard is only hidden and focus stays on the same field.
     */
    private fun setEditorActionListeners() {
        binding.edtLoginId.setOnEditorActionListener { _, _, _ ->
            binding.edtLoginId.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginId)
            true
        }
        binding.edtLoginPwd.setOnEditorActionListener { _, _, _ ->
            binding.edtLoginPwd.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginPwd)
            true
        }
    }

    /**
     * onClick reaches the model only through this accessor, and it returns the same instance the
     * observer uses.
     */
    @JvmName("loginViewModel") private fun getViewModel(): LoginViewModel {
        return viewModel
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserIdPinLoginFragment {
            return UserIdPinLoginFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtLoginId.requestFocus()
        setEditorActionListeners()
        observeViewModel()
        setupOptional()
        setClickListeners()
    }

    private fun setupOptional() {
    }

    private fun setClickListeners() {
        binding.btnCustomLogin.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnShowLogin.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // The model is scoped to the activity, so a result can outlive this view. A non-null
        // value already held when the view is recreated is redelivered once on STARTED and is
        // ignored.
        var staleResult = viewModel.getUserPinLoginResult().value
        viewModel.getUserPinLoginResult().observe(viewLifecycleOwner) { resultData ->
            /**
             * Invoked if ViewModel state changes
             */

            val isStale = staleResult != null && resultData === staleResult
            // Clearing the value after the first callback means only that first redelivery can be
            // skipped. If the same object is posted again later, staleResult is already null, so
            // it is handled.
            staleResult = null
            if (!isStale) {
                resultData?.let {
                    if (it is PSError) {
                        hideLoading()
                        // Error code 8 gets its own message; any other PSError code shows the
                        // generic login failure toast.
                        if (it.errorCode == 8) {
                            activity?.let { it1 ->
                                it1.showToast(
                                    resources.getString(AppResources.StringRes.login_error_code),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        } else {
                            activity?.let { it1 ->
                                it1.showToast(
                                    resources.getString(AppResources.StringRes.login_failed),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                    } else {
                        // On success, the current day of the year is saved (for example 45 for 14
                        // February). Loading is not hidden here, because the screen is popped and
                        // isLoading is set to true.
                        AppPreferences.put(
                            PrefKey.CurrentDate,
                            Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        )
                        requireActivity().onBackPressed()
                        viewModel.isLoading.value = true

                    }
                } ?: run {
                    // A null result is treated the same as a failure: loading is hidden and the
                    // generic toast is shown.
                    hideLoading()
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(AppResources.StringRes.login_failed),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnShowLogin) {
            // This only sets the model's loading flag; what that flag triggers is up to whoever
            // observes it.
            getViewModel().getMutableLoadingFlag().value = true
        } else if (v == binding.btnBack) {
            getViewModel().statusMessage.value = 7 to ""
        } else if (v == binding.btnCustomLogin) {// Login button pressed
            val userId = binding.edtLoginId.text?.trim().toString()
            val userPin = binding.edtLoginPwd.text?.trim().toString()
            // checking if at least one field contains empty data or not
            if (userId.isNotEmpty() && userPin.isNotEmpty()) {
                // The ID and PIN are saved before the result is known, so they remain stored even
                // if the login fails.
                AppPreferences.put(PrefKey.LoginUserId, userId)
                AppPreferences.put(PrefKey.LoginUserPin, userPin)
                // Loading is shown before the call, and only the error or null branches of the
                // observer hide it again.
                showLoading()
                getViewModel().loginWithUserPin(userId, userPin)
            } else Toast.makeText(
                requireActivity(),
                requireActivity().resources.getString(AppResources.StringRes.empty_login_fields), Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
