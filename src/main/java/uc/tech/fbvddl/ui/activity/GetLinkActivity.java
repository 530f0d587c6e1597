/*
 * Reads the VideoModel from the EXTRA_VIDEO extra and adds a GetLinkFragment for it under
 * android.R.id.content, the activity's own content view, so no layout file is needed.
 */
package uc.tech.fbvddl.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.ui.fragment.GetLinkFragment;

/**
 * Hosts the Get link screen for the video that the starting intent carries.
 */
public class GetLinkActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO = "video";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            VideoModel video = getIntent().getParcelableExtra(EXTRA_VIDEO);
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, GetLinkFragment.newInstance(video, null)).commit();
        }
    }
}
