/*
 * Shows a list of files by name only, with one text view per row, reusing inflated rows through a
 * FileViewHolder kept in the view tag. setData replaces the list and triggers a redraw, and a null
 * list yields zero rows.
 */
package uc.tech.fbvddl.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import uc.tech.fbvddl.R;

/**
 * Instantiates the basic view and the view holder pattern for better
 * performance in list.
 */
public class FileBrowserAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<File> files;

	public FileBrowserAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return (files == null ? 0 : files.size());
	}

	@Override
	public Object getItem(int position) {
		return (files == null ? null : files.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder;
		if (convertView == null) {
			holder = new FileViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_file, parent, false);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (FileViewHolder) convertView.getTag();
		}
		// If the entry at this position is null, the name is not set and a recycled row keeps the
		// text from its earlier use.
		File item = files.get(position);
		if (item != null) {
			holder.nameView.setText(item.getName());
		}
		return convertView;
	}

	/**
	 * Set data for Adapter
	 */
	public void setData(ArrayList<File> files) {
		// Stored by reference, so the caller's list becomes the adapter's data.
		this.files = files;
		notifyDataSetChanged();
	}
}
