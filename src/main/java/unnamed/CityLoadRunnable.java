/*
 * Fetches the child cities of the tapped city on a worker thread started by CityItemClickListener.
 * A failed status shows the server's message in an alert. A city with children opens the next
 * picker level for a result, and a city without children shows the end_city alert. Any exception
 * dismisses the progress dialog and is passed to ActionRunner.showError.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 城市加载器
 */
final class CityLoadRunnable implements Runnable {
	private CityItemClickListener clickListener;

	CityLoadRunnable(CityItemClickListener cityItemClickListener) {
		this.clickListener = cityItemClickListener;
	}

	@Override
	public final void run() {
		try {
			CityListInfo info = ApiClient.fetchCityList(
					WeShopSelectCityView.getActivity(clickListener.adapter.cityView),
					((CityItem) clickListener.adapter.cities
							.get(clickListener.position)).id);
			if (!info.status.success) {
				// Alerts are built and shown on the main thread; this worker thread has no looper.
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(clickListener.adapter.cityView))
						.setIcon(R.drawable.msg_error)
						.setTitle(R.string.alert_dialog)
						.setMessage(info.status.message)
						.setNeutralButton(
								R.string.cancel,
								new CityErrorDialogListener(CityLoadRunnable.this))
						.show();
				} });
			} else if (info.hasSubCities) {
				// The tapped city is pushed onto preCities only while the bundle is built, and it
				// is popped again afterwards. For example, with preCities [A] and a tap on B, the
				// next level gets cities [A, B, children...] and preCity [A, B], while this level
				// keeps [A].
				WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(
						clickListener.adapter.cities
								.get(clickListener.position));

				Intent intent = new Intent(
						WeShopSelectCityView.getActivity(clickListener.adapter.cityView),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				info.cities.addAll(
						0,
						WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
				bundle.putSerializable("cityListInfo", info);
				bundle.putInt("level",
						WeShopSelectCityView.getLevel(clickListener.adapter.cityView) + 1);
				// The copy keeps the bundle's list intact when the last entry is removed just
				// below.
				bundle.putParcelableArrayList(
						"preCity",
						(ArrayList) WeShopSelectCityView.getPreCities(
								clickListener.adapter.cityView).clone());
				WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(
						WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
				intent.putExtras(bundle);
				ActionItem item = new ActionItem();
				item.type = ActionRunner.REGION_PICKER;
				intent.putExtra("ActionItem", item);
				// Request code 60234 is the code CitySelectResultListener checks when the next
				// level returns.
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView)
						.startActivityForResult(intent, 60234);
			} else
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(clickListener.adapter.cityView))
						.setIcon(R.drawable.msg_error)
						.setTitle(R.string.alert_dialog)
						.setMessage(R.string.end_city)
						.setNeutralButton(
								R.string.cancel,
								new LastCityDialogListener(CityLoadRunnable.this))
						.show();
				} });
			// This line runs after all three outcomes, and the alerts may still be waiting on the
			// main thread at that point.
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.cityView).dismiss();
			e.printStackTrace();
			ActionRunner.showError(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), e.getMessage(), null);
		}
	}

}
