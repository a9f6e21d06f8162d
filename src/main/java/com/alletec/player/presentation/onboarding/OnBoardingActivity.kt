/*
 * Shows the onboarding layout in an immersive full-screen window with a translucent status bar,
 * and ignores the back button. onCreate builds one set of system UI flags, applies it, and
 * registers a listener that applies it again whenever the fullscreen bit is cleared.
 * onWindowFocusChanged applies the same flags each time the window regains focus. The sdkVersion
 * field is filled in onCreate and read later in onWindowFocusChanged.
 */
package com.alletec.player.presentation.onboarding

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import base.BaseActivity
import com.example.purpleiptv.R
import com.alletec.player.utils.LocaleHelper

class OnBoardingActivity : BaseActivity() {


    /**
     * SDK version of the running device
     */
    private var sdkVersion: Int = 0

    /**
     * Did we got from device select screen
     */
    private var fromDeviceSelect: Boolean = false

    private fun readIntentExtras() {
        // Defaults to false when the extra is absent.
        fromDeviceSelect = intent.getBooleanExtra("startup_device_select", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * To enable immersive mode
         */

        val flags =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        val w = window
        w.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        LocaleHelper.wrapWithSavedLocale(this)
        sdkVersion = Build.VERSION.SDK_INT
        window.decorView.systemUiVisibility = flags
        val decorView = window.decorView
        // When the system bars come back, the fullscreen bit drops out of visibility, so the flags
        // are set again to hide them.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.systemUiVisibility = flags
            }
        }

        setContentView(R.layout.activity_onboarding);
        /**
         * read extras passed
         */
        readIntentExtras()

    }

    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Applies the same flags as onCreate on regaining focus, so bars shown while another
        // window had focus are hidden again.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }


}
