package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

/**
 * Loads the detail for the view's ActionItem. The view's loading flag guards the load, so a run
 * that starts while one is in progress does nothing. Success shows the body and closes the
 * progress dialog. A failed status is handed to the handler as WeiboLoadFailRunnable, and an
 * exception as WeiboLoadErrorRunnable.
 */
public final class WeiboLoadRunnable implements Runnable {
	final WeiboDetailPageView view;

	public WeiboLoadRunnable(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void run() {
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ApiClient.debugLog("AppDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setDetailResult(view, ApiClient.loadDetail(
						WeiboDetailPageView.getActivity(view),
						WeiboDetailPageView.getActionItem(view).zid,
						WeiboDetailPageView.getActionItem(view).actionId, "",
						WeiboDetailPageView.getActionItem(view).actionParam, 1, 0, "",
						"", 200, WeiboDetailPageView.getActionItem(view),
						true));
				ApiClient.debugLog("AppDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getDetailResult(view).status.success) {
					ActionData actionData = WeiboDetailPageView.getDetailResult(view).status;
					WeiboDetailPageView.getHandler(view).post(
							new WeiboLoadFailRunnable(this, actionData));
				} else {
					WeiboDetailPageView.showDetail(view,
							WeiboDetailPageView.getActivity(view),
							WeiboDetailPageView.getDetailResult(view).detail.body);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is cleared before the error alert is posted, so a later run is not
				// skipped by the guard above.
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
				WeiboDetailPageView.getHandler(view).post(
						new WeiboLoadErrorRunnable(this, e));
			}
		}
	}
}
