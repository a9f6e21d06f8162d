/*
 * Wraps one private SharedPreferences file. init must run before any read or write, or the
 * lateinit field throws.
 */
package com.alletec.player.utils

import android.content.Context
import android.content.SharedPreferences
import prefs.PrefKey

/** The app's settings, each stored under the name of its [PrefKey]. */
object AppPreferences {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /**
     * A stored null also gives the default.
     */
    fun getString(key: PrefKey, default: String = ""): String = prefs.getString(key.name, default) ?: default

    fun getValue(key: PrefKey): String = getString(key)

    fun getBoolean(key: PrefKey, default: Boolean = false): Boolean = prefs.getBoolean(key.name, default)

    fun getInt(key: PrefKey, default: Int = 0): Int = prefs.getInt(key.name, default)

    fun getLong(key: PrefKey, default: Long = 0L): Long = prefs.getLong(key.name, default)

    fun getVpn(): Boolean = getBoolean(PrefKey.KEY_VPN)

    fun put(key: PrefKey, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key.name, value)
            is Int -> editor.putInt(key.name, value)
            is Long -> editor.putLong(key.name, value)
            // Boolean, Int and Long keep their types, and null deletes the key. Anything else,
            // such as a Float, is stored as its string and must be read back with getString.
            null -> editor.remove(key.name)
            else -> editor.putString(key.name, value.toString())
        }
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read right after the call sees the new value.
        editor.apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
