package uc.tech.fbvddl;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import uc.tech.fbvddl.ui.activity.MainActivity;

/**
 * Not a test: the app's host here. Starts MainActivity through the manifest and CustomApp, as the
 * launcher does, and prints what the screen shows. Run with: mvn -B test -Dtest=AppHost
 */
public class AppHost extends AppTest {
    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation rows can fill in after setup returns, so wait until the list shows text
        // before printing it.
        waitFor(() -> !texts(activity.findViewById(R.id.nav_list)).isEmpty());
        System.out.println("[" + activity.getTitle() + "] navigation: " + texts(activity.findViewById(R.id.nav_list)));
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The content fragment's root view is taken to be the WebView itself; the cast fails
        // otherwise.
        WebView page = (WebView) content.getView();
        // The shadow reports the URL last asked of the WebView.
        System.out.println("content: " + content.getClass().getSimpleName() + " showing "
                + shadowOf(page).getLastLoadedUrl());
    }
}
