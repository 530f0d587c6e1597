/*
 * Lists the available formats of a download, one row per DownloadFormatResponse, showing its
 * extension, resolution and size. Rows reuse views through a DownloadListViewHolder kept in the
 * view tag. When a format reports a size of 0, the size view, the item and the down_size string go
 * to NetWorkUtils.loadFileSize. Otherwise the known size is formatted with ConvertUtils.
 */
package uc.tech.fbvddl.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uc.tech.fbvddl.R;
import uc.tech.fbvddl.model.DownloadFormatResponse;
import uc.tech.fbvddl.util.ConvertUtils;
import uc.tech.fbvddl.util.NetWorkUtils;

/**
 * Instantiates the basic view and the view holder pattern for better
 * performance in list.
 */
public class DownloadListAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<DownloadFormatResponse> responses;

	private NetWorkUtils networkUtils;

	public DownloadListAdapter(Activity activity) {
		this.activity = activity;
		// initiate NetWorkUtils
		networkUtils = new NetWorkUtils(activity);
	}

	@Override
	public int getCount() {
		return (responses == null ? 0 : responses.size());
	}

	@Override
	public Object getItem(int position) {
		return (responses == null ? null : responses.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadListViewHolder holder;
		if (convertView == null) {
			holder = new DownloadListViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_download_format_item, parent, false);
			holder.extView = (TextView) convertView
					.findViewById(R.id.extView);
			holder.resolutionView = (TextView) convertView
					.findViewById(R.id.resolutionView);
			holder.sizeView = (TextView) convertView.findViewById(R.id.sizeView);
			convertView.setTag(holder);
		} else {
			holder = (DownloadListViewHolder) convertView.getTag();
		}
		DownloadFormatResponse item = responses.get(position);
		if (item != null) {
			holder.extView.setText(item.getExt());
			holder.resolutionView.setText(item.getResolution());

			// Unknown size: let NetWorkUtils fill it in
			if (item.getFilesize() == 0)
				networkUtils.loadFileSize(holder.sizeView, item,
						activity.getResources().getString(R.string.down_size));
			else
				holder.sizeView.setText(ConvertUtils.formatFileSize(item
						.getFilesize()));
		}
		return convertView;
	}

	/**
	 * Set data for Adapter
	 */
	public void setData(ArrayList<DownloadFormatResponse> responses) {
		// Replaces the list by reference and redraws; a null list shows no rows.
		this.responses = responses;
		notifyDataSetChanged();
	}
}
