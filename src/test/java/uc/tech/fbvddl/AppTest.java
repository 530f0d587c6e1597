package uc.tech.fbvddl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestSupport;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.ui.activity.GetLinkActivity;
import uc.tech.fbvddl.ui.activity.MainActivity;

/**
 * What the app's tests share: Parse reset between tests, waiting for background results, and
 * reading what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Tests that load this expect a server answering on this port.
     */
    public static final String SAMPLE_PAGE = "http://localhost:8765/";

    @After
    public void resetParse() {
        // Parse holds static state, and resetting after each test keeps one test's setup out of
        // the next.
        ParseTestSupport.reset();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of 100 ms give the 30 s limit. The sleep lets background threads progress,
        // and idle then runs what they posted to the main thread.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more makes a timeout fail here, not at a later, less clear assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** Presses one of the dialog's buttons and lets its click run. */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Click handlers may post to the main looper; idling runs them before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden and gone views are skipped along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and EditTexts are TextViews, so their text counts too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Starts the app and taps the navigation item with that title. */
    public static MainActivity openFromNavigation(String title) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView nav = (ListView) activity.findViewById(R.id.nav_list);
        waitFor(() -> texts(nav).contains(title));
        // A text's index matches the list position only while each row shows exactly one text.
        shadowOf(nav).performItemClick(texts(nav).indexOf(title));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the Get link screen for url, as Browse does. */
    public static ActivityController<GetLinkActivity> startGetLink(String url) {
        VideoModel video = new VideoModel();
        video.setVideoUrl(url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetLinkActivity.class)
                .putExtra(GetLinkActivity.EXTRA_VIDEO, video);
        // setup runs the whole start sequence through resume.
        return Robolectric.buildActivity(GetLinkActivity.class, intent).setup();
    }

    public static GetLinkActivity openGetLink(String url) {
        return startGetLink(url).get();
    }
}
