/*
 * Presents seven login-method rows; tapping one opens the login activity with the login type
 * mapped to that row and finishes this screen. Back returns to the playlist screen when this
 * screen was opened from a playlist, and otherwise asks whether to exit the app.
 */
package com.alletec.player.presentation.login.login_option

import android.os.Bundle
import android.view.View
import app.dialog.CommonDialog
import extensions.startLoginActivity
import extensions.startUserPlaylistActivity
import base.BaseActivity
import app.ui.binding.MainContentBinding
import com.example.purpleiptv.AppResources
import kotlin.system.exitProcess

class LoginOptionActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: MainContentBinding
    private var isFromPlaylist: Boolean = false
    private companion object {
        fun doNothing() {}
        /**
         * finishAffinity closes this activity and those below it in the task that share its
         * affinity. Then exitProcess(0) ends the process, which is why the return type is Nothing.
         */
        fun finishApp(activity: LoginOptionActivity): Nothing {
            activity.finishAffinity()
            exitProcess(0)
        }
    }

    private fun readIntentExtras() {
        intent.extras?.apply {
            if (containsKey("isFromPlaylist")) {
                isFromPlaylist = getBoolean("isFromPlaylist")
            }
        }
    }

    private fun bindClickListeners() {
        binding.thirdRow.setOnClickListener(this)
        binding.fifthRow.setOnClickListener(this)
        binding.seventhRow.setOnClickListener(this)
        binding.sixthRow.setOnClickListener(this)
        binding.secondRow.setOnClickListener(this)
        binding.firstRow.setOnClickListener(this)
        binding.fourthRow.setOnClickListener(this)
    }

    /**
     * Forwards isFromPlaylist with the chosen type and the LoginOption tag, then finishes this
     * screen.
     */
    private fun navigateToLogin(loginType: Int) {
        startLoginActivity(isFromPlaylist, false, loginType, "LoginOption")
        finish()
    }

    override fun onBackPressed() {
        if (isFromPlaylist) {
            startUserPlaylistActivity(false)
            finish()
        } else {
            // The negative button runs a no-op, which leaves the user on this screen; only the
            // positive button ends the app.
            CommonDialog.Builder()
              .withTitle(resources.getString(AppResources.StringRes.exitDialogTitle))
              .withMessage(resources.getString(AppResources.StringRes.exitDialogMessage))
              .withPositiveButton(resources.getString(AppResources.StringRes.exitDialogPositive))
              { finishApp(this) }
              .withNegativeButton(resources.getString(AppResources.StringRes.exitDialogNegative))
              { doNothing() }
              .create(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainContentBinding.inflate(layoutInflater)

        setupAppLogo(binding.root)
        setupLiteViews()
        readIntentExtras()
        bindClickListeners()

        // Gives the M3U row (type 1) initial focus so key navigation has a starting point.
        binding.thirdRow.requestFocus()
    }

    /**
     * Row order on screen does not follow the type numbers: for example, the seventh row opens
     * type 0 and the first row opens type 8. A view that is not one of the seven rows is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.thirdRow -> navigateToLogin(1)
            binding.seventhRow -> navigateToLogin(0)
            binding.sixthRow -> navigateToLogin(6)
            binding.fifthRow -> navigateToLogin(4)
            binding.secondRow -> navigateToLogin(2)
            binding.firstRow -> navigateToLogin(8)
            binding.fourthRow -> navigateToLogin(5)
        }
    }
}
