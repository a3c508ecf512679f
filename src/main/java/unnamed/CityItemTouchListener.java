/*
 * Gives a city row press feedback: the row is painted bg_link while the finger is down and gets
 * its normal colour back on release or cancel.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopSelectCityView;

/**
 * 城市触摸
 */
final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter cityListAdapter, int position) {
		this.adapter = cityListAdapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN shows the pressed colour. Every other action except ACTION_MOVE
		// restores the colour that CityListAdapter.getView gives this position.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(
					R.color.bg_link));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			switch (WeShopSelectCityView.getLevel(adapter.cityView)) {
			case 1:
				if (position == 0)
					v.setBackgroundResource(R.color.address_item_bottom);
				else
					v.setBackgroundResource(R.color.list_selector_background2);
				break;
			case 2:
				// At level 2, row 1 takes address_item_bottom with its alpha changed from ff to
				// 7f, which makes it half transparent. If the colour string does not contain
				// "#ff", replace changes nothing and the colour stays opaque.
				if (position == 0)
					v.setBackgroundResource(R.color.address_item_bottom);
				else if (position == 1)
					v.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(
									R.color.address_item_bottom).replace("#ff",
									"#7f")));
				else
					v.setBackgroundResource(R.color.list_selector_background2);
				break;
			default:
				v.setBackgroundResource(R.color.list_selector_background2);
				break;
			}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// the tap.
		return false;
	}
}
