/*
 * On resume, passes the detail result last stored in the view to its activity's updatePage.
 */
package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

public final class DetailPageLoadCallback implements ActionCallback {
	private WeiboDetailPageView view;

	public DetailPageLoadCallback(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void onResume() {
		WeiboDetailPageView.getActivity(view).updatePage(
				WeiboDetailPageView.getDetailResult(view));
	}
}
