/*
 * Builds the list of login choices shown at start-up and sends a chosen entry to the matching
 * login, playlist or device-activation screen. onCreate shows a loader and reads the stored users
 * from the SDK database. In that callback it fills options in a fixed order, adding some entries
 * only for TV or mobile devices, when no users are stored, or when the device is not yet
 * activated. On the main thread it then uses a horizontal RecyclerView in leanback mode or the
 * grid otherwise, attaches the adapter and submits the list. Only the type 2 entry goes through
 * loginResultLauncher, whose OK result opens profile selection and closes the task.
 */
package com.alletec.player.presentation.login.new_login_option

import adapters.NewTvLoginOptionAdapter
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.common.PermissionUtils
import com.alletec.player.models.NewLoginOptionModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import config.AppStateUtils
import prefs.PrefKey
import app.ui.binding.HomeGridBinding2
import extensions.configureWindowAlignment
import extensions.isSingleActivityTask
import extensions.scrollAdapterToPosition
import extensions.setHorizontalRows
import extensions.startAddDeviceQrCodeActivity
import extensions.startChooseProfileActivity
import extensions.startLoginActivity
import extensions.startLoginActivityWithModel
import extensions.startPurpleLoginActivity

class NewTVLoginOptionActivity : BaseActivity() {

    private lateinit var binding: HomeGridBinding2
    private lateinit var newTvLoginOptionAdapter: NewTvLoginOptionAdapter
    /**
     * Filled once in the getAllPUser callback; its order is the on-screen order and decides the
     * start index worked out below.
     */
    private var options: ArrayList<NewLoginOptionModel> = arrayListOf()


    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; any result other than RESULT_OK leaves the user on this screen.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            AppLogger.logDebug("OPTIONMODEL", "RESULT $result")

            if (result.resultCode == Activity.RESULT_OK) {
                startChooseProfileActivity(sessionManager, true)
                // finishAffinity closes this screen and the activities below it in the task, so
                // Back from profile selection does not return here.
                finishAffinity()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = HomeGridBinding2.inflate(layoutInflater)
        setupAppLogo(binding.root)


        // The loader stays up until the database callback hides it on the main thread.
        showDefaultLoader()


        // Options are built inside the callback so the add-playlist entry can depend on whether
        // any users are stored; a null list counts as empty.
        PurpleSDK.db.pUser().getAllPUser { puserList ->

            options.add(
                NewLoginOptionModel(
                    AppResources.DrawableRes.iconPurpleLogin,
                    1,
                    getString(AppResources.StringRes.labelPurpleLogin)
                )
            )


            options.add(
                NewLoginOptionModel(
                    AppResources.DrawableRes.iconXtreamLogin,
                    0,
                    getString(AppResources.StringRes.labelXtreamLogin)
                )
            )


            if (AppStateUtils.isTvDevice()) {
                options.add(
                    NewLoginOptionModel(
                        AppResources.DrawableRes.iconPurpleTv,
                        10,
                        getString(AppResources.StringRes.labelCatchup)
                    )
                )
            }


            // Example on a mobile device with no stored users, not yet activated and with
            // permissions granted: the list becomes types 1, 0, 6, 2, 4, 8; once a user exists, 6
            // is left out.
            if (AppStateUtils.isMobileDevice()) {

                if (puserList.isNullOrEmpty()) {
                    options.add(
                        NewLoginOptionModel(
                            AppResources.DrawableRes.iconAddPlaylist,
                            6,
                            getString(AppResources.StringRes.labelAddPlaylist)
                        )
                    )
                }


                options.add(
                    NewLoginOptionModel(
                        AppResources.DrawableRes.iconM3uLogin,
                        2,
                        getString(AppResources.StringRes.labelM3uLogin)
                    )
                )


                val isActivate =
                    AppPreferences.getBoolean(PrefKey.KEY_DEVICE_ACTIVATED, false)
                // The activation entry needs both an unactivated device and the permissions
                // PermissionUtils checks; it is dropped once the preference is true.
                if (!isActivate && PermissionUtils.hasRequiredPermissions(this)) {
                    options.add(
                        NewLoginOptionModel(
                            AppResources.DrawableRes.iconActivateDevice,
                            4,
                            getString(AppResources.StringRes.labelActivateDevice)
                        )
                    )
                }
            }


            options.add(
                NewLoginOptionModel(
                    AppResources.DrawableRes.iconExit,
                    8,
                    getString(AppResources.StringRes.labelExit)
                )
            )

            // View changes are moved onto the main thread, since views may only be touched there.
            runOnUiThread {
            hideLoader()

            // Leanback mode uses the plain horizontal RecyclerView and hides the label, selector
            // and divider view that the grid layout shows.
            if (sessionManager.isLeanbackMode()) {
                binding.rvChooseOption.visibility = View.VISIBLE
                binding.hgvChooseOption.visibility = View.GONE
                binding.rvChooseOption.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.view.visibility = View.GONE
                binding.txtLabel.visibility = View.GONE
                binding.imgSelector.visibility = View.GONE
            } else {
                binding.rvChooseOption.visibility = View.GONE
                binding.hgvChooseOption.visibility = View.VISIBLE
                binding.hgvChooseOption.configureWindowAlignment()
                binding.hgvChooseOption.setHorizontalRows(sessionManager.isLeanbackMode(), 1)
            }

            newTvLoginOptionAdapter = NewTvLoginOptionAdapter(
                onOptionFocused = { optionModel ->
                    binding.txtLabel.text = optionModel.label
                },
                onOptionClick = { optionModel ->
                    when (optionModel.loginType) {
                        // Types 0, 1, 10 and 8 all open the login screen through the model-based
                        // starter with no result launcher; a type with no branch does nothing on
                        // click.
                        0,
                        1 -> {
                            startLoginActivityWithModel(false, true, optionModel.loginType, "", null)
                        }
                        2 -> {
                            // The only branch that passes loginResultLauncher, so only this login
                            // can lead to profile selection from here.
                            startLoginActivity(false, false, optionModel.loginType, "", loginResultLauncher)
                        }
                        10 -> {
                            startLoginActivityWithModel(false, true, optionModel.loginType, "", null)
                        }
                        6 -> {
                            startPurpleLoginActivity(
                                true,
                                optionModel.loginType
                            )
                        }
                        8 -> {
                            startLoginActivityWithModel(false, true, optionModel.loginType, "", null)
                        }
                        4 -> {
                            startAddDeviceQrCodeActivity(true)
                        }
                    }
                }
            )

            if (!sessionManager.isLeanbackMode()) {
                binding.hgvChooseOption.adapter = newTvLoginOptionAdapter
                // Start at the option of type 6, or at the second option when it is missing
                val purpleIndex = options.indexOfFirst { it.loginType == 6 }.takeIf { it != -1 } ?: 1
                // Worked case: for types 1, 0, 6, 2, 4, 8 the index is 2; for 1, 0, 10, 8 there is
                // no type 6 and the grid starts at index 1.
                binding.hgvChooseOption.layoutManager?.scrollToPosition(purpleIndex)
                newTvLoginOptionAdapter.submitList(options)
                if (!sessionManager.isLeanbackMode()) {
                    binding.hgvChooseOption.adapter.scrollAdapterToPosition(purpleIndex, 20)
                }
            } else {
                binding.rvChooseOption.adapter = newTvLoginOptionAdapter
                newTvLoginOptionAdapter.submitList(options)
            }

        }
        }
    }


    /**
     * Back is consumed only when this is the sole activity in its task, where an exit dialog is
     * shown instead; other keys and other cases get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                if (isSingleActivityTask()) {
                    showExitDialog()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
