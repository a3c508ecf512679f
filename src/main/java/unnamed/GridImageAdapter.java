/*
 * Supplies the image cells of an image-and-text grid view from the content items it takes from
 * that view at construction. Each cell is sized from the grid's cell size and filled through the
 * activity's image loader with an image URL built for that size. Each cell also gets a click
 * listener that reloads the grid for its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.MyGridImageView;
import cn.zhui.client2572937.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	final CListGridImgTxtView gridView;
	private BaseActivity activity;
	ArrayList items;

	public GridImageAdapter(CListGridImgTxtView gridView, BaseActivity activity) {
		super();
		this.gridView = gridView;
		this.items = CListGridImgTxtView.getContentItems(gridView);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView;
		// A new cell is built only when no recycled view is offered; a null item at this position
		// then returns null instead of a view.
		if (convertView == null) {
			ContentItem contentItem = (ContentItem)items.get(position);
			if (contentItem == null)
				return null;
			imageView = new MyGridImageView(this.activity, true);
			// Width is the cell size and height is 30 more, so a cell size of 120 gives 120 by
			// 150.
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(this.gridView), CListGridImgTxtView.getCellSize(this.gridView) + 30));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else
			imageView = (MyGridImageView)convertView;
		ContentItem contentItem = (ContentItem)items.get(position);
		// The cell size is also passed to the URL builder, so the requested image matches the
		// cell.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, contentItem.imageUrl, CListGridImgTxtView.getCellSize(this.gridView)), imageView, this.activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new ImgTxtItemClickListener(this, contentItem));
		return imageView;
	}
}
