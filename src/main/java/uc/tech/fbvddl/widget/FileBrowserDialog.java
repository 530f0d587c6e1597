/*
 * Shows an AlertDialog listing the subfolders of the current folder, sorted, with a .. row first
 * unless the folder is a root. Tapping a row moves into it and rebuilds the list. Choose passes
 * the folder then shown to the listener, which must be set before Choose is pressed.
 */
package uc.tech.fbvddl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import uc.tech.fbvddl.adapter.FileBrowserAdapter;

/**
 * Lets the user walk the folders, ".." going up, and pick the one shown.
 */
public class FileBrowserDialog {
    private final Activity activity;
    /**
     * The folder whose contents are shown; each tap changes it, and Choose reports it.
     */
    private File current;
    private FileBrowserDialogListener listener;
    private FileBrowserAdapter adapter;
    private AlertDialog dialog;

    public FileBrowserDialog(Activity activity, String path) {
        this.activity = activity;
        this.current = new File(path);
    }

    public void setListener(FileBrowserDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        adapter = new FileBrowserAdapter(activity);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = (File) adapter.getItem(position);
                // The .. row is a File named .. inside current, so going up uses getParentFile
                // instead of that path; for example, from /a/b it leads to /a.
                current = file.getName().equals("..") ? current.getParentFile() : file;
                showFolders();
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setView(listView)
                .setPositiveButton("Choose", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reports the absolute path of the folder now shown, not of any row.
                        listener.setLocationText(current.getAbsolutePath());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Fills the list only after the dialog exists, because showFolders sets the dialog's
        // title.
        showFolders();
        dialog.show();
    }

    private void showFolders() {
        ArrayList<File> folders = new ArrayList<>();
        // A root such as / has no parent, so it gets no .. row.
        if (current.getParentFile() != null) {
            folders.add(new File(current, ".."));
        }
        // listFiles returns null when the folder cannot be listed, such as a missing or unreadable
        // one, and the list then shows only the .. row.
        File[] subFolders = current.listFiles(File::isDirectory);
        if (subFolders != null) {
            // Arrays.sort compares File pathnames, so siblings come out ordered by name.
            Arrays.sort(subFolders);
            folders.addAll(Arrays.asList(subFolders));
        }
        dialog.setTitle(current.getAbsolutePath());
        adapter.setData(folders);
    }

    public interface FileBrowserDialogListener {
        void setLocationText(String text);
    }
}
