/*
 * On finish, sets result code 1 on the finish view's activity without finishing the activity
 * itself.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopFinishView;

public final class FinishResultListener implements FinishListener {
	private WeShopFinishView view;

	public FinishResultListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onFinish() {
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
