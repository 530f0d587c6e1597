/*
 * Loads download info for one video and lets the user pick a format to download. The video model
 * arrives through the fragment arguments, and onCreateView starts a GetDownloadFromCacheTask for
 * its URL with this fragment as the listener. When showDownloadResponse receives the result, it
 * copies the info into the shared video model and builds one clickable row per format. Confirming
 * a row copies the format details into the same model, checks for an existing file, stores the
 * record and hands it to DefaultDownloadManager. The title and folder text views can be changed
 * beforehand through RenameDialog and FileBrowserDialog, and their text is read only at confirm
 * time.
 */
package uc.tech.fbvddl.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import uc.tech.fbvddl.Constant;
import uc.tech.fbvddl.CustomApp;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.adapter.DownloadListAdapter;
import uc.tech.fbvddl.bussiness.DefaultDownloadManager;
import uc.tech.fbvddl.database.dao.DaoFactory;
import uc.tech.fbvddl.database.dao.VideoDao;
import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.model.DownloadFormatResponse;
import uc.tech.fbvddl.model.DownloadResponse;
import uc.tech.fbvddl.task.GetDownloadFromCacheTask;
import uc.tech.fbvddl.task.GetDownloadFromCacheTask.GetDownloadFromCacheTaskListener;
import uc.tech.fbvddl.util.IOUtils;
import uc.tech.fbvddl.util.WidgetUtils;
import uc.tech.fbvddl.widget.FileBrowserDialog;
import uc.tech.fbvddl.widget.FileBrowserDialog.FileBrowserDialogListener;
import uc.tech.fbvddl.widget.RenameDialog;
import uc.tech.fbvddl.widget.RenameDialog.RenameDialogListener;

public class GetLinkFragment extends Fragment implements GetDownloadFromCacheTaskListener, FileBrowserDialogListener, RenameDialogListener {

    private static final String TAG = GetLinkFragment.class
            .getSimpleName();

    /**
     * Video being resolved, restored from the arguments in onCreate; it must be non-null by
     * onCreateView because its URL starts the lookup there, and both the result handler and the
     * download click mutate it in place.
     */
    VideoModel video;

