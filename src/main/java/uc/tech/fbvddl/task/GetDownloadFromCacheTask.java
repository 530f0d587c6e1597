/*
 * Looks up a video address in the shared CustomApp.downloadResponses map. On a miss it asks the
 * info server, passing the address as the url query parameter, and parses the reply with Gson. The
 * listener is read only when the result is posted, so it can be set after start.
 */
package uc.tech.fbvddl.task;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import uc.tech.fbvddl.CustomApp;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.model.DownloadResponse;

/**
 * Finds a video's formats: from CustomApp.downloadResponses, else from the info server, whose
 * answer is then kept there. The listener gets the answer on the UI thread, or null on any failure;
 * a listener cleared before then gets nothing.
 */
public class GetDownloadFromCacheTask extends Thread {
    private final Activity activity;
    private final String videoUrl;
    private GetDownloadFromCacheTaskListener listener;

    public GetDownloadFromCacheTask(Activity activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    public void setListener(GetDownloadFromCacheTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DownloadResponse response = CustomApp.downloadResponses.get(videoUrl);
        if (response == null) {
            response = fetch();
            if (response != null) {
                // Only successful answers are kept, so a failed lookup is requested again by the
                // next task for the same address.
                CustomApp.downloadResponses.put(videoUrl, response);
            }
        }
        // A final copy is needed because the anonymous Runnable can only capture effectively final
        // locals.
        final DownloadResponse result = response;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.showDownloadResponse(result);
                }
            }
        });
    }

    private DownloadResponse fetch() {
        try {
            // appendQueryParameter percent-encodes the video address; for example, an & inside it
            // becomes %26, so the whole address stays in one parameter.
            String url = Uri.parse(activity.getString(R.string.info_server_url)).buildUpon()
                    .appendQueryParameter("url", videoUrl).build().toString();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                DownloadResponse response = new Gson().fromJson(reader, DownloadResponse.class);
                // A reply without an info object counts as a failure, just like a network or parse
                // error.
                return response.getInfo() == null ? null : response;
            } finally {
                // Runs after the reader closes, whether parsing succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends here as null, including the IOException that getInputStream
            // throws for an HTTP error status.
            return null;
        }
    }

    public interface GetDownloadFromCacheTaskListener {
        void showDownloadResponse(DownloadResponse downloadResponse);
    }
}
