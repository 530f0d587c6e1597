package uc.tech.fbvddl.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands work over to other apps.
 */
public class SystemUtils {
    /**
     * Opens an app's page in the store app.
     */
    public static void openAppPage(String id, Activity activity) {
        // startActivity throws ActivityNotFoundException when no app handles market: links.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }
}
