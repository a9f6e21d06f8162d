/*
 * Lets the user create a new profile or edit an existing one, with a name, an avatar image and an
 * optional PIN, then saves through ProfileViewModel and closes with RESULT_OK. onCreate reads the
 * intent extras first, because bindProfileToViews and the save path depend on isEdit, userProfile,
 * connectionInfo and pin. Avatar and PIN choices are held in profileImageUrl and pin until save,
 * and the dialog callbacks keep the PIN checkbox, its check icon and pin in step. Results come
 * back on three LiveData streams, whose handlers hide the loader and then either finish the
 * activity or show an error toast.
 */
package com.alletec.player.presentation.profile.add_profile

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import base.BaseActivity
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.presentation.dialogs.ProfileImageChooserDialog
import com.alletec.player.presentation.shared.viewmodels.ProfileViewModel
import app.ui.binding.AbstractProfileBinding
import app.dialog.ProfilePinDialog
import extensions.showToast
import extensions.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddProfileActivity : BaseActivity() {

    private lateinit var binding: AbstractProfileBinding
    private val viewModel: ProfileViewModel by viewModel()

    private var connectionInfo: ConnectionInfoModel? = null
    private var userProfile: UserProfileModel? = null
    private var isEdit: Boolean = false
    private var isEditFromSettings: Boolean = false


    private var profileImageUrl: String? = null
    /**
     * Holds the PIN that save sends while the checkbox is checked. It is seeded from the edited
     * profile, set by the PIN dialog, and cleared when the box is unchecked.
     */
    private var pin: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractProfileBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)
        // Must run before bindProfileToViews, which reads the values it sets.
        readIntentExtras()
        bindProfileToViews()
        // Listeners are attached after binding, so checking the box for an existing PIN does not
        // fire onPinToggled and open the PIN dialog.
        setupListeners()
        observeViewModel()
    }


    private fun bindProfileToViews() {
        if (isEdit) {
            binding.subtitleLabel.text = getString(R.string.title_edit_profile)

            Glide.with(this)
                .load(userProfile?.profileImage)
                .error(R.drawable.ic_profile_default)
                .placeholder(R.drawable.ic_profile_default)
                .into(binding.avatarImage)

            binding.secondaryLabel.text = getString(R.string.save)

            binding.inputField.setText(userProfile?.profileName)
            // Seeding the URL keeps the current avatar when the user saves without picking a new
            // one.
            profileImageUrl = userProfile?.profileImage

            if (userProfile?.pin.isNullOrEmpty().not()) {
                binding.checkBox.isChecked = true
                binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check, 0
                )
            } else {
                binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }

        } else {
            binding.subtitleLabel.text = getString(R.string.add_profile)
        }
    }

    private fun setupListeners() {
        binding.leftPanel.setOnClickListener { v -> openImageChooser(v) }
        binding.primaryLabel.setOnClickListener { v -> clearNameField(v) }
        binding.secondaryLabel.setOnClickListener { v -> onSaveClicked(v) }
        binding.checkBox.setOnCheckedChangeListener { btn, isChecked ->
            onPinToggled(
                buttonView = btn,
                isChecked = isChecked
            )
        }
    }

    private fun openImageChooser(v: View) {
        ProfileImageChooserDialog(
            profileImageSelected = { url -> onImageSelected(url) },
            dialogCancel = { onImageCancelled() }).show(
            supportFragmentManager, "ProfileImageChooserDialog"
        )
    }

    private fun onImageSelected(url: String) {
        Glide.with(this).load(url)
            .error(R.drawable.ic_profile_default)
            .placeholder(R.drawable.ic_profile_default)
            .into(binding.avatarImage)
        // Remembered for the save call; here the image is only loaded for display.
        profileImageUrl = url
    }

    private fun onImageCancelled() {

    }

    private fun clearNameField(v: View) {
        binding.inputField.text?.clear()
    }

    private fun onSaveClicked(v: View) {
        when {
            // A name of only spaces counts as empty: for example, "  " trims to "", so the toast
            // shows and the view model is not called.
            binding.inputField.text.toString().trim().isEmpty() -> {
                showToast(getString(R.string.valid_name))
            }
            else -> {
                showDefaultLoader()
                // In both branches the PIN is sent only while the checkbox is checked; otherwise
                // an empty string goes out.
                if (isEdit) {
                    // Edit mode needs the profile_model extra, since userProfile is
                    // force-unwrapped here.
                    viewModel.editProfile(
                        mediaMUserProfileModel = userProfile!!,
                        profileName = binding.inputField.text.toString().trim(),
                        pin = if (binding.checkBox.isChecked) pin else "",
                        profileImage = profileImageUrl ?: "")
                } else {
                    viewModel.createProfile(
                        profileName = binding.inputField.text.toString().trim(),
                        playListId = connectionInfo?.playlistId,
                        pin = if (binding.checkBox.isChecked) pin else "",
                        profileImg = profileImageUrl,
                        limitage = null, dailyQuota = null
                    )
                }
            }
        }
    }

    private fun onPinToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The checkbox is already checked while the dialog is open; onPinDismissed and
            // onPinCancelled uncheck it again if no PIN is stored.
            ProfilePinDialog.Builder()
                .withTitle(getString(R.string.enter_pin))
                .withRePin(true)
                .withConfirmLabel(getString(R.string.change))
                .withCancelLabel(getString(R.string.cancel))
                .withOnPinEntered { pin -> onPinEntered(pin) }
                .withOnConfirm { onPinDismissed() }
                .build(this) { onPinCancelled() }
        } else {
            // Unchecking drops the PIN, including one seeded from the edited profile, so save then
            // sends an empty PIN.
            pin = ""
            binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    private fun onPinEntered(pin: String) {
        this.pin = pin
        binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_check, 0
        )
    }

    private fun onPinDismissed() {
        // Confirming without an entered PIN reverts the box. Unchecking it also runs onPinToggled
        // with false, which clears pin again.
        if (pin.isEmpty()) {
            binding.checkBox.isChecked = false
            binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    private fun onPinCancelled() {
        if (pin.isEmpty()) {
            binding.checkBox.isChecked = false
            binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        } else {
            // A PIN already held, for example one from the edited profile, keeps the box checked
            // with the check icon.
            binding.checkBox.isChecked = true
            binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_check, 0
            )

        }
    }


    private fun readIntentExtras() {
        intent?.let { intent ->
            connectionInfo = Gson().fromJson(
                intent.getStringExtra("playlist_model"),
                ConnectionInfoModel::class.java
            )
            isEdit = intent.getBooleanExtra("isEdit", false)
            isEditFromSettings = intent.getBooleanExtra("isEditFromSetting", false)
            if (this.intent.hasExtra("profile_model")) {
                userProfile = Gson().fromJson(
                    intent.getStringExtra("profile_model"), UserProfileModel::class.java
                )
                // Seeding pin lets a box that stays checked and untouched resend the existing PIN
                // on save.
                pin = userProfile?.pin ?: ""
            }
        }
    }

    private fun observeViewModel() {
        // Each stream has its own handler, and every handler ignores null values.
        viewModel.getProfiles().observe(this) { v -> handleSaveResult(v) }
        viewModel.getCreateResult().observe(this) { v -> handleErrorResult(v) }
        viewModel.getPinResult().observe(this) { v -> handleSetupResult(v) }
    }

    private fun handleSaveResult(result: Any?) {
        if (result != null) {

            result.let {
                // A cloud error on this stream still closes the activity with RESULT_OK.
                if (result is PSCloudError) {
                    hideLoader()
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    hideLoader()
                    // A non-null value that is neither an error nor a list only hides the loader
                    // and leaves the screen open.
                    if (result is List<*>) {
                        // Keeps only the profile with the edited profile's id, whose connection
                        // matches both the playlist uid and the edited profile's connection.
                        // If none match, no profile is activated.
                        val userProfileList = result
                            .filterIsInstance<UserProfileModel>()
                            .filter { connectionInfo?.uid == it.connectionId }
                            .filter { it.profileId == userProfile?.profileId }
                            .filter { userProfile?.connectionId == it.connectionId }
                        userProfileList.firstOrNull()?.let { PurpleSDK.setActivateProfile(it) }
                        hideLoader()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    private fun handleErrorResult(result: Any?) {
        if (result != null) {
            result.let {
                if (result is PSCloudError) {
                    hideLoader()
                    // Error code 31 gets the profile-exists message and any other code gets the
                    // generic one; in both cases the screen stays open for another try.
                    if (result.errorCode == 31) {
                        showToastMessage(
                            this, getString(R.string.error_profile_exist), 0
                        )
                    } else {
                        showToastMessage(
                            this, resources.getString(R.string.conn_unknown), 0
                        )
                    }
                } else {
                    hideLoader()

                    setResult(Activity.RESULT_OK)

                    finish()
                }
            }
        }
    }

    private fun handleSetupResult(result: Any?) {
        if (result != null) {
            result.let {
                // From settings, the profiles are reloaded instead of finishing, so the activity
                // closes only when handleSaveResult or handleErrorResult gets a later result.
                if (isEditFromSettings) {
                    viewModel.loadProfiles()
                } else {
                    hideLoader()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

}
