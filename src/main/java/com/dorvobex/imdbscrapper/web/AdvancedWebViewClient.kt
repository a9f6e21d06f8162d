package com.dorvobex.imdbscrapper.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Each callback goes to webView.mCustomWebViewClient when one is set, otherwise to WebViewClient's
 * default. Page start, page finish and error events also go to webView.mListener.
 */
class AdvancedWebViewClient(private val webView: AdvancedWebView) : WebViewClient() {
    /**
     * From the actual android API reference:
     *
     * Notify the host application to update its visited links database.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * url – The url to be added to the database.
     * isReload – True if this url is being reloaded.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.doUpdateVisitedHistory(
            view,
            url,
            isReload
        ) else super.doUpdateVisitedHistory(
            view,
            url,
            isReload
        )
    }

    /**
     * From the actual android API reference:
     *
     * As the host application if the browser should resend data as the requested page was a result of a POST.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * dontResend – The message to send if the browser should not resend
     * resend – The message to send if the browser should resend data
     */
    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onFormResubmission(
            view, dontResend, resend
        ) else super.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onLoadResource(view, url) else super.onLoadResource(view, url)
    }

    /**
     * From the actual android API reference:
     *
     * Notify the host application that a page has finished loading.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * url – The url of the page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Only notify once for the same finished url
        if (webView.urlFinished != url) {
            // The listener gets no finish event while webView.hasError() is true, but the custom
            // client is still notified.
            if (!webView.hasError() && webView.mListener != null) { webView.mListener!!.handlePageFinished(url) }
            if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onPageFinished(view, url)
        }
        // This is set even when nothing was notified, so repeated finish callbacks for the same
        // url stay silent until a different url finishes.
        webView.urlFinished = url
    }

    /**
     * From the actual android API reference:
     *
     * Notify the host application that a page has started loading.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * url – The url to be loaded.
     * favicon – The favicon for this page if it already exists in the database.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The listener is told about the start only when no error is recorded. The custom client
        // is told either way, and the default handler is never called here.
        if (!webView.hasError()) {
            if (webView.mListener != null) webView.mListener!!.handlePageStarted(url)
        }
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.shouldInterceptRequest(
            view,
            url
        ) else super.shouldInterceptRequest(view, url)
    }

    /**
     * From the actual android API reference:
     *
     * Give the host application a chance to handle the key event synchronously.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * event – The key event.
     * Return:
     * True if the host application wants to handle the key event itself, otherwise return false
     */
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // event!! throws NullPointerException if the platform passes a null key event, in both
        // branches.
        return if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.shouldOverrideKeyEvent(
            view,
            event!!
        ) else super.shouldOverrideKeyEvent(view, event!!)
    }

    /**
     * From the actual android API reference:
     *
     * Give the host application a chance to take over the control when a new url is about to be loaded in the current WebView.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * url – The url to be loaded.
     * Return:
     * True if WebView should not load the url. Otherwise, return false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        // urls that are not permitted are reported as external page requests and not loaded
        if (!webView.isPermittedUrl(url)) {
            // Returning true stops the WebView from loading the url, whether or not a listener
            // exists.
            if (webView.mListener != null) webView.mListener!!.onExternalPageRequest(url)
            return true
        }

        // The custom client is asked only after the permission check, so it cannot let through a
        // url that isPermittedUrl rejects.
        if (webView.mCustomWebViewClient != null && webView.mCustomWebViewClient!!.shouldOverrideUrlLoading(
                view,
                url
            )
        ) {
            // user rules override defaults of handling external pages
            return true
        }

        val parsedUri = Uri.parse(url)
        var handled = false
        var intent: Intent? = null

        // Any other scheme, including http and https, leaves handled false and falls through to
        // loading inside this WebView.
        when (parsedUri.scheme) {
            "tel" -> {
                // Open phone app
                intent = Intent(Intent.ACTION_DIAL, parsedUri)
                handled = true
            }

            "sms" -> {
                // Open sms app
                intent = Intent(Intent.ACTION_SENDTO, parsedUri)
                handled = true
            }

            "mailto" -> {
                // Open e-mail app
                intent = Intent(Intent.ACTION_SENDTO, parsedUri)
                handled = true
            }

            "whatsapp" -> {
                // Open WhatsApp app
                intent = Intent(Intent.ACTION_SENDTO, parsedUri)
                // This is restricted to one package. If that app is missing, startActivity throws
                // ActivityNotFoundException, which is swallowed below.
                intent.setPackage("com.whatsapp")
                handled = true
            }
        }

        if (handled) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
            // context, which webView.context may be.
            intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // The stored activity is preferred. The view's context is used when mActivity is
                // null or get() returns null.
                if (webView.mActivity != null && webView.mActivity!!.get() != null) webView.mActivity!!.get()!!
                    .startActivity(intent) else webView.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Application to handle the intent was not installed
            }

            // True is returned even if no app accepted the intent, so these schemes never load in
            // the WebView.
            return true
        }

        // Loading the url here and returning true keeps navigation in this WebView. view!! and
        // url!! throw if either is null.
        view!!.loadUrl(url!!)
        return true
    }

    /**
     * From the actual android API reference:
     *
     * Notify the host application to handle a browser key event.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * event – The key event.
     */
    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onUnhandledKeyEvent(
            view,
            event
        ) else super.onUnhandledKeyEvent(view, event)
    }

    /**
     * From the actual android API reference:
     *
     * Notify the host application that the scale applied to the WebView has changed.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * oldScale – The old scale factor
     * newScale – The new scale factor
     */
    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onScaleChanged(
            view,
            oldScale,
            newScale
        ) else super.onScaleChanged(view, oldScale, newScale)
    }

    /**
     * From the actual android API reference:
     *
     * Notify the host application that the WebView received an HTTP authentication request.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * handler – A HttpAuthHandler used to set the WebView's response
     * host – The host to which the credentials apply
     * realm – The realm to which the credentials apply
     */
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onReceivedHttpAuthRequest(
            view, handler, host, realm
        ) else super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.shouldInterceptRequest(
            view,
            request
        ) else super.shouldInterceptRequest(view, request)
    }

    /**
     * From the actual android API reference:
     *
     * Notify the host application that there have been an SSL error while loading a resource.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * handler – An SslErrorHandler object that will handle the user's response.
     * error – The SSL error object.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onReceivedSslError(
            view, handler, error
        ) else super.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onReceivedClientCertRequest(
            view, request
        ) else super.onReceivedClientCertRequest(view, request)
    }

    /**
     * From the actual android API reference:
     *
     * As the host application if the browser should display the login request with the given
     * login parameters.
     *
     * Params:
     * view – The WebView that is initiating the callback.
     * realm – The account realm used to look up accounts.
     * account – An optional account. If not null, the account should be
     *
     * checked against accounts on the device. If it is a valid account, it
     * should be used to log in the user.
     *
     * args – Authenticator specific arguments used to log in the user.
     */
    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        if (webView.mCustomWebViewClient != null) webView.mCustomWebViewClient!!.onReceivedLoginRequest(
            view, realm, account, args
        ) else super.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // The error is recorded before anyone is notified, so a later onPageFinished sees
        // hasError() and skips the listener's finish event. The default handler is never called
        // here.
        webView.setLastError()
        if (webView.mListener != null) {
            webView.mListener!!.onPageError(
                errorCode,
                description,
                failingUrl
            )
        }
        if (webView.mCustomWebViewClient != null) {
            webView.mCustomWebViewClient!!.onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
