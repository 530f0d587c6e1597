/*
 * Lists every row of the video table, newest first, through DownloadAdapter.
 */
package uc.tech.fbvddl.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import uc.tech.fbvddl.adapter.DownloadAdapter;
import uc.tech.fbvddl.database.dao.DaoFactory;
import uc.tech.fbvddl.database.dao.VideoDao;

/**
 * Downloads: every stored video, read again each time the screen shows.
 */
public class DownloadsFragment extends ListFragment {
    private DownloadAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DownloadAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume shows statuses that DefaultDownloadManager's receiver wrote while
        // the user was away. The adapter exists by then because onActivityCreated runs before
        // onResume.
        adapter.setData(((VideoDao) DaoFactory.getDao(DaoFactory.VIDEO)).getAll());
    }
}