    /**
     * The second parameter is ignored: ARG_PARAM2 is always stored as null.
     */
    public static GetLinkFragment newInstance(VideoModel video, String param2) {
        GetLinkFragment fragment = new GetLinkFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, video);
        args.putString(ARG_PARAM2, null);
        fragment.setArguments(args);
        return fragment;
    }

    public GetLinkFragment() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The text of these two views, not the server title or the default folder, is what the
     * download uses as title and location.
     */
    TextView titleView;
    TextView locationView;
    DownloadListAdapter formatAdapter;
    /**
     * Set in onAttach; used for every dialog, the adapter and finishing the host screen.
     */
    Activity activity;

    private LinearLayout formatsLayout;
    private LinearLayout infoLayout;
    private LinearLayout progressLayout;
    private ScrollView resultScroll;
    /**
     * Created in each onCreateView and detached in onDestroyView.
     */
    private GetDownloadFromCacheTask cacheTask;

    private void setTitleText(String text) {
        titleView.setText(text);
    }

    @Override
    public final void setLocationText(String text) {
        locationView.setText(text);
    }

    @Override
    public final void showDownloadResponse(DownloadResponse downloadResponse) {
        // A null response means no info was obtained: the spinner is hidden and the only button
        // closes the whole activity.
        if (downloadResponse == null) {
            progressLayout.setVisibility(View.GONE);

            new MaterialDialog.Builder(activity)
                    .title("No Video found\nor Get info failed!")
                    .content("Sorry about this problem. Try again later")
                    .positiveText(R.string.confirm)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public final void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                            activity.finish();
                        }

                        @Override
                        public final void onNegative(MaterialDialog dialog) {

                        }
                    })
                    .show();
        } else {
            // The server title is stored and shown, but the click handler later replaces it with
            // whatever the title view then holds.
            video.setTitle(downloadResponse.getInfo().getTitle());
            video.setDuration(String.valueOf(downloadResponse.getInfo().getDuration()));
            video.setThumbnailURL(downloadResponse.getInfo().getThumbnail());
            setTitleText(downloadResponse.getInfo().getTitle());

            formatAdapter.setData(downloadResponse.getInfo().getFormats());
            // Each row is built eagerly with getView(i, null, null), with no recycling, and
            // appended to formatsLayout; position is captured as a final copy so each click maps
            // back to its own adapter item.
            for (int i = 0, len = formatAdapter.getCount(); i < len; i++) {
                final int position = i;
                View view = formatAdapter.getView(i, null, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        DownloadFormatResponse downloadFormatResponse = (DownloadFormatResponse) formatAdapter.getItem(position);
                        String title = video.getTitle();
                        final String ext = downloadFormatResponse.getExt();
                        final String resolution = downloadFormatResponse.getResolution();
                        // With title "Clip", ext "mp4" and resolution "720p", the dialog body
                        // reads "Clip", then on a new line "mp4 720p".
                        new MaterialDialog.Builder(activity)
                                .title("Download this video?")
                                .content(title + "\n" + ext + " " + resolution)
                                .positiveText("Download Now")
                                .negativeText(android.R.string.cancel)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public final void onPositive(MaterialDialog dialog) {
                                        // Read at confirm time so a rename or folder change made
                                        // after the list loaded still applies.
                                        video.setTitle(titleView.getText().toString());
                                        video.setLocation(locationView.getText().toString());

                                        DownloadFormatResponse drf = (DownloadFormatResponse) formatAdapter.getItem(position);

                                        video.setDownloadCode(String.valueOf(drf.getFormat_id()));
                                        video.setFormatResolution(drf.getResolution());
                                        // Status is set to downloading before the insert, so the
                                        // stored row starts in that state.
                                        video.setStatus(Constant.DownloadStatus.DOWNLOADING.getValue());
                                        video.setFileSize(drf.getFilesize());
                                        video.setUrlStreaming(drf.getUrl());
                                        video.setFormatName(drf.getExt());
                                        // Slashes are stripped so the title cannot add path
                                        // separators: title "a/b clip" with format "mp4" gives "ab
                                        // clip.mp4".
                                        String fileName = String.format("%s.%s", video
                                                .getTitle().replaceAll("/", ""), video
                                                .getFormatName());
                                        video.setFileName(fileName);

                                        // If the target file exists, nothing is stored or
                                        // downloaded and the confirm dialog closes, but the fields
                                        // already written to the video stay set.
                                        if (IOUtils.fileExists(video.getFilePath())) {
                                            dialog.dismiss();
                                            new MaterialDialog.Builder(activity)
                                                    .title("Warning")
                                                    .content("This File was existed. Please rename or change location.")
                                                    .positiveText(android.R.string.ok)
                                                    .callback(new MaterialDialog.ButtonCallback() {
                                                        @Override
                                                        public final void onPositive(MaterialDialog dialog) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        } else {
                                            VideoDao videoDao = (VideoDao) DaoFactory.getDao(DaoFactory.VIDEO);

                                            // The id returned by the insert is written back before
                                            // the download starts, so the manager receives the
                                            // stored record's id.
                                            video.setId(videoDao.insert(video));
                                            new DefaultDownloadManager(activity).download(video);

                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public final void onNegative(MaterialDialog dialog) {

                                    }
                                })
                                .show();
                    }
                });
                formatsLayout.addView(view);
            }

            // The list is revealed only after every row has been added.
            progressLayout.setVisibility(View.GONE);
            resultScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showTitle(String text) {
        setTitleText(text);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument is read and discarded.
        if (getArguments() != null) {
            video = getArguments().getParcelable(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_get_link, container, false);
        titleView = (TextView) rootView.findViewById(R.id.title);
        formatsLayout = (LinearLayout) rootView.findViewById(R.id.formats_view);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.info_view);
        locationView = (TextView) rootView.findViewById(R.id.current_dir);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.progress_layout);
        resultScroll = (ScrollView) rootView.findViewById(R.id.result_scroll);
        View closeView = rootView.findViewById(R.id.btn_close);
        // Closing finishes the host activity, not only this fragment.
        closeView.setOnClickListener(v -> activity.finish());
        WidgetUtils.applyStyle(activity, titleView);
        WidgetUtils.applyStyle(activity, formatsLayout);
        WidgetUtils.applyStyle(activity, infoLayout);
        // The folder starts at the app-wide storage path until the file browser changes it.
        locationView.setText(CustomApp.storagePath);
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The browser opens at the folder currently shown, and reports back through this
                // fragment's listener methods.
                FileBrowserDialog fileBrowserDialog = new FileBrowserDialog(activity, locationView.getText().toString());
                fileBrowserDialog.setListener(GetLinkFragment.this);
                fileBrowserDialog.showDialog();
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be an AppCompatActivity, or this cast throws; the dialog goes
                // through the support fragment manager even though this fragment is a platform
                // Fragment.
                FragmentTransaction ft = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                RenameDialog renameDialog = RenameDialog.newInstance(titleView.getText().toString(), null);
                renameDialog.setListener(GetLinkFragment.this);
                renameDialog.show(ft, RenameDialog.TAG);
            }
        });
        // Adds the underline flag while keeping the existing paint flags.
        titleView.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The adapter must exist before the task starts, because showDownloadResponse fills it.
        formatAdapter = new DownloadListAdapter(activity);
        // A new lookup starts every time the view is recreated.
        cacheTask = new GetDownloadFromCacheTask(activity, video.getVideoUrl());
        cacheTask.setListener(this);
        cacheTask.start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A lookup that ends after the views are gone is not shown; the next view starts its own.
        cacheTask.setListener(null);
    }

    public interface OnFragmentInteractionListener {
    }

}
