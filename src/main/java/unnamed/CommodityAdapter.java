/*
 * Adapts the commodity items of a commodity detail page view to a list. Each row is inflated from
 * the commodity row layout, cached through a view holder kept in the row's tag, filled with a
 * sized image and a name, and given a click listener for its item. The list reference is read
 * once, at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList<CommodityItem> items;

	public CommodityAdapter(CommodityDetailPageView comview,BaseActivity main) {
		this.activity = main;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = CommodityDetailPageView.getCommodityItems(comview);
	}

	@Override
	public final int getCount() {

		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		CommodityViewHolder holder;
		CommodityItem item = (CommodityItem) items.get(position);
		// A null item returns the passed view unchanged, and that view may itself be null.
		if (item == null) {
			return view;
		}
		// A recycled view without a holder tag is treated like no view at all, and a fresh row is
		// inflated.
		if (view == null || view.getTag() == null) {
			holder = new CommodityViewHolder(this);
			view = this.inflater.inflate(R.layout.commodity_row, null);

			holder.icon = (ImageView) view.findViewById(R.id.commodity_icon);
			holder.name = (TextView) view.findViewById(R.id.commodity_name);

			view.setTag(holder);
		} else {
			holder = (CommodityViewHolder) view.getTag();
		}
		// An empty imageUrl or name shows the default picture or no name, not an earlier row's.
		if (!item.imageUrl.equals("")) {
			// Width and height come from the same 96 dp value, so the requested image is square.
			int width = DensityUtils.dipToPx(activity, 96.0F);
			int height = width;
			String s = ApiClient.getImageUrl(activity, item.imageUrl,width, height);
			activity.imageLoader.loadImage(activity, s, holder.icon, activity.defaultImage, 0, 0, null, 0);
		} else {
			holder.icon.setImageDrawable(activity.defaultImage);
		}
		if (!item.name.equals("")) {
			holder.name.setText(item.name);
		} else {
			holder.name.setText("");
		}

		// A new listener is set on every bind, so a recycled row clicks through to its current
		// item rather than the one it showed before.
		view.setOnClickListener(new CommodityItemClickListener(this,item));

		return view;
	}

}
