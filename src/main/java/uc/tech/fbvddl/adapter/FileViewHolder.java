/*
 * Holds the name text view of a recycled file row.
 */
package uc.tech.fbvddl.adapter;

import android.widget.TextView;

final class FileViewHolder {
	TextView nameView;
}
