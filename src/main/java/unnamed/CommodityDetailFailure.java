/*
 * Posted by CommodityDetailLoadTask when the server's reply reports failure. On the UI thread it
 * passes that status and the view's activity to showFailure.
 */
package unnamed;

import cn.zhui.client2572937.view.CommodityDetailPageView;

final class CommodityDetailFailure implements Runnable {

	private CommodityDetailLoadTask owner;
	private ActionData result;

	CommodityDetailFailure(CommodityDetailLoadTask owner, ActionData result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		owner.view.showFailure(CommodityDetailPageView.getActivity(owner.view), result);
	}
}
