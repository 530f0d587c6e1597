/*
 * Builds a mini-kind thumbnail of a video file on a new thread and, if one was made, sets it on an
 * ImageView via the activity's UI thread. All three setters must be called before build. A video
 * that yields no bitmap leaves the view unchanged because the null result is skipped.
 */
package uc.tech.fbvddl.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

public class CreateThumbnailUtil {
    /**
     * Makes a frame of a video file off the UI thread and sets it on an ImageView.
     */
    public static class Builder {
        private Activity activity;
        private String filePath;
        private ImageView imageView;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Each call starts a new thread that reads the builder's fields when it runs, so changing
         * the builder after build can change what that thread uses.
         */
        public void build() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath,
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    if (bitmap != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // setImageBitmap must run on the UI thread, so it is posted with
                                // runOnUiThread.
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
