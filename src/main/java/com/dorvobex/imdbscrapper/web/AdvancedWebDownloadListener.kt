/*
 * Passes WebView download requests on to the AdvancedWebView's listener, along with a file name
 * guessed for the download.
 */
package com.dorvobex.imdbscrapper.web

import android.webkit.DownloadListener
import android.webkit.URLUtil

class AdvancedWebDownloadListener(private val webView: AdvancedWebView) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // The name is built from the URL, the Content-Disposition header and the MIME type.
        val suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        // When mListener is null, the download request is dropped without any notice.
        if (webView.mListener != null) webView.mListener!!.onDownloadRequested(
            url, suggestedFilename, mimetype, contentLength, contentDisposition, userAgent
        )
    }
}
