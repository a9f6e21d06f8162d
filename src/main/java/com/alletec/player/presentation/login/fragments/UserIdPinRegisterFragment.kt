/*
 * Registers a new account from a user ID, a PIN and a confirmation PIN, using a login view model
 * shared with the host activity. A tap on the second label checks the fields, stores the ID and
 * PIN as temporary preferences, shows loading and starts the registration. The register-result
 * observer then hides loading. It either shows an error toast or posts the pair 6 to "" on
 * statusMessage. The first label posts that same pair directly, and the third label only raises
 * the shared loading flag.
 */
package com.alletec.player.presentation.login.fragments

import prefs.PrefKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import extensions.showToast
import app.ui.binding.FormFieldsBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppPreferences
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class UserIdPinRegisterFragment: BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FormFieldsBinding
    /**
     * Scoped to the activity, so results and statusMessage are shared with whatever else observes
     * this view model there.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    companion object {
        @JvmStatic
        fun newInstance(): UserIdPinRegisterFragment {
            return UserIdPinRegisterFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormFieldsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtLoginId.requestFocus()
        setupEditorActions()
        observeResults()
        setupPlaceholder()
        setupClickListeners()
    }

    private fun setupPlaceholder() {

    }

    private fun setupClickListeners() {
        binding.labelFirst.setOnClickListener(this)
        binding.labelSecond.setOnClickListener(this)
        binding.labelThird.setOnClickListener(this)
    }

    private fun setupEditorActions() {
        // Returning true consumes every editor action, so the keyboard's default action never
        // runs; the field keeps focus and the keyboard is hidden instead.
        binding.edtLoginId.setOnEditorActionListener { v, actionId, event ->
            binding.edtLoginId.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginId)
            return@setOnEditorActionListener true
        }
        binding.edtLoginPwd.setOnEditorActionListener { v, actionId, event ->
            binding.edtLoginPwd.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginPwd)
            return@setOnEditorActionListener true
        }
    }

    private fun observeResults() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. A null result
        // and a PSError both count as failure, and any other value counts as success.
        viewModel.getUserPinRegisterResult().observe(viewLifecycleOwner) {
            data->
            data?.let {
                when (data) {
                    is PSError -> {
                        hideLoading()
                        // Only error code 2 gets its own message; any other code falls back to the
                        // generic error.
                        if (data.errorCode == 2) {
                            activity?.showToast(requireActivity().resources.getString(R.string.errorCodeTwo), 0)
                        } else {
                            activity?.showToast(requireActivity().resources.getString(R.string.genericError), 0)
                        }
                    }
                    else -> {
                        hideLoading()
                        viewModel.statusMessage.value = 6 to ""
                    }
                }
            } ?: let {
                hideLoading()
                activity?.showToast(requireActivity().resources.getString(R.string.genericError), 0)
            }
        }
    }


    override fun onClick(view: View?) {
        if (view == binding.labelThird) {
            viewModel.getMutableLoadingFlag().value = true
        } else if (view == binding.labelSecond) {
            // Each field is trimmed first, so input made only of spaces counts as empty.
            val userId = binding.edtLoginId.text?.trim().toString()
            val loginPin = binding.edtLoginPwd.text?.trim().toString()
            val confirmPin = binding.inputFirst.text?.trim().toString()

            // Emptiness is checked before the PINs are compared. Empty fields therefore always
            // show the required-fields message, even when the PINs also differ.
            if (userId.isNotEmpty() && loginPin.isNotEmpty() && confirmPin.isNotEmpty()) {
                if (loginPin != confirmPin) {
                    Toast.makeText(requireActivity(), resources.getString(R.string.passwordMismatch), Toast.LENGTH_SHORT).show()
                } else {
                    // Written before the request is sent, so these keys hold the latest attempt
                    // whatever its outcome.
                    AppPreferences.put(PrefKey.LoginUserIdTemp, userId)
                    AppPreferences.put(PrefKey.LoginUserPinTemp, loginPin)
                    showLoading()
                    viewModel.registerWithUserPin(userId, loginPin)
                }
            } else {
                Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.fieldsRequired), Toast.LENGTH_SHORT).show()
            }
        } else if (view == binding.labelFirst) {
            viewModel.statusMessage.value = 6 to ""
        }


    }
}
