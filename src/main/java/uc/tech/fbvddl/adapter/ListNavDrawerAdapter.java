/*
 * Feeds a pinned-section navigation drawer list with two kinds of row, section headers and items,
 * both inflated from the same layout. getItemViewType returns the item's int type, and
 * isItemViewTypePinned treats type 1 as pinned, so rows of that type stay pinned. Header rows get
 * a background color that cycles through four holo colors by position. Item rows load an icon from
 * the app assets through Picasso, and both kinds of row set the title.
 */
package uc.tech.fbvddl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

import uc.tech.fbvddl.Constant;
import uc.tech.fbvddl.R;
import uc.tech.fbvddl.model.NavDrawerItem;

public class ListNavDrawerAdapter extends BaseAdapter implements
		PinnedSectionListView.PinnedSectionListAdapter {
	private ArrayList<NavDrawerItem> items;

	/**
	 * Indexed by position modulo 4; for example, position 5 gives 5 % 4 = 1, which picks
	 * holo_red_light.
	 */
	private static final int[] colors = { android.R.color.holo_green_dark,
			android.R.color.holo_red_light, android.R.color.holo_blue_dark,
			android.R.color.holo_purple, };

	/**
	 * Returns NavDrawerItem at position, or null when there is no data.
	 */
	private NavDrawerItem getNavItem(int position) {
		return (items == null ? null : items.get(position));
	}

	@Override
	public final boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		return getNavItem(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// getTypeInt must return 0 or 1, the only values allowed by the two view types that
		// getViewTypeCount declares.
		return getNavItem(position).getTypeInt();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NavDrawerViewHolder holder;
		if (convertView == null) {
			holder = new NavDrawerViewHolder();
			LayoutInflater mInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.list_nav_drawer_item,
					parent, false);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_iv);
			convertView.setTag(holder);
		} else {
			holder = (NavDrawerViewHolder) convertView.getTag();
		}
		NavDrawerItem item = items.get(position);

		if (item != null) {
			// Header rows are recognized by comparing the type string with SECTION_HEADER's value,
			// not by the int type used for view typing.
			if (item.getType().equals(Constant.NavDrawerItemType.SECTION_HEADER.getValue())) {// section
																					// headers
				convertView.setBackgroundColor(parent.getContext()
						.getResources()
						.getColor(colors[position % colors.length]));
			} else {// Item (Navigation Item)
				// The icon value is a path relative to the assets folder, prefixed so that Picasso
				// reads it from the packaged assets.
				String iconLink = "file:///android_asset/"
						+ item.getIcon();

				Picasso.with(parent.getContext()).load(iconLink)
						.into(holder.iconView);
			}
			holder.titleView.setText(item.getTitle());
		}

		return convertView;
	}

	/**
	 * Set data for Adapter
	 */
	public void setData(ArrayList<NavDrawerItem> items) {
		// Replaces the list by reference and redraws; a null list gives no rows.
		this.items = items;
		notifyDataSetChanged();
	}
}
