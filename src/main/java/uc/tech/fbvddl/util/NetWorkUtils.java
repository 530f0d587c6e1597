package uc.tech.fbvddl.util;

import android.app.Activity;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import uc.tech.fbvddl.model.DownloadFormatResponse;

/**
 * Reads the size of a format that the info server did not know.
 */
public class NetWorkUtils {
    private final Activity activity;

    public NetWorkUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loading text, then the Content-Length of a HEAD request on the format URL; the size
     * is kept on the format for the download.
     */
    public void loadFileSize(final TextView view, final DownloadFormatResponse format, String loadingText) {
        view.setText(loadingText);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(format.getUrl()).openConnection();
                    connection.setRequestMethod("HEAD");
                    // -1 when the server sends no Content-Length.
                    final long size = connection.getContentLengthLong();
                    connection.disconnect();
                    // A missing or zero size leaves both the loading text and the format's size
                    // unchanged.
                    if (size > 0) {
                        format.setFilesize(size);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setText(ConvertUtils.formatFileSize(size));
                            }
                        });
                    }
                } catch (Exception e) {
                    // Failures are only logged, so the view keeps the loading text.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
