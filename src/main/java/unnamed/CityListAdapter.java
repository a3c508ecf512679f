/*
 * Adapts a raw list of CityItem entries to the city picker's rows. getView reuses a row's
 * CityViewHolder when one is present, sets the city name, and colours the row from the view's
 * level and the row's position. It then attaches new touch and click listeners, which read cities
 * and cityView back through this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	public ArrayList cities = new ArrayList();
	final WeShopSelectCityView cityView;
	private LayoutInflater inflater;

	public CityListAdapter(WeShopSelectCityView weShopSelectCityView,
			Context context, ArrayList arrayList) {
		this.cityView = weShopSelectCityView;
		// The list passed in is kept rather than copied, so changes the caller makes to it show on
		// the next refresh.
		this.cities = arrayList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View result = convertView;
		CityViewHolder holder;
		CityItem item = (CityItem) cities.get(position);
		// A null entry returns the recycled view without binding it.
		if (item == null)
			return result;
		// A view whose tag is not a CityViewHolder is not reused, and a new row is inflated
		// instead.
		if (convertView == null || convertView.getTag() == null
				|| !(convertView.getTag() instanceof CityViewHolder)) {
			holder = new CityViewHolder();
			convertView = inflater.inflate(R.layout.select_address_item2,
					null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.selectCityText);
			convertView.setTag(holder);
		} else
			holder = (CityViewHolder) convertView.getTag();

		// An empty name leaves whatever text the reused row already shows.
		if (!item.name.equals(""))
			holder.textView.setText(item.name);
		// Listeners are made again on each bind because a recycled row may now stand at a
		// different position.
		convertView.setOnTouchListener(new CityItemTouchListener(this, position));
		switch (WeShopSelectCityView.getLevel(cityView)) {
		case 1:
			if (position == 0)
				convertView
						.setBackgroundResource(R.color.address_item_bottom);
			else
				convertView
						.setBackgroundResource(R.color.list_selector_background2);
			break;
		case 2:
			if (position == 0)
				convertView
						.setBackgroundResource(R.color.address_item_bottom);
			else if (position == 1)
				convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView
						.getActivity(cityView)
						.getString(R.color.address_item_bottom).replace("#ff",
								"#7f")));
			else
				convertView
						.setBackgroundResource(R.color.list_selector_background2);
			break;
		default:
			convertView
					.setBackgroundResource(R.color.list_selector_background2);
			break;
		}
		convertView.setOnClickListener(new CityItemClickListener(this, position));
		return convertView;
	}

}
