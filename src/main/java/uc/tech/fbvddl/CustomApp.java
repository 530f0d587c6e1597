/*
 * Sets up process-wide state once at startup and exposes it through public static fields that
 * other classes read directly. onCreate initializes the Parse SDK and push, resolves the storage
 * directory, opens the database, builds the map from status number to label, gets the system
 * DownloadManager and loads the more-apps list from a bundled JSON asset. onTerminate closes the
 * database and drops the download-response map. The fields stay null until onCreate has run.
 */
package uc.tech.fbvddl;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.parse.Parse;
import com.parse.ParseInstallation;

import java.util.ArrayList;
import java.util.HashMap;

import uc.tech.fbvddl.database.DatabaseConnection;
import uc.tech.fbvddl.helper.JsonHelper;
import uc.tech.fbvddl.model.AppItem;
import uc.tech.fbvddl.model.DownloadResponse;
import uc.tech.fbvddl.util.IOUtils;
import uc.tech.fbvddl.util.ParsePushUtil;

/**
 * Application class that initializes the shared state of the app
 */
public class CustomApp extends Application {
    public static Context appContext;
    // Path to Storage Directory
    public static String storagePath;

    public static DatabaseConnection databaseConnection;

    public static DownloadManager downloadManager;
    /**
     * Created empty in onCreate, then cleared and set to null in onTerminate.
     */
    public static HashMap<String, DownloadResponse> downloadResponses;
    // A HashMap to get status name
    public static HashMap<Integer, String> statusNames;
    // List of more apps
    public static ArrayList<AppItem> appItems;

    private static final String TAG = CustomApp.class.getSimpleName();

    public static boolean enabled = true;
    public static boolean paused = false;

    @SuppressWarnings("unused")
	@Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        
        // Parse is initialized with the app id and client key before the installation save and
        // push setup below use the SDK.
        Parse.initialize(this, getString(R.string.PARSE_APPLICATION_ID),
                getString(R.string.PARSE_CLIENT_KEY));
        ParseInstallation.getCurrentInstallation().saveInBackground();
        ParsePushUtil.init(null);
        // The absolute path of the directory that IOUtils returns for the app name.
        storagePath = IOUtils.getStorageDirectory(
                getResources().getString(R.string.app_name)).getAbsolutePath();

        // Create Database of Application
        databaseConnection = new DatabaseConnection(getApplicationContext());
        // The instance is built and its static initialize is called, then open() runs so the
        // shared connection is ready for other components.
        DatabaseConnection.initialize(appContext);
        databaseConnection.open();

        // Maps each DownloadStatus number to its label, for example 1 to "Interrupted";
        // DownloadAdapter puts this label before each file size.
        statusNames = new HashMap<>();

        statusNames.put(Constant.DownloadStatus.COMPLETED.getValue(),
                Constant.DownloadStatusName.COMPLETED.getValue());
        statusNames.put(Constant.DownloadStatus.INTERRUPTED.getValue(),
                Constant.DownloadStatusName.INTERRUPTED.getValue());
        statusNames.put(Constant.DownloadStatus.DOWNLOADING.getValue(),
                Constant.DownloadStatusName.DOWNLOADING.getValue());

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadResponses = new HashMap<>();

        // A missing or malformed asset only prints a stack trace, and appItems then keeps its
        // previous value, which is null at first start.
        try {//Parse More Apps file
            JsonHelper jsonHelper = new JsonHelper(appContext);
            String json = jsonHelper.readAssetFile("more_apps_source/more_apps.json");
            appItems = jsonHelper.parseList(json,
                    AppItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the connection opened in onCreate.
        databaseConnection.close();
        downloadResponses.clear();
        downloadResponses = null;
    }
}
