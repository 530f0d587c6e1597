/*
 * Shows a list of other apps as a grid in a title-less dialog that closes on an outside tap. The
 * grid is filled from the app-wide CustomApp.appItems list, and tapping a cell passes that item's
 * id to SystemUtils.openAppPage. newInstance ignores its parameters and stores nulls, which
 * onCreate reads and discards.
 */
package uc.tech.fbvddl.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import uc.tech.fbvddl.CustomApp;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.adapter.MoreAppsAdapter;
import uc.tech.fbvddl.model.AppItem;
import uc.tech.fbvddl.util.SystemUtils;

public class MoreAppsFragment extends DialogFragment{
    public static final String TAG = MoreAppsFragment.class
            .getSimpleName();

    private GridView gridView;
    /**
     * Stored in onAttach and used for the adapter and for opening app pages.
     */
    Activity activity;

    /**
     * Both parameters are ignored; the arguments always hold nulls.
     */
    public static MoreAppsFragment newInstance(String param1, String param2) {
        MoreAppsFragment fragment = new MoreAppsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, null);
        args.putString(ARG_PARAM2, null);
        fragment.setArguments(args);
        return fragment;
    }
    public MoreAppsFragment() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    MoreAppsAdapter appsAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature is requested here, before the inflated content reaches the dialog
        // window, because window features cannot be requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);
        gridView=(GridView) rootView.findViewById(R.id.grid_more_apps);
        appsAdapter=new MoreAppsAdapter(activity);
        gridView.setAdapter(appsAdapter);
        // Shows whatever the shared list holds when the view is created.
        appsAdapter.setData(CustomApp.appItems);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is mapped to its adapter item, and that item's id is passed
                // on.
                SystemUtils.openAppPage(((AppItem) appsAdapter.getItem(position)).getId(), activity);
            }
        });
        return rootView;
    }
    public interface OnFragmentInteractionListener {
    }

}
