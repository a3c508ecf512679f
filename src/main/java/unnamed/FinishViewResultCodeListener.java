/*
 * Sets result code 1 on the finish view's activity only when the reported code is 4; any other
 * code leaves the result unchanged.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopFinishView;

public final class FinishViewResultCodeListener implements ResultCodeListener {
	private WeShopFinishView view;

	public FinishViewResultCodeListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onResultCode(int resultCode) {
		if (resultCode == 4) {
			WeShopFinishView.getActivity(view).setResult(1);
		}
	}
}
