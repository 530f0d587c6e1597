/*
 * Lists apps by icon and name, reusing rows through a MoreAppsViewHolder kept in the view tag.
 * Each icon is loaded by Picasso from the app's assets, using the item's bitmap asset path.
 * setData swaps the list and redraws, and a null list gives no rows.
 */
package uc.tech.fbvddl.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uc.tech.fbvddl.R;
import uc.tech.fbvddl.model.AppItem;

/**
 * Instantiates the basic view and the view holder pattern for better
 * performance in list.
 */
public class MoreAppsAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<AppItem> apps;

	public MoreAppsAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return (apps == null ? 0 : apps.size());
	}

	@Override
	public Object getItem(int position) {
		return (apps == null ? null : apps.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreAppsViewHolder holder;
		if (convertView == null) {
			holder = new MoreAppsViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_more_app_item, parent, false);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iconView);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (MoreAppsViewHolder) convertView.getTag();
		}
		AppItem item = apps.get(position);
		if (item != null) {
			String appIcon = "file:///android_asset/"
					+ item.getBitmapAsset();
			Picasso.with(activity).load(appIcon).into(holder.iconView);
			holder.nameView
					.setText(item.getName());
		}
		return convertView;
	}

	/**
	 * Set data for Adapter
	 */
	public void setData(ArrayList<AppItem> apps) {
		// The list is kept by reference, and every row id is 0.
		this.apps = apps;
		notifyDataSetChanged();
	}
}
