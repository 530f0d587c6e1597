package uc.tech.fbvddl.tracking;

import android.util.Log;

/**
 * Writes the app's debug messages to the Android log.
 */
public class Logging {
    /**
     * Passes tag and message straight to Log.d. Nothing is filtered here.
     */
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
