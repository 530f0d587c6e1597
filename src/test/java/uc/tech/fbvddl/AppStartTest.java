/*
 * Starts MainActivity as the launcher would and checks the state that start-up leaves behind. This
 * covers the navigation rows and their order, the app list held on CustomApp, an open database,
 * and a storage path ending in the app's folder name.
 */
package uc.tech.fbvddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import uc.tech.fbvddl.database.DatabaseConnection;
import uc.tech.fbvddl.ui.activity.MainActivity;

public class AppStartTest extends AppTest {
    @Test
    public void startShowsNavigationAndLoadsAppState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView nav = (ListView) activity.findViewById(R.id.nav_list);

        assertEquals(Arrays.asList("Videos", "Browse", "Downloads", "App", "Themes", "More apps"), texts(nav));
        assertTrue(nav.getChildAt(0).getBackground() instanceof ColorDrawable);
        // appItems is static state on CustomApp. This is the same list that More apps shows in
        // NavigationTest: two entries, with Quick Notes first.
        assertEquals(2, CustomApp.appItems.size());
        assertEquals("Quick Notes", CustomApp.appItems.get(0).getName());
        assertTrue(DatabaseConnection.getDatabase().isOpen());
        assertTrue(CustomApp.storagePath.endsWith("Video Downloader"));
    }
}
