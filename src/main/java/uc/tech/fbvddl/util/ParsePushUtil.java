package uc.tech.fbvddl.util;

import com.parse.ParsePush;
import com.parse.SaveCallback;

/**
 * Subscribes this installation to the broadcast push channel.
 */
public class ParsePushUtil {
    public static void init(SaveCallback callback) {
        // The callback runs once the subscription is saved or has failed.
        ParsePush.subscribeInBackground("", callback);
    }
}
