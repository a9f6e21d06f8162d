/*
 * Lets a signed-in cloud user change their password. validateAndSubmit checks the three fields,
 * shows a loading state and asks the activity-scoped AccountViewModel to change the password.
 * observeViewModel then reacts to the single changeError LiveData. A String value counts as
 * success: the new password is saved in AppPreferences and the host activity finishes. A
 * PSCloudError or null value hides the loading state and shows a toast instead.
 */
package com.alletec.player.presentation.setting.purple_password

import prefs.PrefKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.setOnClick
import extensions.showResourceToast
import extensions.showTextToast
import databinding.FragmentChangePurplePasswordBinding
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.utils.AppPreferences
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChangePurplePasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChangePurplePasswordBinding
    /**
     * Koin scopes this view model to the host activity, so other fragments of that activity that
     * obtain it the same way share this instance and its changeError value.
     */
    private val viewModel: AccountViewModel by activityViewModel()

    companion object {
        @JvmStatic
        fun create(): ChangePurplePasswordFragment {
            return ChangePurplePasswordFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePurplePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Places the cursor in the first field the checks look at, so typing starts there.
        binding.etCurrentPassword.requestFocus()

        binding.btnSubmit.setOnClick { validateAndSubmit() }

        observeViewModel()
    }

    private fun observeViewModel() {

        // A String result means the password was changed; a PSCloudError carries the failure.
        viewModel.changeError.observe(viewLifecycleOwner) { result ->

            if (result != null) {
                hideLoading()
                if (result is PSCloudError) {
                    // Codes 1, 2, 3 and 6 map to fixed string resources. Any other code shows the
                    // server's errorMsg, or an empty toast text when that is null.
                    when (result.errorCode) {

                        1 -> activity?.showResourceToast(AppResources.StringRes.passwordChangeFailed)
                        2 -> activity?.showResourceToast(AppResources.StringRes.cloudErrorCode2)
                        3 -> activity?.showResourceToast(AppResources.StringRes.cloudErrorCode3)
                        6 -> activity?.showResourceToast(AppResources.StringRes.cloudErrorCode6)
                        else -> activity?.showTextToast(result.errorMsg ?: "")
                    }
                } else {

                    // The new password is read again from the field when the result arrives, not
                    // taken from the value that was sent, so text edited during the request is
                    // what gets stored.
                    val newPassword = binding.etNewPassword.text.toString().trim()

                    AppPreferences.put(PrefKey.LoginUserPassword, newPassword)

                    hideLoading()
                    activity?.showTextToast(
                        getString(AppResources.StringRes.passwordChanged)
                    )

                    // Closes the whole host activity, not only this fragment.
                    activity?.finish()
                }
            } else {
                // A null value is reported with the same failure text as error code 1.
                hideLoading()
                activity?.showTextToast(
                    getString(AppResources.StringRes.passwordChangeFailed)
                )
            }
        }
    }

    /**
     * Checks run in the order current, new, confirm, match. The first failure shows one toast and
     * returns without calling the view model. Trimming makes whitespace-only input count as empty.
     * For example, new " abc" and confirm "abc" pass the match check because both trim to "abc".
     */
    fun validateAndSubmit() {

        val currentPassword = binding.etCurrentPassword.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()

        if (currentPassword.isEmpty()) {
            activity?.showTextToast(getString(AppResources.StringRes.enterCurrentPassword)
            )
            return
        }

        if (newPassword.isEmpty()) {
            activity?.showTextToast(
                getString(AppResources.StringRes.enterNewPassword)
            )
            return
        }

        if (confirmPassword.isEmpty()) {
            activity?.showTextToast(
                getString(AppResources.StringRes.enterConfirmPassword)
            )
            return
        }

        if (confirmPassword != newPassword) {
            activity?.showTextToast(
                getString(AppResources.StringRes.passwordsDoNotMatch)
            )
            return
        }

        // Loading is shown only after every check passes, so the early returns above leave no
        // loading state to clear.
        showLoading()
        viewModel.changePassword(
            currentPassword, newPassword
        )
    }
}
