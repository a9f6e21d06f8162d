/*
 * Reacts to each finished page load in an AdvancedWebView by reading the page's HTML and choosing
 * how to deliver it to native code. If the markup holds an IMDb see-more button, a script expands
 * and scrolls the list before posting the full HTML through window.AndroidInterface.sendHtml.
 * Otherwise the HTML is posted straight away. The later evaluateJavascript callbacks only log, so
 * the delivered HTML reaches native code through that page-side interface and not through those
 * callbacks.
 */
package imdb.scraper

import android.util.Log
import com.dorvobex.imdbscrapper.web.AdvancedWebView
import com.dorvobex.imdbscrapper.web.PageFinishedListener

class WebPageFetcher(private val webView: AdvancedWebView) : PageFinishedListener {

    /**
     * Runs on every finished load, so each new page in the WebView goes through the same check and
     * script again.
     */
    override fun handlePageFinished(url: String?) {
        Log.d("TAG", "onPageFinished: $url")

        // outerHTML of the root element is the whole document. evaluateJavascript hands it back
        // asynchronously as a JSON-encoded string, and that string is what processPageHtml
        // inspects.
        webView.evaluateJavascript(
            "(function() { return document.documentElement.outerHTML; })();"
        ) { html ->
            processPageHtml(webView, html)
        }

    }

    companion object {

        /**
         * Kept in the companion, so it works only on the webView passed in and not on instance
         * state.
         */
        private fun processPageHtml(webView: AdvancedWebView, html: String) {
            // The check runs on the JSON-encoded HTML. The class name contains no characters that
            // JSON escapes, so a plain substring test still finds it.
            if (html.contains("ipc-see-more__button")) {
                Log.d("HTML_SOURCE", "HTML_SOURCE found class")
                // Clicks the second matching button (index 1), waits 5000 ms, then scrolls to any
                // remaining see-more button every 2000 ms until none is left or the same button is
                // still there after a scroll, and only then sends the full HTML. With fewer than two
                // matches nothing is clicked and nothing is sent.
                val script = """
(function () {
    var elements = document.querySelectorAll(
        '.ipc-btn.ipc-btn--single-padding.ipc-btn--center-align-content.ipc-btn--default-height.ipc-btn--core-base.ipc-btn--theme-base.ipc-btn--button-radius.ipc-btn--on-accent2.ipc-text-button.ipc-see-more__button'
    );
    if (elements.length > 1) {
        elements[1].click(); // Clicks the second element

        setTimeout(function () {
            var lastTarget = null;
            function scrollToTarget() {
                const targetElement = document.querySelector('.ipc-see-more__button');
                if (targetElement && targetElement !== lastTarget) {
                    lastTarget = targetElement;
                    targetElement.scrollIntoView({ behavior: 'smooth' });
                    setTimeout(scrollToTarget, 2000);
                } else {
                    var htmlContent = document.documentElement.outerHTML; // Get the full HTML
                    window.AndroidInterface.sendHtml(htmlContent);
                }
            }

            scrollToTarget();

            // Uncomment if needed for additional scrolling logic

        //    var totalHeight = document.body.scrollHeight;
        //    var viewHeight = window.innerHeight;
        //    var isScrolling = false;

        //    function checkScroll() {
        //        totalHeight = document.body.scrollHeight;
        //        viewHeight = window.innerHeight;
        //        var scrollPosition = window.scrollY;
        //        if (scrollPosition + viewHeight < totalHeight) {
        //            isScrolling = true;
        //            window.scrollTo(0, totalHeight);
        //            setTimeout(checkScroll, 2000);
        //        } else {
        //            isScrolling = false;
        //            setTimeout(function () {
        //                var htmlContent = document.documentElement.outerHTML; // Get the full HTML
        //                window.AndroidInterface.sendHtml(htmlContent);
        //            }, 1000);
        //        }
        //    }
        //    checkScroll();
            
            // Alternative delay for sending HTML content
            
        //    setTimeout(function () {
        //        var htmlContent = document.documentElement.outerHTML; // Get the full HTML
        //        window.AndroidInterface.sendHtml(htmlContent);
        //    }, 5000); // Give some time to ensure scroll is complete
            
        }, 5000);
    }
})();
                                     """

                // The script's outer function returns nothing, so this callback receives the text
                // null rather than HTML and only logs it. The real HTML arrives later through
                // window.AndroidInterface.sendHtml.
                webView.evaluateJavascript(script) { html ->
                    logFullHtml(html!!)
                }
            } else {
                Log.d("HTML_SOURCE", "HTML_SOURCE not found class")
                // Without a see-more button, the current HTML is posted at once, with no clicking
                // or waiting.
                webView.evaluateJavascript(
                    """
                    (function() {
                            var htmlContent = document.documentElement.outerHTML;
                            window.AndroidInterface.sendHtml(htmlContent);
                    })();
                    """
                ) { html ->
                    logFullHtmlFallback(html!!)
                }
            }
        }

        /**
         * Logs whatever the see-more script returned to evaluateJavascript.
         */
        private fun logFullHtml(htmlContent: String) {
            Log.d("FULL_HTML new ->", htmlContent)
        }

        /**
         * Logs the return value of the immediate-send script, under the same tag as logFullHtml.
         */
        private fun logFullHtmlFallback(htmlContent: String) {
            Log.d("FULL_HTML new ->", htmlContent)
        }
    }
}
