/*
 * Loads R.string.start_page_url in a JavaScript-enabled WebView. After each page finishes, it
 * injects SCRIPT, which calls back into the SearchJsBridge object registered under the name
 * BRIDGE. startDownload, reachable within the package, opens GetLinkActivity with a VideoModel
 * that holds only the video's source address.
 */
package uc.tech.fbvddl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uc.tech.fbvddl.R;
import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.ui.activity.GetLinkActivity;

/**
 * Browse: the video site in a WebView; a tapped video opens its Get link screen.
 */
public class SearchFragment extends Fragment {
    /**
     * The global name the page script calls; SCRIPT is built from this constant, so both stay in
     * step.
     */
    static final String BRIDGE = "SearchJsBridge";
    // Run after each page load: reports the address, and a tapped video's source, to the bridge.
    private static final String SCRIPT = "(function(){" + BRIDGE + ".onUrlChange(location.href);"
            + "var v=document.getElementsByTagName('video');for(var i=0;i<v.length;i++)"
            + "v[i].addEventListener('click',function(){" + BRIDGE + ".processDownload(this.currentSrc||this.src);});})()";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new SearchJsBridge(this), BRIDGE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished load, so each new page gets its click listeners again.
                view.evaluateJavascript(SCRIPT, null);
            }
        });
        webView.loadUrl(getString(R.string.start_page_url));
        return webView;
    }

    void startDownload(String url, boolean flag) {
        VideoModel video = new VideoModel();
        video.setVideoUrl(url);
        // The model is not stored here: only videoUrl is set, and id stays 0.
        startActivity(new Intent(getActivity(), GetLinkActivity.class).putExtra(GetLinkActivity.EXTRA_VIDEO, video));
    }
}
