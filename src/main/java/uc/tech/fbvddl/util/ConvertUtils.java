package uc.tech.fbvddl.util;

import java.util.Locale;

/**
 * Turns values into the text that the screens show.
 */
public class ConvertUtils {
    /**
     * A byte count as text, e.g. 1536 as "1.5 KB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        // exp is the power of 1024 at or below size. 1536 gives 1, so "KB", and 1048576 gives 2,
        // so "MB".
        int exp = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %cB", size / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }
}
