package uc.tech.fbvddl.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import uc.tech.fbvddl.R;

/**
 * Keeps the theme colour that the user picked and paints views in it.
 */
public class WidgetUtils {
    private static final String PREFERENCES = "theme";
    private static final String KEY_THEME = "theme";

    // In the order of ThemeActivity.ThemeColorEnum
    private static final int[] COLORS = {R.color.theme_black, R.color.theme_blue, R.color.theme_red_light,
            R.color.theme_red_dark, R.color.theme_green, R.color.theme_purple};

    /**
     * Keeps the colour of theme position pos and shows it on the activity's content.
     */
    public static void applyTheme(Activity activity, int pos) {
        // apply writes to disk in the background, but the new value can be read at once, so
        // applyStyle below sees pos.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(KEY_THEME, pos).apply();
        applyStyle(activity, activity.findViewById(android.R.id.content));
    }

    /**
     * Paints the view's background in the kept colour; the layouts give its text a light colour.
     */
    public static void applyStyle(Activity activity, View view) {
        int pos = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_THEME, 0);
        // pos must be 0 to 5, an index into COLORS. Nothing kept yet means 0, black.
        view.setBackgroundColor(activity.getResources().getColor(COLORS[pos]));
    }
}
