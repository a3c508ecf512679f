/*
 * Feeds a grid with one square image cell per entry in the grid view's item list. Each new cell is
 * sized to the view's item size in both width and height. Its image is loaded from a URL built for
 * that size, and a click listener bound to the item at that position is attached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.MyGridImageView;
import cn.zhui.client2572937.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {

	final CListGridView gridView;
	ArrayList items;
	BaseActivity activity;

	GridItemAdapter(CListGridView view, BaseActivity activity) {
		super();
		gridView = view;
		items = CListGridView.getGridItems(view);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		// Ids are just positions, so they are unique within the list but follow the position
		// rather than the item.
		return i;
	}

	public final View getView(int i, View convertView, ViewGroup viewgroup) {
		GridItem griditem = (GridItem) items.get(i);
		MyGridImageView cell;
		if (convertView == null) {

			if (griditem == null) {

				// With no recycled view, a null item produces no cell.
				return null;
			}

			cell = new MyGridImageView(activity, true);

			cell
					.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView),
							CListGridView.getItemSize(gridView)));
			cell.setAdjustViewBounds(false);

		} else {

			// A recycled cell keeps the size it was given when created; it is re-bound below to
			// the new item's image and listener.
			cell = (MyGridImageView) convertView;

		}

		activity.imageLoader.loadImage(activity,
				ApiClient.getImageUrl(activity, griditem.imageUrl,
						CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView)),

				cell, activity.defaultImage,
				0, 0, null, 0);

		cell.setClickable(true);

		// A new listener is set on every bind, so a recycled cell opens the item now at position i
		// rather than the one it showed before.
		cell.setOnClickListener(new GridImageClickListener(this, griditem));
		return cell;
	}
}
