package com.alletec.player.utils

import android.content.Context
import android.content.res.Configuration
import prefs.PrefKey
import java.util.Locale

/** Applies the language chosen in the app (a language code such as "en") to a context. */
object LocaleHelper {

    fun wrapWithSavedLocale(context: Context): Context =
        setLocale(context, AppPreferences.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en"))

    fun wrapWithLocale(context: Context, languageCode: String): Context = setLocale(context, languageCode)

    /**
     * Updates the context's own resources too, so callers that keep the context they passed in
     * see the language as well as those that use the returned one.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
