/*
 * Loads a commodity detail page on a worker thread and sends the outcome back to the page view. A
 * run that finds the view's loading flag set does nothing. The fetched data is stored on the view,
 * and then one of three things happens. The content is rendered and the loading dialog dismissed,
 * or a failure status is posted to CommodityDetailFailure, or a thrown exception is posted to
 * CommodityDetailError.
 */
package unnamed;

import cn.zhui.client2572937.view.CommodityDetailPageView;

public final class CommodityDetailLoadTask implements Runnable {

	final CommodityDetailPageView view;

	public CommodityDetailLoadTask(CommodityDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		if (!CommodityDetailPageView.isLoading(view)) {
			CommodityDetailPageView.setLoading(view, true);
			ApiClient.debugLog("ZhuiDebug", "StartLoadingHtml");
			try {
				// The request takes zid, actionId and actionParam from the view's action item and
				// passes that same item along; the other arguments are fixed literals.
				CommodityDetailPageView.setDetailData(view, ApiClient.loadDetail(
						CommodityDetailPageView.getActivity(view),
						CommodityDetailPageView.getActionItem(view).zid,
						CommodityDetailPageView.getActionItem(view).actionId, "",
						CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200,
						CommodityDetailPageView.getActionItem(view), true));
				ApiClient.debugLog("ZhuiDebug", "EndLoadingHtml");
				// A failed status is passed to CommodityDetailFailure, which shows it on the UI
				// thread.
				if (!CommodityDetailPageView.getDetailData(view).status.success) {
					// The status is read into a local first, so the posted runnable keeps this
					// reply's status even if the view's detail data is replaced later.
					ActionData status = CommodityDetailPageView.getDetailData(view).status;
					CommodityDetailPageView.getHandler(view).post(new CommodityDetailFailure(this, status));
				} else {
					view.setUI(
							CommodityDetailPageView.getActivity(view),
							CommodityDetailPageView.getDetailData(view).detail.content);
					CommodityDetailPageView.getLoadingDialog(view).dismiss();
				}
			} catch (Exception e) {
				// Only this path clears the loading flag, which lets the retry button's new thread
				// pass the isLoading check; the success and failure paths leave it set.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getLoadingDialog(view).dismiss();

				CommodityDetailPageView.getHandler(view).post(new CommodityDetailError(this, e));
			}
		}
	}
}
