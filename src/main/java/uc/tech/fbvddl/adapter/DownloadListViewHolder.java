/*
 * Caches the three text views of a recycled format row.
 */
package uc.tech.fbvddl.adapter;

import android.widget.TextView;

final class DownloadListViewHolder {
	TextView extView, resolutionView, sizeView;
}
