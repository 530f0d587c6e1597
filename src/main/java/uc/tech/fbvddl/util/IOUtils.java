package uc.tech.fbvddl.util;

import android.os.Environment;

import java.io.File;

/**
 * Storage helpers.
 */
public class IOUtils {
    /**
     * The folder under Download that videos go to by default, made if it does not exist yet.
     */
    public static File getStorageDirectory(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // The result of mkdirs is ignored. An existing folder, or one that cannot be made, still
        // gives back the same File.
        dir.mkdirs();
        return dir;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
