/*
 * A fragment that collects a four-character parental-control PIN twice and saves it. Focus moves
 * from the first field to the second, then to the submit control, once each field reaches exactly
 * four characters. Tapping the submit control checks the input and then saves it in one of two
 * ways: if a profile was active when the view was created, through ProfileViewModel, whose result
 * the observer reports; otherwise straight into AppPreferences. Both ways end by writing 1 to the
 * activity-scoped AccountViewModel.mutableCount, so the host activity sees a cloud save and a
 * local save alike.
 */
package com.alletec.player.presentation.setting.parental_control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.presentation.shared.viewmodels.ProfileViewModel
import com.alletec.player.utils.AppPreferences
import prefs.PrefKey
import app.ui.binding.EditFormBinding
import extensions.showToast
import extensions.showToastMessage
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ParentalControlSetPasswordFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    lateinit var binding: EditFormBinding

    /**
     * Activity-scoped, so the host and this fragment share the same PIN request and its result.
     */
    val sharedViewModel: ProfileViewModel by activityViewModel()
    private val settingsViewModel: AccountViewModel by activityViewModel()

    var activeProfile: UserProfileModel? = null

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControlSetPasswordFragment {
            return ParentalControlSetPasswordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = EditFormBinding.inflateWithGroup(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPCSetPwd.requestFocus()
        // Read only once per view creation; a profile switched on later is not seen until the view
        // is rebuilt.
        activeProfile = PurpleSDK.getActivateProfile()
        setupListeners()
        observeSetPasswordResult()
    }

    private fun setupListeners() {
        binding.labelText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)

        // Auto-advance from password to confirm-password after 4 characters
        binding.edtPCSetPwd.setOnTextChangedListener { text ->
            if (text.length == 4) {
                hideKeyboard(requireActivity(), binding.edtPCSetPwd)
                binding.edtPCSetConfirmPwd.requestFocus()
            }
        }

        // After 4 characters in confirm-password, move focus to the save button
        binding.edtPCSetConfirmPwd.setOnTextChangedListener { text ->
            if (text.length == 4) {
                appUtils.hideKeyboard(requireActivity(), binding.edtPCSetConfirmPwd)
                binding.subtitleText.requestFocus()
            }
        }
    }

    private fun observeSetPasswordResult() {
        // Bound to viewLifecycleOwner so the observer goes away with the view and can't touch a
        // stale binding.
        sharedViewModel.getParentalPinResult().observe(viewLifecycleOwner) { result ->
            result ?: run {
                hideLoading()
                return@observe
            }
            if (result is PSCloudError) {
                hideLoading()
                result.errorCode
                showToast(requireActivity(), resources.getString(R.string.msg_set_password_failed), 0)
            } else {
                hideLoading()
                showToastMessage(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.msg_password_set)
                )
                // Only a non-error result reaches here and marks the save as done.
                settingsViewModel.mutableCount.value = 1
            }
        }
    }

    /**
     * Needs the view to exist, since it reads binding.
     */
    fun focusPasswordField() {
        binding.edtPCSetPwd.requestFocus()
    }

    override fun onClick(v: View?) {
        if (v == binding.labelText) {
            // This control saves nothing; it only signals the shared view model.
            settingsViewModel.mutableSuccess.value = true

        } else if (v == binding.subtitleText) {
            // Trimmed, so " 1234 " and "1234" count as the same PIN.
            val password = binding.edtPCSetPwd.text.toString().trim()
            val confirmPassword = binding.edtPCSetConfirmPwd.text.toString().trim()

            when {
                // Checks run in order and show one message at a time: empty fields first, then
                // length, then match. For example, "12" and "12" gives the too-short message,
                // while "1234" and "1235" gives the mismatch message.
                password.isEmpty() -> {
                    activity?.let {
                        showToastMessage(it, getString(R.string.msg_enter_password))
                    }
                }
                confirmPassword.isEmpty() -> {
                    activity?.let {
                        showToastMessage(it, getString(R.string.msg_enter_confirm_password))
                    }
                }
                // Only the first field is length-checked; the match test below makes the second
                // one follow.
                password.length < 4 -> {
                    activity?.let {
                        showToastMessage(it, getString(R.string.msg_password_too_short))
                    }
                }
                password != confirmPassword -> {
                    activity?.let {
                        showToastMessage(it, getString(R.string.msg_password_mismatch))
                    }
                }
                else -> {
                    val profile = activeProfile
                    if (profile != null) {
                        // Active profile: update the PIN through the view model
                        showLoading()
                        // Loading stays on until the observer gets a result.
                        sharedViewModel.changeParentalPin(
                            password,
                            profile.profileId,
                            profile.uid
                        )
                    } else {
                        // No active profile: save locally
                        AppPreferences.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, password)
                        showToastMessage(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.msg_password_set)
                        )
                        settingsViewModel.mutableCount.value = 1
                    }
                }
            }
        }
    }
}
