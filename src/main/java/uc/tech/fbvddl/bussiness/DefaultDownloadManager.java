/*
 * Queues a stored video's streaming URL with the system DownloadManager, saving it to the video's
 * file path. It then registers a one-off receiver that records COMPLETED or INTERRUPTED in the
 * video table when that download finishes. The receiver writes through DaoFactory, so
 * DatabaseConnection.open must have run by then.
 */
package uc.tech.fbvddl.bussiness;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import uc.tech.fbvddl.Constant;
import uc.tech.fbvddl.CustomApp;
import uc.tech.fbvddl.database.dao.DaoFactory;
import uc.tech.fbvddl.database.dao.VideoDao;
import uc.tech.fbvddl.database.model.VideoModel;

/**
 * Downloads a stored video's format through the system DownloadManager and stores its final status.
 */
public class DefaultDownloadManager {
    private final Context context;

    public DefaultDownloadManager(Activity activity) {
        // The application context holds the receiver that download registers, so the receiver
        // stays valid even if the activity is destroyed before the download ends.
        this.context = activity.getApplicationContext();
    }

    public void download(final VideoModel video) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(video.getUrlStreaming()))
                .setTitle(video.getTitle())
                .setDestinationUri(Uri.fromFile(new File(video.getFilePath())))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // This id ties the finish broadcast back to this request; each call to download registers
        // its own receiver for its own id.
        final long downloadId = CustomApp.downloadManager.enqueue(request);

        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is sent for every finished download, so broadcasts for
                // other ids, or with no id (read as -1), are ignored and the receiver stays
                // registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering first means each receiver handles exactly one completion.
                context.unregisterReceiver(this);
                // Stays INTERRUPTED when the cursor is empty or the row's status is anything other
                // than successful, such as failed.
                int status = Constant.DownloadStatus.INTERRUPTED.getValue();
                Cursor cursor = CustomApp.downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        == DownloadManager.STATUS_SUCCESSFUL) {
                    status = Constant.DownloadStatus.COMPLETED.getValue();
                }
                cursor.close();
                ((VideoDao) DaoFactory.getDao(DaoFactory.VIDEO)).updateStatus(video.getId(), status);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }
}
