/*
 * Backs the recent-favourites grid of a shop page with RecentItems. Each getView builds a vertical
 * cell with a 64dp square picture above a one-line title. The picture is loaded through the page
 * activity's image loader, which uses the activity's default image.
 */
package unnamed;

import java.util.List;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopDetailPageView;

/** The grid of recent favourites on the item page: each cell a picture over a title. */
public final class RecentItemAdapter extends BaseAdapter {

	private WeShopDetailPageView view;
	private List<RecentItem> items;

	public RecentItemAdapter(WeShopDetailPageView view, List<RecentItem> items) {
		this.view = view;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Uses the item's own id, so the id follows the item rather than its position.
	 */
	@Override
	public final long getItemId(int position) {
		return items.get(position).id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopDetailPageView.getActivity(view);
		RecentItem item = items.get(position);
		// convertView is ignored, so every call makes new views instead of reusing cells that
		// scrolled away.
		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER_HORIZONTAL);
		// DensityUtils converts the 64dp to pixels, so the square keeps the same physical size on
		// each screen density.
		int size = DensityUtils.dipToPx(activity, 64);
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.addView(image, size, size);
		activity.imageLoader.loadImage(activity, item.picture, image, activity.defaultImage, 0, 0, null, 0);
		TextView title = new TextView(activity);
		title.setText(item.title);
		// Long titles stay on one line instead of making the cell taller.
		title.setSingleLine(true);
		cell.addView(title);
		return cell;
	}
}
