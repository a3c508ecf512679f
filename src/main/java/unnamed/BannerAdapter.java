/*
 * Adapter for a gallery's banner list, read from CListGalleryView.getBanners when the adapter is
 * built. Each entry is a GridItem. An item whose banner type is 1 is drawn with the banner_item
 * layout, showing its image, title, price and struck-through original price. Any other item uses
 * the grid_item layout, with image, title and subtitle. Each layout keeps its views in a holder
 * stored as the row's tag. A recycled row is reused only when its tag holds the matching holder
 * type, so rows of the two kinds can be mixed in one list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter {
	/**
	 * Shares the list returned by getBanners; every entry is cast to GridItem in getView.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private CListGalleryView gallery;

	BannerAdapter(CListGalleryView gallery, BaseActivity ctx) {
		this.gallery = gallery;
		items = CListGalleryView.getBanners(gallery);
		activity = ctx;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		View view = convertView;

		GridItem item = (GridItem) items.get(position);
		// Set only by the type 1 case. It stays false for a null banner, type 0 or any other type,
		// and that selects the grid layout below.
		boolean render = false;

		if (item.banner != null && item.banner.type != 0) {
			switch (item.banner.type) {
			case 1:
				render = true;
				BannerItemHolder holder;
				// Reuse needs a BannerItemHolder tag, since a recycled grid row carries a
				// GridItemHolder instead.
				if (convertView != null && convertView.getTag() != null
						&& (convertView.getTag() instanceof BannerItemHolder)) {
					holder = (BannerItemHolder) convertView.getTag();
				} else {

					holder = new BannerItemHolder(this, (byte) 0);
					view = inflater.inflate(R.layout.banner_item, null);

					// ImageView
					holder.image = (ImageView) view.findViewById(R.id.image);
					// title
					holder.title = (TextView) view.findViewById(R.id.title);
					holder.price = (TextView) view.findViewById(R.id.price);
					holder.originalPrice = (TextView) view
							.findViewById(R.id.originalPrice);
					// Title width is three fifths of the screen width; for example, a 1080 pixel
					// screen gives 648.
					holder.title.getLayoutParams().width = activity.screenWidth
							* 3 / 5;

					view.setTag(holder);

				}

				// ImageView
				if (!item.banner.info.imageUrl.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					// The image is square, with both sides set to the gallery's image width.
					holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
					holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
					activity.imageLoader.loadImage(
							activity,
							ApiClient.getImageUrl(activity, item.banner.info.imageUrl,
									CListGalleryView.getImageWidth(gallery), 0), holder.image,
									activity.defaultImage,
									CListGalleryView.getImageWidth(gallery), 0,null,0);
				} else {
					holder.image.setVisibility(View.GONE);
				}

				// title
				if (!item.banner.info.title.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.banner.info.title));
				} else {
					holder.title.setVisibility(View.GONE);
				}

				// price
				if (!item.banner.info.price.equals("")) {
					holder.price.setVisibility(View.VISIBLE);
					// The uimode string picks the price format. "0" shows the raw price after the
					// price label, "2" shows the formatted price followed by 円 with no label, and
					// any other value shows the label and the formatted price.
					if (activity.getString(R.string.uimode).equals("0")) {
						holder.price.setText(activity
								.getString(R.string.price_title)
								+ item.banner.info.price);

					} else if (activity.getString(R.string.uimode).equals("2")) {

						String price = DensityUtils
								.formatPrice(item.banner.info.price);
						holder.price.setText(price + "円");
					} else {
						String price = DensityUtils
								.formatPrice(item.banner.info.price);

						holder.price.setText(activity
								.getString(R.string.price_title)
								+ price);
					}

				} else {
					holder.price.setVisibility(View.GONE);
				}

				// price
				if (!item.banner.info.originalPrice.equals("0")
						&& !item.banner.info.originalPrice.equals("")) {
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(activity
							.getString(R.string.price_title)
							+ item.banner.info.originalPrice);
					holder.originalPrice.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice.setVisibility(View.GONE);
				}
				break;
			}
		}

		// Grid path. The view may still be a recycled banner row; it fails the instanceof check
		// below and a fresh grid row is inflated.
		if (render == false) {
			ApiClient.debugLog("BannerAdapter", "大图轮播列表 view new");
			GridItemHolder holder;

			if (view != null && view.getTag() != null
					&& (view.getTag() instanceof GridItemHolder)) {
				holder = (GridItemHolder) view.getTag();
			} else {

				holder = new GridItemHolder(this, (byte) 0);
				view = inflater.inflate(R.layout.grid_item, null);

				// ImageView
				holder.image = (ImageView) view.findViewById(R.id.image);
				// Minimum width and height both use the gallery's image width, and are set only
				// when the row is first inflated.
				holder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
				holder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));

				// title
				holder.title = (TextView) view.findViewById(R.id.title);
				holder.subtitle = (TextView) view.findViewById(R.id.subtitle);

				view.setTag(holder);

			}

			// ImageView
			activity.imageLoader.loadImage(
					activity,
					ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(this.gallery),
							CListGalleryView.getImageHeight(this.gallery)), holder.image,
							activity.defaultImage,
					0, 0,null,0);

			// title
			if (item.title.equals("")) {
				holder.title.setVisibility(View.GONE);
			} else {
				holder.title.setVisibility(View.VISIBLE);

				holder.title.setText(Html.fromHtml(item.title));
			}

			// subtitle

			if (item.subtitle.equals("")) {
				holder.subtitle.setVisibility(View.GONE);
			} else {
				holder.subtitle.setVisibility(View.VISIBLE);

				holder.subtitle.setText(Html.fromHtml(item.subtitle));
			}

		}
		return view;
	}
}
