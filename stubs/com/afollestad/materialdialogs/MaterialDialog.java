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
     * Answers the dialog's buttons: a is the positive one, c the negative one.
     */
    public abstract static class ButtonCallback {
        public void a(MaterialDialog dialog) {
        }

        public void c(MaterialDialog dialog) {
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

        /** Title. */
        public Builder a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Content. */
        public Builder b(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        /** Positive button text. */
        public Builder c(CharSequence text) {
            positive = text;
            return this;
        }

        public Builder c(int textRes) {
            return c(context.getText(textRes));
        }

        /** Negative button text. */
        public Builder e(int textRes) {
            negative = context.getText(textRes);
            return this;
        }

        public Builder a(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Builds the dialog and shows it. */
        public MaterialDialog b() {
            final MaterialDialog[] shown = new MaterialDialog[1];
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (callback == null) {
                        return;
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        callback.a(shown[0]);
                    } else {
                        callback.c(shown[0]);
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
