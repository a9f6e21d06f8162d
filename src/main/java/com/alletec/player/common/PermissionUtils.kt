/*
 * Answers two kinds of question from a Context: whether the storage read permission is granted,
 * and whether the device is a television or a tablet. The alias methods return exactly what the
 * check they call returns, so every name gives the same answer.
 */
package com.alletec.player.common

import android.Manifest
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.core.content.ContextCompat

/** The storage permission the app asks for, and what kind of device it runs on. */
object PermissionUtils {

    fun hasStoragePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    fun hasPermissions(context: Context): Boolean = hasStoragePermission(context)

    fun hasRequiredPermissions(context: Context): Boolean = hasStoragePermission(context)

    /**
     * A TV is reported when the UI mode is television or the system has the leanback feature; a
     * missing UiModeManager leaves only the feature check.
     */
    fun isTvDevice(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    fun isTelevision(context: Context): Boolean = isTvDevice(context)

    /**
     * Large and extra-large screen layouts both count, since the masked size is compared with >=
     * LARGE.
     */
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
}
