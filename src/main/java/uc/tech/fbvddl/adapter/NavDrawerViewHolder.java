/*
 * Caches the title and icon views of a recycled drawer row.
 */
package uc.tech.fbvddl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NavDrawerViewHolder {
	TextView titleView;
	ImageView iconView;
}
