/*
 * Caches the thumbnail, title and size views of a recycled download row.
 */
package uc.tech.fbvddl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DownloadViewHolder {
	ImageView thumbnailView;
	TextView titleView, sizeView;
}
