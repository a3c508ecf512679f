/*
 * Adapter that shows the gallery's content items as images sized to the gallery's image width and
 * height, each loaded through the activity's image loader. Tapping an image reloads the gallery
 * for that item through GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {

	/**
	 * Shares the list from getGalleryItems; entries are cast to ContentItem.
	 */
	ArrayList items;
	private BaseActivity activity;
	final CListGalleryView gallery;

	GalleryAdapter(CListGalleryView gallery, BaseActivity ctx)
	{
		this.gallery=gallery;
		items = CListGalleryView.getGalleryItems(gallery);
		activity = ctx;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {

			ContentItem current = (ContentItem) items.get(position);

			// A null item with no recycled view gives no view.
			if (current == null) {
				return null;
			}
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					CListGalleryView.getImageWidth(gallery),CListGalleryView.getImageHeight(gallery)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (ImageView) convertView;
		}
		ContentItem item = (ContentItem) items.get(position);

		activity.imageLoader.loadImage(
				activity,
				ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery),
						CListGalleryView.getImageHeight(gallery)), imageView,
				activity.defaultImage,
				0, 0,null,0);

		// A fresh listener is set on every bind, so a recycled image acts for its new position.
		imageView.setClickable(true);
		imageView.setOnClickListener(new GalleryItemClickListener(this, item));
		return imageView;
	}
}
