/*
 * Backs a list of downloaded videos, with each row showing a thumbnail, the file name, and a
 * status label followed by the formatted size. setData swaps in the list and refreshes, and
 * getView reuses rows through a DownloadViewHolder kept in the view tag. The thumbnail is loaded
 * with Picasso from the thumbnail URL when one is set. Otherwise it is made from the local file by
 * CreateThumbnailUtil, or a placeholder is shown when the file is missing. Every row id is 0.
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

import uc.tech.fbvddl.CustomApp;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.database.model.VideoModel;
import uc.tech.fbvddl.util.ConvertUtils;
import uc.tech.fbvddl.util.CreateThumbnailUtil;
import uc.tech.fbvddl.util.IOUtils;

/**
 * Instantiates the basic view and the view holder pattern for better
 * performance in list.
 */
public class DownloadAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<VideoModel> videos;

	public DownloadAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return (videos == null ? 0 : videos.size());
	}

	@Override
	public Object getItem(int position) {
		return (videos == null ? null : videos.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadViewHolder holder;
		// The row is inflated only when there is no recycled view, and its three views are cached
		// in the tag so reused rows skip findViewById.
		if (convertView == null) {
			holder = new DownloadViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_download_item, parent, false);
			holder.thumbnailView = (ImageView) convertView
					.findViewById(R.id.thumbnailView);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.sizeView = (TextView) convertView.findViewById(R.id.size);
			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}
		// Relies on setData having supplied a list; when the list is null, getCount returns 0 and
		// no row is requested.
		VideoModel item = videos.get(position);
		if (item != null) {
			String loadUrl = item.getThumbnailURL();
			// A null or empty URL means there is no remote thumbnail; the else further down pairs
			// with this outer if, because the inner if/else is its only statement.
			if (loadUrl == null || loadUrl.equals(""))
				// No Thumbnail generated for Video
				if (!IOUtils.fileExists(item.getFilePath())) {// FILE IS NOT
																				// FOUND IN
																				// STORAGE
					holder.thumbnailView
							.setImageResource(R.drawable.thumbnail_placeholder);
				} else {// FILE IS FOUND IN STORAGE
						// Create thumbnail from File Video and Set it to
						// ImageView
					CreateThumbnailUtil.Builder viewBuilder = new CreateThumbnailUtil.Builder();
					viewBuilder.setActivity(activity)
							.setFilePath(item.getFilePath())
							.setImageView(holder.thumbnailView).build();
				}
			else
				Picasso.with(activity).load(loadUrl)
						.error(R.drawable.thumbnail_placeholder)
						.into(holder.thumbnailView, null);

			holder.titleView.setText(item.getFileName());
			// Looks up the label for the status number; for example, status 2 gives "Downloading"
			// followed by a space and the size text from ConvertUtils, and a number missing from
			// the map prints as "null".
			holder.sizeView.setText(CustomApp.statusNames.get(item.getStatus())
					+ " " + ConvertUtils.formatFileSize(item.getFileSize()));
		}
		return convertView;
	}

	/**
	 * Set data for Adapter
	 */
	public void setData(ArrayList<VideoModel> videos) {
		// The list is kept by reference, not copied, so later changes to it appear after the next
		// notifyDataSetChanged.
		this.videos = videos;
		notifyDataSetChanged();
	}
}
