/*
 * Builds a six-row navigation list of two section headers, each followed by two items, and routes
 * each tap by the row's title. Browse and Downloads replace the fragment in R.id.content, Themes
 * starts ThemeActivity, and More apps shows MoreAppsFragment as a dialog. The titles are both the
 * shown text and the switch keys, so renaming a row means changing its constant. Browse opens on
 * its own only on first creation; after recreation the fragment manager restores whatever content
 * was showing.
 */
package uc.tech.fbvddl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import uc.tech.fbvddl.Constant;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.adapter.ListNavDrawerAdapter;
import uc.tech.fbvddl.model.NavDrawerItem;
import uc.tech.fbvddl.ui.fragment.DownloadsFragment;
import uc.tech.fbvddl.ui.fragment.MoreAppsFragment;
import uc.tech.fbvddl.ui.fragment.SearchFragment;

/**
 * The start screen: the navigation list beside the content area, which shows Browse first.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These serve both as row titles and as case labels in open, which requires compile-time
     * constants.
     */
    private static final String BROWSE = "Browse", DOWNLOADS = "Downloads", THEMES = "Themes",
            MORE_APPS = "More apps";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<NavDrawerItem> items = new ArrayList<>();
        // Header rows carry no icon, and NavDrawerItem.getTypeInt gives them view type 1.
        items.add(new NavDrawerItem(Constant.NavDrawerItemType.SECTION_HEADER, "Videos", null));
        items.add(new NavDrawerItem(Constant.NavDrawerItemType.ITEM, BROWSE, "nav_icons/browse.png"));
        items.add(new NavDrawerItem(Constant.NavDrawerItemType.ITEM, DOWNLOADS, "nav_icons/downloads.png"));
        items.add(new NavDrawerItem(Constant.NavDrawerItemType.SECTION_HEADER, "App", null));
        items.add(new NavDrawerItem(Constant.NavDrawerItemType.ITEM, THEMES, "nav_icons/themes.png"));
        items.add(new NavDrawerItem(Constant.NavDrawerItemType.ITEM, MORE_APPS, "nav_icons/more_apps.png"));

        ListNavDrawerAdapter adapter = new ListNavDrawerAdapter();
        ListView navList = (ListView) findViewById(R.id.nav_list);
        navList.setAdapter(adapter);
        adapter.setData(items);
        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(((NavDrawerItem) parent.getItemAtPosition(position)).getTitle());
            }
        });
        if (savedInstanceState == null) {
            open(BROWSE);
        }
    }

    private void open(String title) {
        // Titles with no case, such as the headers Videos and App, fall through, so tapping a
        // header does nothing.
        switch (title) {
            case BROWSE:
                showContent(new SearchFragment());
                break;
            case DOWNLOADS:
                showContent(new DownloadsFragment());
                break;
            case THEMES:
                startActivity(new Intent(this, ThemeActivity.class));
                break;
            case MORE_APPS:
                // Shown as a dialog rather than placed in R.id.content, so the current content
                // stays underneath.
                MoreAppsFragment.newInstance(null, null).show(getSupportFragmentManager(), MoreAppsFragment.TAG);
                break;
        }
    }

    private void showContent(Fragment fragment) {
        // replace drops whatever R.id.content held, so tapping Browse again creates a new
        // SearchFragment that reloads the start page; nothing goes on the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
