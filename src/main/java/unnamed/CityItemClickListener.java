/*
 * Handles a tap on a city picker row, choosing by its position and the view's level. It either
 * loads the next level, returns the chosen chain of cities, or closes the picker. The progress
 * dialog is shown first and dismissed at the end.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2572937.view.WeShopSelectCityView;

/**
 * 城市点击
 */
final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter cityListAdapter, int position) {
		this.adapter = cityListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(adapter.cityView).show();
		// CityLoadRunnable puts the chosen chain in front of the next level's cities and passes
		// level + 1, so rows below the level number are header rows. For example, at level 2, rows
		// 0 and 1 are headers and row 2 is the first city.
		if (position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
			if (WeShopSelectCityView.getLevel(adapter.cityView) < 2)
				new Thread(new CityLoadRunnable(this)).start();
			else {
				WeShopSelectCityView.getPreCities(adapter.cityView).add(
						adapter.cities.get(position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(adapter.cityView));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.cityView).finish();
			}
		} else if (position == 1)
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		else if (position == 0) {
			// Result 10001 makes CitySelectResultListener in the calling picker finish as well.
			if (WeShopSelectCityView.getLevel(adapter.cityView) == 2)
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		WeShopSelectCityView.getProgressDialog(adapter.cityView).dismiss();
	}

}
