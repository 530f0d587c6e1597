/*
 * Opens Browse and checks that its WebView loaded the sample start page with a JavaScript bridge
 * attached. Calling the bridge as page script would must start GetLinkActivity with a VideoModel
 * carrying the tapped video's URL.
 */
package uc.tech.fbvddl.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import uc.tech.fbvddl.AppTest;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.ui.activity.GetLinkActivity;
import uc.tech.fbvddl.ui.activity.MainActivity;

public class BrowseTest extends AppTest {
    @Test
    public void startPageLoadsWithBridgeAndATappedVideoOpensGetLink() throws InterruptedException {
        MainActivity activity = openFromNavigation("Browse");
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
        assertEquals(SAMPLE_PAGE, shadowOf(webView).getLastLoadedUrl());

        // The bridge is the object registered under SearchFragment.BRIDGE. Calling processDownload
        // directly stands in for the page's script reporting a tapped video.
        SearchJsBridge bridge = (SearchJsBridge) shadowOf(webView).getJavascriptInterface(SearchFragment.BRIDGE);
        bridge.processDownload(SAMPLE_PAGE + "sample-240.mp4");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetLinkActivity.class.getName(), intent.getComponent().getClassName());
        VideoModel video = intent.getParcelableExtra(GetLinkActivity.EXTRA_VIDEO);
        assertEquals(SAMPLE_PAGE + "sample-240.mp4", video.getVideoUrl());
    }
}
