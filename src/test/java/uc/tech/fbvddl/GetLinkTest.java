/*
 * Drives the Get link screen against the sample page server. The screen looks up a page's formats,
 * which are cached per URL, and shows them as rows. Tapping a row and confirming stores a
 * VideoModel and enqueues a DownloadManager request. The test then fakes the system's completion
 * broadcast to see the stored status change. Other tests cover the failure dialog, a lookup that
 * ends after the screen is destroyed, rename and folder choice, and an existing target file. Parse
 * state is reset after each test by AppTest.
 */
package uc.tech.fbvddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import uc.tech.fbvddl.database.dao.DaoFactory;
import uc.tech.fbvddl.database.dao.VideoDao;
import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.model.DownloadResponse;
import uc.tech.fbvddl.task.GetDownloadFromCacheTask;
import uc.tech.fbvddl.ui.activity.GetLinkActivity;

public class GetLinkTest extends AppTest {
    private static GetLinkActivity openSample() throws InterruptedException {
        final GetLinkActivity activity = openGetLink(SAMPLE_PAGE);
        final LinearLayout formats = (LinearLayout) activity.findViewById(R.id.formats_view);
        // The two rows appear first with a "Loading size…" placeholder, and their sizes are filled
        // in later. Waiting only for the row count would read the placeholder.
        waitFor(() -> formats.getChildCount() == 2 && !texts(formats).contains("Loading size…"));
        return activity;
    }

    private static List<VideoModel> stored() {
        return ((VideoDao) DaoFactory.getDao(DaoFactory.VIDEO)).getAll();
    }

    /** The id of the one download that was enqueued. */
    private static long enqueuedId() {
        // The query has no filter and the first row is taken. This is only right while exactly one
        // download has been enqueued in the test.
        Cursor cursor = CustomApp.downloadManager.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
    }

