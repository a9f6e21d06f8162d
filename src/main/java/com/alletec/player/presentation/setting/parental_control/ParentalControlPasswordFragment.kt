/*
 * Gates the parental-control settings behind a PIN. The user types into edtPCPwd and then either
 * presses subtitleText or lets the text watcher check the PIN as soon as four characters are
 * entered. The expected PIN is the active PurpleSDK profile's parentalPin when a profile exists,
 * and otherwise the stored KEY_PARENTAL_CONTROL_PWD preference. Results go out only through writes
 * to the activity-scoped AccountViewModel: a match sets mutableCount to 4, and titleText sets
 * mutableSuccess to true. The fragment never navigates by itself; whatever observes those values
 * decides what happens next.
 */
package com.alletec.player.presentation.setting.parental_control

import prefs.PrefKey
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.utils.AppPreferences
import app.ui.binding.ParentalPinBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ParentalControlPasswordFragment : BaseFragment(), View.OnClickListener {


    /**
     * Koin scopes this to the host activity, so the activity and sibling fragments observe the
     * same mutableCount and mutableSuccess that this fragment writes.
     */
    private val viewModel: AccountViewModel by activityViewModel()



    lateinit var binding: ParentalPinBinding
    /**
     * Snapshot of PurpleSDK.activateProfile taken in onViewCreated. onClick branches on this
     * snapshot, while the text watcher reads the SDK value afresh on each check.
     */
    var profile:UserProfileModel?=null

    private fun bindClickListeners() {
        binding.subtitleText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    /**
     * Only titleText and subtitleText are registered, so no other view reaches this method.
     * titleText posts mutableSuccess without checking any PIN.
     */
    override fun onClick(v: View?) {
        if (v == binding.titleText) {
            viewModel.mutableSuccess.value = true
        } else if (v == binding.subtitleText) {
            val password: String = binding.edtPCPwd.text?.trim().toString()
            // With a profile, any non-empty input is compared directly to parentalPin with no
            // format check, so entering "12" when the PIN is "1234" shows wrong_password.
            if (profile != null) {
                if (password.isEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        this.resources.getString(AppResources.StringRes.enter_password),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (password != profile?.parentalPin) {
                    Toast.makeText(
                        requireActivity(),
                        this.resources.getString(AppResources.StringRes.wrong_password),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    viewModel.mutableCount.value = 4
                }
            } else {
                // Without a profile, the input must be exactly four ASCII digits before it is
                // compared with the stored preference. "1234" goes on to the comparison, while
                // "12a4" or "12345" show invalid_password_format.
                if (password.isEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        this.resources.getString(AppResources.StringRes.enter_password),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!password.matches("^[0-9]{4}$".toRegex())) {
                    Toast.makeText(
                        requireActivity(),
                        this.resources.getString(AppResources.StringRes.invalid_password_format),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
                        .equals(password)
                ) {
                    viewModel.mutableCount.value = 4
                } else {
                    Toast.makeText(
                        requireActivity(),
                        this.resources.getString(AppResources.StringRes.wrong_password),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ParentalPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile is captured before the click listeners are bound, so the first click already
        // sees it.
        profile = PurpleSDK.activateProfile
        binding.edtPCPwd.requestFocus()
        bindClickListeners()
        binding.edtPCPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Check the PIN automatically once four characters are entered
                if(s!=null && s.length==4){
                    // The check runs only when the length is exactly four. Typing a fifth
                    // character or deleting back to three triggers nothing, and the keyboard is
                    // hidden before the comparison.
                    appData.hideKeyboard(requireActivity(),binding.edtPCPwd)
                    // If the profile has no parentalPin this stays an empty string, so a
                    // four-character entry can never match it.
                    var masterPass =""
                    if (PurpleSDK.activateProfile != null) {
                        masterPass = PurpleSDK.activateProfile?.parentalPin?:""
                    }else {
                        masterPass=AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
                    }
                    // A mismatch shows no toast here. Focus moves to subtitleText, where a press
                    // runs onClick and reports the error.
                    if(masterPass==s.toString()){
                        viewModel.mutableCount.value = 4
                    }else{
                        binding.subtitleText.requestFocus()
                    }
                }
            }
        })
    }


    companion object {
        /**
         * JvmStatic lets Java callers use ParentalControlPasswordFragment.newInstance() without
         * going through Companion.
         */
        @JvmStatic
        fun newInstance(): ParentalControlPasswordFragment = ParentalControlPasswordFragment()
    }
}
