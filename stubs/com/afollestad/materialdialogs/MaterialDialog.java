package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the material dialogs library, which no reachable registry serves: the members the
 * app calls, under the names it calls them by, backed by an AlertDialog.
 */
public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Answers the dialog's positive and negative buttons.
     */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        private final Context context;
        private final AlertDialog.Builder builder;
        private CharSequence positive, negative;
        private ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder content(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positive = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(int textRes) {
            negative = context.getText(textRes);
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Builds the dialog and shows it. */
        public MaterialDialog show() {
            final MaterialDialog[] shown = new MaterialDialog[1];
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (callback == null) {
                        return;
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        callback.onPositive(shown[0]);
                    } else {
                        callback.onNegative(shown[0]);
                    }
                }
            };
            if (positive != null) {
                builder.setPositiveButton(positive, listener);
            }
            if (negative != null) {
                builder.setNegativeButton(negative, listener);
            }
            shown[0] = new MaterialDialog(builder.create());
            shown[0].dialog.show();
            return shown[0];
        }
    }
}
