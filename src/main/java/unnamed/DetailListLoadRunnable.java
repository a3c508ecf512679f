/*
 * Loads the next list page for the detail view's current tab on a worker thread. It stores the
 * page in the view, then posts an update or a failure runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

public final class DetailListLoadRunnable implements Runnable {
	final WeiboDetailPageView view;

	public DetailListLoadRunnable(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void run() {
		try {
			// Tab 1 and tab 2 each use their own page counter. Any other tab value leaves the
			// stored result as it was, and the check below reads that old result.
			switch (WeiboDetailPageView.getCurrentTab(view)) {
			case 1:
				WeiboDetailPageView.setListResult(view, ApiClient
						.fetchListPage(WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getListParam(view),
								WeiboDetailPageView.getFirstListPage(view), false));
				break;
			case 2:
				WeiboDetailPageView.setListResult(view, ApiClient
						.fetchListPage(WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getListParam(view),
								WeiboDetailPageView.getSecondListPage(view), false));
				break;
			}
			// On success the dialog is dismissed by WeiboListUpdateRunnable once the list updates on
			// the handler.
			if (!WeiboDetailPageView.getListResult(view).status.success) {
				ActionData actionData = WeiboDetailPageView.getListResult(view).status;
				WeiboDetailPageView.getHandler(view).post(
						new WeiboListFailRunnable(this, actionData));
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			} else
				WeiboDetailPageView.getHandler(view).post(
						new WeiboListUpdateRunnable(this));
		} catch (Exception e) {
			// An exception only closes the dialog; nothing is posted to the handler.
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	}

}