    /** The system ends the enqueued download with that status and says so. */
    private static void finish(GetLinkActivity activity, int systemStatus) {
        // The status is set on the shadowed request before the broadcast is sent. Whatever handles
        // ACTION_DOWNLOAD_COMPLETE then finds the final status for that id.
        shadowOf(shadowOf(CustomApp.downloadManager).getRequest(enqueuedId())).setStatus(systemStatus);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, enqueuedId()));
    }

    /** The title of the latest dialog, which is a material dialog. */
    private static String materialDialogTitle() {
        // This throws ClassCastException if the latest dialog is a plain AlertDialog, such as the
        // rename or folder dialogs.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    private static void pressPositive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper lets work the click posted run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a format row and answers "Download Now". */
    private static void download(GetLinkActivity activity, int row) {
        ((LinearLayout) activity.findViewById(R.id.formats_view)).getChildAt(row).performClick();
        assertEquals("Download this video?", materialDialogTitle());
        pressPositive();
    }

    @Test
    public void samplePageListsFormatsWithSizesAndIsCached() throws InterruptedException {
        GetLinkActivity activity = openSample();

        assertTrue(((TextView) activity.findViewById(R.id.title)).getText().toString().startsWith("Sample video"));
        // Each format row shows extension, resolution and size. 7.3 KB comes from 7429 bytes: 7429
        // / 1024 ≈ 7.25, shown with one decimal.
        assertEquals(Arrays.asList("webm", "192x144", "7.3 KB", "mp4", "320x240", "7.3 KB"),
                texts(activity.findViewById(R.id.formats_view)));
        // The answer is cached under the page URL it was fetched for, which the next test relies
        // on.
        assertTrue(CustomApp.downloadResponses.containsKey(SAMPLE_PAGE));
    }

    @Test
    public void cachedAnswerIsUsedWithoutAskingTheServer() throws InterruptedException {
        // Port 1 has no server, so the title can only become "From cache" if the pre-filled cache
        // entry is used instead of a request.
        String url = "http://localhost:1/never-asked";
        CustomApp.downloadResponses.put(url, new Gson().fromJson(
                "{\"info\":{\"title\":\"From cache\",\"formats\":[]}}", DownloadResponse.class));
        final TextView title = (TextView) openGetLink(url).findViewById(R.id.title);
        waitFor(() -> title.getText().toString().equals("From cache"));
    }

    @Test
    public void unknownVideoShowsDialogThatClosesTheScreen() throws InterruptedException {
        // A path the sample server does not know makes the lookup fail. Confirming the resulting
        // dialog must finish the screen.
        GetLinkActivity activity = openGetLink(SAMPLE_PAGE + "no-such-page");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("No Video found\nor Get info failed!", materialDialogTitle());
        pressPositive();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lookupEndingAfterTheScreenClosesShowsNothing() throws InterruptedException {
        // The activity is destroyed before its lookup can return. Joining every
        // GetDownloadFromCacheTask thread and then idling the looper delivers the late result. No
        // dialog may appear after that.
        startGetLink(SAMPLE_PAGE + "no-such-page").pause().stop().destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof GetDownloadFromCacheTask) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void renameAndFolderChoiceChangeTheScreen() throws InterruptedException {
        GetLinkActivity activity = openSample();
        TextView title = (TextView) activity.findViewById(R.id.title);
        TextView folder = (TextView) activity.findViewById(R.id.current_dir);

        // Tapping the title opens the rename dialog, whose view is the EditText. OK passes the new
        // text back through the listener to the title view.
        title.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("My clip");
        press(rename, DialogInterface.BUTTON_POSITIVE);
        assertEquals("My clip", title.getText().toString());

        // The folder browser starts in the storage path, so a "clips" subfolder makes its list
        // read "..", "clips".
        File sub = new File(CustomApp.storagePath, "clips");
        sub.mkdirs();
        folder.performClick();
        AlertDialog browser = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(browser).getView();
        waitFor(() -> texts(list).equals(Arrays.asList("..", "clips")));
        // Row 0 is "..". It moves to the parent, whose path becomes the dialog title. From there
        // the test goes back into "Video Downloader" and picks row 1, "clips", before confirming.
        shadowOf(list).performItemClick(0);
        assertEquals(new File(CustomApp.storagePath).getParent(), shadowOf(browser).getTitle().toString());
        waitFor(() -> texts(list).contains("Video Downloader"));
        shadowOf(list).performItemClick(texts(list).indexOf("Video Downloader"));
        waitFor(() -> texts(list).size() == 2);
        shadowOf(list).performItemClick(1);
        press(browser, DialogInterface.BUTTON_POSITIVE);
        assertEquals(sub.getAbsolutePath(), folder.getText().toString());
    }

    @Test
    public void confirmedDownloadIsStoredEnqueuedAndFinished() throws InterruptedException {
        GetLinkActivity activity = openSample();
        // Row 1 is the mp4 format at 320x240.
        download(activity, 1);

        VideoModel video = stored().get(0);
        assertEquals(Constant.DownloadStatus.DOWNLOADING.getValue(), video.getStatus());
        // The stored size is the byte count behind the row's "7.3 KB".
        assertEquals(7429, video.getFileSize());
        ShadowDownloadManager manager = shadowOf(CustomApp.downloadManager);
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(enqueuedId());
        assertEquals(SAMPLE_PAGE + "sample-240.mp4", shadowOf(request).getUri().toString());
        // Paths are compared as File objects so that formatting differences in the URI path do not
        // matter.
        assertEquals(new File(video.getFilePath()), new File(shadowOf(request).getDestination().getPath()));

        finish(activity, DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> stored().get(0).getStatus() == Constant.DownloadStatus.COMPLETED.getValue());
    }

    @Test
    public void failedDownloadIsStoredAsInterrupted() throws InterruptedException {
        GetLinkActivity activity = openSample();
        // Row 0 is the webm format. A failed system status is expected to be stored as
        // INTERRUPTED.
        download(activity, 0);
        finish(activity, DownloadManager.STATUS_FAILED);
        waitFor(() -> stored().get(0).getStatus() == Constant.DownloadStatus.INTERRUPTED.getValue());
    }

    @Test
    public void existingFileIsWarnedAboutAndNotDownloaded() throws Exception {
        GetLinkActivity activity = openSample();
        String title = ((TextView) activity.findViewById(R.id.title)).getText().toString();
        // An empty file is placed where the test expects the mp4 download to be saved: storage
        // path, title, ".mp4". Confirming must then warn, store nothing and enqueue nothing.
        new File(CustomApp.storagePath, title + ".mp4").createNewFile();
        download(activity, 1);

        assertEquals("Warning", materialDialogTitle());
        assertTrue(stored().isEmpty());
        assertEquals(0, shadowOf(CustomApp.downloadManager).getRequestCount());
    }
}
