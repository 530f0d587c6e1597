/*
 * Shows a dialog with an editable text field prefilled with a title and passes the edited text to
 * a listener when OK is pressed. The title travels in the fragment's argument bundle, while the
 * listener is a plain field set by the caller. Cancel only dismisses.
 */
package uc.tech.fbvddl.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

/**
 * Asks for a new title; OK hands it to the listener.
 */
public class RenameDialog extends DialogFragment {
    public static final String TAG = RenameDialog.class.getSimpleName();
    private static final String ARG_TITLE = "title";

    private RenameDialogListener listener;

    /**
     * Only title is stored in the arguments; param2 is ignored.
     */
    public static RenameDialog newInstance(String title, String param2) {
        RenameDialog dialog = new RenameDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Set this before the dialog can be confirmed, because the OK handler calls the listener
     * without a null check.
     */
    public void setListener(RenameDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(getActivity());
        // An absent title argument leaves the field empty; the user's edits replace the prefilled
        // text.
        editText.setText(getArguments().getString(ARG_TITLE));
        return new AlertDialog.Builder(getActivity())
                .setTitle("Rename")
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.showTitle(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface RenameDialogListener {
        void showTitle(String text);
    }
}
