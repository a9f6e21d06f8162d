/*
 * Gives fragments shared helpers: the AppData singleton under several names, the host activity's
 * loader and the soft keyboard. Every session accessor calls AppData.getInstance() at each read,
 * and every loader alias ends in showLoader or hideLoader.
 */
package com.alletec.player.presentation.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.alletec.player.utils.AppData

/**
 * Base of the app's fragments: the session (under the names the fragments use), the host
 * screen's loader and the soft keyboard.
 */
open class BaseFragment : Fragment() {
    /**
     * javaClass is the runtime class, so each subclass gets its own name.
     */
    val TAG: String = javaClass.simpleName

    val prefs: AppData get() = AppData.getInstance()
    val appData: AppData get() = prefs
    val remoteConfig: AppData get() = prefs
    val appUtils: AppData get() = prefs
    val deviceInfo: AppData get() = prefs

    fun appData(): AppData = prefs
    fun deviceInfo(): AppData = prefs

    /**
     * The property appData already compiles to getAppData(), so this function needs another JVM
     * name.
     */
    @JvmName("appDataInstance")
    fun getAppData(): AppData = prefs

    fun isTablet(): Boolean = prefs.isTablet()

    /**
     * Does nothing when the fragment is detached or its host is not a BaseActivity.
     */
    fun showLoader() {
        (activity as? BaseActivity)?.showLoader()
    }

    fun hideLoader() {
        (activity as? BaseActivity)?.hideLoader()
    }

    fun showLoading() = showLoader()
    fun hideLoading() = hideLoader()
    fun showProgress() = showLoader()
    fun hideProgress() = hideLoader()
    fun dismissProgress() = hideLoader()

    fun showKeyboard(activity: Activity, view: View) {
        // The view takes focus first, because the keyboard opens for the focused input.
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * As an extension this would compile to the same JVM signature as hideKeyboard(Activity,
     * View), hence the separate name.
     */
    @JvmName("hideKeyboardOf")
    fun Activity.hideKeyboard(view: View) = hideKeyboard(this, view)
}
