package uc.tech.fbvddl.ui.fragment;

import android.webkit.JavascriptInterface;

import uc.tech.fbvddl.tracking.Logging;

final class SearchJsBridge {
    private SearchFragment fragment;

    SearchJsBridge(SearchFragment fra) {
        fragment = fra;
    }

    @JavascriptInterface
    public final void onUrlChange(String str) {
        Logging.logDebug("hydrated", "onUrlChange: " + str);
    }

    @JavascriptInterface
    public final void processDownload(String urlStreaming) {
        Logging.logDebug("processDownload", "url streaming: " + urlStreaming);
        fragment.startDownload(urlStreaming, false);
    }

}
