package com.alletec.player.presentation.theme_selection

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import base.BaseActivity
import com.example.purpleiptv.R
import extensions.startDashboardActivity

/**
 * Lets the user pick the dashboard theme, on a first run before the dashboard and from the
 * settings ("fromSetting", which returns there). OK on the remote or the Apply button picks.
 */
class DashboardThemeSelectionActivity : BaseActivity() {
    private lateinit var themeFragment: ThemeSelectionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.theme_selection, null)
        setupAppLogo(view)
        themeFragment = ThemeSelectionFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.frameFragmentContainer, themeFragment).commitNow()
        view.findViewById<View>(R.id.btn_okay).setOnClickListener { applyTheme() }
    }

    private fun applyTheme() {
        if (!themeFragment.applyTheme()) return
        if (!intent.getBooleanExtra("fromSetting", false)) startDashboardActivity(true)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> applyTheme()
            KeyEvent.KEYCODE_DPAD_LEFT -> themeFragment.moveFocusLeft()
            KeyEvent.KEYCODE_DPAD_RIGHT -> themeFragment.moveFocusRight()
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }
}
