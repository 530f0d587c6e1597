/*
 * Caches the icon and name views of a recycled app row.
 */
package uc.tech.fbvddl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MoreAppsViewHolder {
	ImageView iconView;
	TextView nameView;
}
