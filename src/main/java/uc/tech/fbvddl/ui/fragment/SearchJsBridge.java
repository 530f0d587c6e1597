/*
 * Exposes two methods to JavaScript in a WebView; only methods marked @JavascriptInterface can be
 * called from page script. onUrlChange only logs, and processDownload logs and then passes the
 * streaming URL to the owning SearchFragment with the flag set to false. WebView calls these
 * methods on its own background thread, not the UI thread.
 */
package uc.tech.fbvddl.ui.fragment;

import android.webkit.JavascriptInterface;

import uc.tech.fbvddl.tracking.Logging;

final class SearchJsBridge {
    private SearchFragment fragment;

    SearchJsBridge(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void onUrlChange(String url) {
        Logging.logDebug("hydrated", "onUrlChange: " + url);
    }

    @JavascriptInterface
    public final void processDownload(String urlStreaming) {
        Logging.logDebug("processDownload", "url streaming: " + urlStreaming);
        fragment.startDownload(urlStreaming, false);
    }

}
