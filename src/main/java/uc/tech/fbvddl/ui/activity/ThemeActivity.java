package uc.tech.fbvddl.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import uc.tech.fbvddl.R;
import uc.tech.fbvddl.adapter.ThemePagerAdapter;

/**
 * The theme carousel: swiping to a page picks its colour.
 */
public class ThemeActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ThemePagerAdapter adapter = new ThemePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The adapter itself handles page changes, which is where the colour is picked.
        viewPager.setOnPageChangeListener(adapter);
        // The middle of the adapter's 6000 pages, so the user can swipe both ways
        viewPager.setCurrentItem(3000);
    }

    /**
     * Each value is an index into WidgetUtils.COLORS, so the order must match that array.
     */
    public enum ThemeColorEnum {
        BLACK(0), BLUE(1), RED_LIGHT(2), RED_DARK(3), GREEN(4), PURPLE(5);

        private int value;

        private ThemeColorEnum(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
