/*
 * Loads every requested link in the same WebView and always returns true so nothing else handles
 * it.
 */
package com.alletec.player.presentation.setting

import android.webkit.WebView
import android.webkit.WebViewClient

class SelfLoadWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view != null && url != null) {
            view.loadUrl(url)
        }
        return true
    }
}
