package com.alletec.player.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** Questions about the apps on the device, and where the app keeps its downloads. */
object AppInstallChecker {

    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean = isInstalled(context, packageName)

    fun installedPackages(): List<String> =
        MyApplication.getAppContexts().packageManager.getInstalledPackages(0).map { it.packageName }

    /** The store the app was installed from, or null for a side-loaded app. */
    @Suppress("DEPRECATION")
    fun getInstallerPackage(): String? {
        val context = MyApplication.getAppContexts()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else context.packageManager.getInstallerPackageName(context.packageName)
    }

    /** A folder under the app's external files (its internal files when there are none). */
    fun getStoragePath(context: Context, subPath: String): String =
        File(context.getExternalFilesDir(null) ?: context.filesDir, subPath).absolutePath
}
