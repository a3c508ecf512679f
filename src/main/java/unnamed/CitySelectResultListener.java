/*
 * Lets a picker level pass on what the next level returned. For request 60234, result 10000 is
 * forwarded with its data and the activity finishes, result 10001 only finishes the activity, and
 * any other result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopSelectCityView;

public final class CitySelectResultListener implements
		ActivityResultListener {
	private WeShopSelectCityView view;

	public CitySelectResultListener(WeShopSelectCityView weShopSelectCityView) {
		this.view = weShopSelectCityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			WeShopSelectCityView.getActivity(view).setResult(10000, data);
			WeShopSelectCityView.getActivity(view).finish();
		} else if (requestCode == 60234 && resultCode == 10001) {
			WeShopSelectCityView.getActivity(view).finish();
		}
	}

}
