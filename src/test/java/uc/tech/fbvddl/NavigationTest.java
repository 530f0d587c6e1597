/*
 * Opens screens from the navigation list and checks what they show. Downloads lists videos
 * inserted straight through the DAO. More apps lists CustomApp's apps and opens a store page on
 * tap. Themes starts ThemeActivity, where the chosen page's color is also worn by a Get link
 * screen opened later.
 */
package uc.tech.fbvddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import uc.tech.fbvddl.database.dao.DaoFactory;
import uc.tech.fbvddl.database.dao.VideoDao;
import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.ui.activity.MainActivity;
import uc.tech.fbvddl.ui.activity.ThemeActivity;
import uc.tech.fbvddl.ui.fragment.MoreAppsFragment;

public class NavigationTest extends AppTest {
    /**
     * Inserts a row directly through the DAO with only name, folder, status and size. No video URL
     * is set, so nothing is downloaded.
     */
    private static void store(String fileName, int status, long size) {
        VideoModel video = new VideoModel();
        video.setFileName(fileName);
        video.setLocation(CustomApp.storagePath);
        video.setStatus(status);
        video.setFileSize(size);
        ((VideoDao) DaoFactory.getDao(DaoFactory.VIDEO)).insert(video);
    }

    @Test
    public void downloadsListsStoredVideosWithStatusAndSize() throws InterruptedException {
        store("first.mp4", Constant.DownloadStatus.COMPLETED.getValue(), 1536);
        store("second.webm", Constant.DownloadStatus.DOWNLOADING.getValue(), 3 * 1024 * 1024);
        MainActivity activity = openFromNavigation("Downloads");
        ListView list = (ListView) activity.findViewById(android.R.id.list);

        waitFor(() -> texts(list).size() == 4);
        // The later insert is listed first. Sizes read 3 × 1024 × 1024 bytes as "3.0 MB" and 1536
        // / 1024 as "1.5 KB".
        assertEquals(Arrays.asList("second.webm", "Downloading 3.0 MB", "first.mp4", "Completed 1.5 KB"), texts(list));
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheTappedOnesStorePage() throws InterruptedException {
        MainActivity activity = openFromNavigation("More apps");
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MoreAppsFragment.TAG);
        GridView grid = (GridView) dialog.getView().findViewById(R.id.grid_more_apps);

        waitFor(() -> texts(grid).equals(Arrays.asList("Quick Notes", "Music Player")));
        // Item 1 is Music Player. The tap is expected to start a VIEW intent on its market details
        // URI.
        shadowOf(grid).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=org.example.music", intent.getDataString());
    }

    @Test
    public void chosenThemeIsKeptAndWornByGetLink() throws InterruptedException {
        MainActivity main = openFromNavigation("Themes");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        // The test expects page 3001 to carry the blue theme. The last assertion checks the
        // adapter has that many pages.
        themes.viewPager.setCurrentItem(3001);
        shadowOf(Looper.getMainLooper()).idle();

        int blue = themes.getResources().getColor(R.color.theme_blue);
        assertEquals(blue, ((ColorDrawable) themes.findViewById(android.R.id.content).getBackground()).getColor());
        // The Get link screen is opened after the choice, so its title background shows that the
        // theme was kept rather than only applied to ThemeActivity.
        ColorDrawable title = (ColorDrawable) openGetLink(SAMPLE_PAGE).findViewById(R.id.title).getBackground();
        assertEquals(blue, title.getColor());
        assertTrue(themes.viewPager.getAdapter().getCount() > 3001);
    }
}
