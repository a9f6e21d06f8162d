/*
 * Opens the splash screen after the device finishes booting, unless the boot-on-startup setting is
 * off; an unset setting counts as on.
 */
package com.alletec.player.receiver

import prefs.PrefKey

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.alletec.player.presentation.splash.SplashActivity
import com.alletec.player.utils.AppPreferences

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val appPreferences = AppPreferences
        // init runs before the preference read on every broadcast, since the receiver may run in a
        // process where nothing else has called it.
        appPreferences.init(context)
        // Any other broadcast action is ignored.
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            if (appPreferences.getBoolean(PrefKey.KEY_SETTINGS_CANBOOTONSTARTUP, true)) {
                val mainActivityIntent = Intent(context, SplashActivity::class.java)
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Required to start activity from BroadcastReceiver
                context.startActivity(mainActivityIntent)
            }
        }
    }
}
