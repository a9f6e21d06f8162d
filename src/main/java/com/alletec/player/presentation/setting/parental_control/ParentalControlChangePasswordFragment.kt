/*
 * Lets the user change a parental-control PIN of four characters entered in three fields: old, new
 * and confirm. When the view is created, the fragment asks the SDK database for the active
 * profile, wires focus-advancing text listeners, and observes the activity-scoped
 * ProfileViewModel's PIN result. When the submit view is clicked, the input is checked. With a
 * profile, the change goes through the view model, and its result is reported back through
 * handleResult. Without a profile, the PIN is checked against and written to AppPreferences.
 * Either way, success sets AccountViewModel.mutableCount to 1.
 */
package com.alletec.player.presentation.setting.parental_control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.presentation.shared.viewmodels.ProfileViewModel
import com.alletec.player.utils.AppPreferences
import app.ui.binding.ChangePinBinding
import extensions.showToast
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import prefs.PrefKey

class ParentalControlChangePasswordFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    lateinit var binding: ChangePinBinding
    val passwordViewModel by activityViewModel<ProfileViewModel>()
    private val sharedViewModel by activityViewModel<AccountViewModel>()
    /**
     * Stays null until the getActivateProfile callback delivers a model, and also when that model
     * is null. onClick picks the SDK path or the preferences path by this value.
     */
    var profile: UserProfileModel? = null

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControlChangePasswordFragment {
            return ParentalControlChangePasswordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ChangePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtOldPwd.requestFocus()
        // The profile arrives through the callback rather than as a return value. If a click comes
        // before onActivateProfile runs, the preferences branch is used.
        PurpleSDK.getDb().userProfile().getActivateProfile { onActivateProfile(it) }
        setupListeners()
        observeResults()
    }

    private fun onActivateProfile(model: UserProfileModel?) {
        profile = model
    }

    private fun setupListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.edtOldPwd.setOnTextChangedListener { onOldPasswordChanged(it) }
        binding.edtNewPwd.setOnTextChangedListener { onNewPasswordChanged(it) }
        binding.edtConfirmNewPwd.setOnTextChangedListener { onConfirmPasswordChanged(it) }
    }

    // A complete 4-digit pin moves focus on to the next field
    private fun onOldPasswordChanged(it: String) {
        // Only an exact length of 4 triggers the move, so typing a fifth character does not move
        // focus again.
        if (it.length == 4) {
            getAppData().hideKeyboard(requireActivity(), binding.edtOldPwd)
            binding.edtNewPwd.requestFocus()
        }
    }

    /**
     * Continues the chain from the new field to the confirm field.
     */
    private fun onNewPasswordChanged(it: String) {
        if (it.length == 4) {
            getAppData().hideKeyboard(requireActivity(), binding.edtNewPwd)
            binding.edtConfirmNewPwd.requestFocus()
        }
    }

    private fun onConfirmPasswordChanged(it: String) {
        if (it.length == 4) {
            getAppData().hideKeyboard(requireActivity(), binding.edtConfirmNewPwd)
            // Focus lands on subtitleText, which onClick treats as the submit control.
            binding.subtitleText.requestFocus()
        }
    }

    private fun observeResults() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        passwordViewModel.getParentalPinResult().observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * Any non-null value that is not a PSCloudError counts as success. A null value only clears
     * the loading state and shows no toast. Every branch calls hideLoading, which matches the
     * showLoading call before changeParentalPin.
     */
    private fun handleResult(it: Any?) {
        it?.let { result ->
            (result as? PSCloudError)?.let {
                hideLoading()
                it.errorCode
                requireActivity().showToast(resources.getString(R.string.error_desc), Toast.LENGTH_SHORT)
            } ?: run {
                hideLoading()
                requireActivity().showToast(getString(R.string.change_pwd_success))
                // Signals completion to other observers of the activity-scoped AccountViewModel.
                sharedViewModel.mutableCount.value = 1
            }
        } ?: run {
            hideLoading()
        }
    }

    fun requestOldPasswordFocus() {
        binding.edtOldPwd.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleText -> {
                // Only raises the shared flag; no field is read or validated.
                sharedViewModel.mutableSuccess.value = true
            }

            binding.subtitleText -> {
                // Whitespace is trimmed, so " 1234 " is compared as "1234".
                val oldPassword = binding.edtOldPwd.text?.trim().toString()
                val password = binding.edtNewPwd.text?.trim().toString()
                val confirmPassword = binding.edtConfirmNewPwd.text?.trim().toString()

                val activateProfile = PurpleSDK.getActivateProfile()
                // Falls back to an empty string when the SDK has no active profile. Empty input is
                // rejected first, so in that case the "same as current" check can never match.
                val incomingParentalPin = activateProfile?.parentalPin ?: ""

                profile?.let {
                    if (oldPassword.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.enter_the_information_detail),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The old PIN is checked against the profile captured in onViewCreated,
                        // while the new PIN is compared with the SDK's current active profile.
                        // Checks run in this order: empty fields, wrong old PIN, unchanged PIN,
                        // mismatch. For example, with a correct old PIN of 1234, a new PIN of 1234
                        // shows msg_incorrect_pin_new. A new PIN of 5678 with a confirm of 5679
                        // shows the mismatch toast.
                        if (oldPassword != it.parentalPin) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.msg_incorrect_pin_old),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (password == incomingParentalPin) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.msg_incorrect_pin_new),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (password != confirmPassword) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.enter_the_incorrect_confirm_information_detail),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            showLoading()
                            // Uses the profile's profileId and uid; the outcome comes back through
                            // getParentalPinResult.
                            passwordViewModel.changeParentalPin(password, it.profileId, it.uid)
                        }
                    }
                } ?: run {
                    if (oldPassword.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.enter_the_information_detail),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Without a profile, the stored KEY_PARENTAL_CONTROL_PWD value serves as
                        // both the old-PIN reference and the value the new PIN must differ from.
                        if (oldPassword != AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.msg_incorrect_pin_old),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (password == AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.msg_incorrect_pin_new),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (password != confirmPassword) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.enter_the_incorrect_confirm_information_detail),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // This path finishes synchronously, with no loading state or
                            // view-model round trip, so it sets mutableCount directly instead of
                            // going through handleResult.
                            AppPreferences.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, password)
                            sharedViewModel.mutableCount.value = 1
                        }
                    }
                }
            }
        }
    }

}
