/*
 * Sets up the process when the application starts, in a fixed order. It publishes the instance and
 * endpoint through companion accessors, then gives WebView a per-process data directory. After
 * that it resets local storage on first run, starts the ad, player and dependency-injection
 * libraries, and initializes the SDK from stored preferences. Finally it copies the SDK state into
 * AppData and, if permissions allow, runs a device login that records whether activation
 * succeeded.
 */
package com.alletec.player.utils

import config.AppStateUtils
import prefs.PrefKey
import app.di.module
import navigation.Navigator
import androidx.media3.common.util.UnstableApi as Z_2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.annotation.Keep
import com.example.purpleiptv.AppResources
import com.gms.ads.vsdk.BluePlayer
import com.google.android.gms.ads.MobileAds
import com.dorvobex.purplesdk.sdkcore.getPurpleSdkKoinModule
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.common.PermissionUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

@Keep
@Z_2
class MyApplication : Application() {

    companion object {
        private const val TAG = "MyApplication"
        /**
         * Both fields stay null until onCreate runs, so every accessor below that uses !! throws
         * NullPointerException if it is called earlier.
         */
        private var instance: MyApplication? = null
        private var instanceUrl: String? = null

        @Synchronized
        fun getInstanceUrl(): String? = instanceUrl

        fun getInstanceUrlOrThrow(): String = getInstanceUrl()!!

        @Synchronized
        fun getInstance(): MyApplication? = instance

        @JvmStatic
        fun getAppContexts(): Context = requireInstance()

        /** Returns the application instance, or null before onCreate has run. */
        fun getApplicationOrNull(): Context? =
            getInstance()

        /**
         * Returns the same fixed endpoint string that onCreate stores in instanceUrl.
         */
        @JvmStatic
        @Keep
        @JvmName("fjaoiigjeusirgn")
        fun fjaoiigjeusirgn(): String = "https://endpoint.player.example/player_duplex/gp/v2.json"

        fun requireInstance(): MyApplication = getInstance()!!

        /** Application context, falling back to the application itself. */
        fun getSafeAppContext(): Context =
            if (getInstance()!!.applicationContext != null) getInstance()!!.applicationContext
            else getInstance()!!
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns its name. It
     * returns null when no entry matches or when the lookup throws.
     */
    private fun getAppProcessName(): String? {
        val currentPid = android.os.Process.myPid()

        val activityManager =
            this.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        try {
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess != null && appProcess.pid == currentPid) {
                    // The suffix is the process name, for example
                    // "app:remote".
                    return appProcess.processName
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }

        return null
    }

    /**
     * Gives WebView a per-process data directory (Android 9+).
     */
    private fun setupWebView() {
        // Data dir suffix requires API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getAppProcessName()
            if (!processName.isNullOrEmpty()) {
                // This must run before any WebView is created in the process, which is why
                // setupWebView is the first step after instance is assigned.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        setupWebView()

        AppPreferences.init(applicationContext)

        // Every launch deletes the database named AlleTecDatabase if it exists.
        val listOfNames = databaseList()   // ALL SQLite DB files
        val dbToDelete = listOfNames.firstOrNull { it == "AlleTecDatabase" }

        if (dbToDelete != null) {
            deleteDatabase(dbToDelete)
        }

        val isSdk = AppPreferences.getBoolean(PrefKey.KEY_IS_SDK)

        // When the stored flag is not true, all preferences are wiped, and then the flag is set so
        // later launches skip the wipe. The language, device-type and consent reads below
        // therefore see their defaults right after a wipe.
        if (!isSdk) {
            // Clear preferences once, then flag KEY_IS_SDK
            AppPreferences.clearAll()

            AppPreferences.put(PrefKey.KEY_IS_SDK, true)
        }

        Navigator.setEnabled(true)
        BluePlayer(this, "purple", AppConfig.getPlatformTag())
        instanceUrl = "https://endpoint.player.example/player_duplex/gp/v2.json"
        MobileAds.initialize(this) { }

        startKoin {
            androidContext(this@MyApplication)
            androidLogger()
            modules(getPurpleSdkKoinModule(), module)
        }
        val languageCode = AppPreferences.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en")
        // For example, a stored code that matches no LanguageOption falls back to the English
        // language name.
        val languageName = AppConfig.LanguageOption.values().firstOrNull { it.languageCode == languageCode }?.languageName?: AppConfig.LanguageOption.LANGUAGE_ENGLISH.languageName
        // The TV flag is true only when the stored device type is exactly "TV", which is also the
        // default. Consent defaults to true when nothing is stored.
        PurpleSDK.initialize(
            this,
            AppPreferences.getString(
                PrefKey.KEY_DEVICE_TYPE,
                "TV"
            ) == "TV",
            languageName,
            AppPreferences.getBoolean(
                PrefKey.KEY_USER_CONSENT,
                true
            ),
            AppStateUtils.isInternalExternalEnabled(),
            "",
            "",
            false,
            "",
            false,
            resources.getString(AppResources.StringRes.app_name),
        )
        val data= AppData.getInstance()
        // Each value is copied only if the SDK provides it after initialize, so AppData keeps its
        // previous value for any that is null.
        PurpleSDK.connection?.let {
            data.setConnectionInfo(it)
        }
        PurpleSDK.config?.let {
            data.setConfig(it)
        }

        // The login runs only when permissions are granted. A response of 1 marks the device
        // activated, and any other response or an error marks it not activated.
        if (PermissionUtils.hasPermissions(this)){
            PurpleSDK.macKeyLogin("1234")
                .setAppName(resources.getString(AppResources.StringRes.app_name))
                .onResponse {
                    AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED, it == 1)
                }
                .onError {
                    AppPreferences.put(PrefKey.KEY_DEVICE_ACTIVATED, false)
                }
                .execute()
        }
    }
}
