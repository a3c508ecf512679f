/*
 * Posted by DetailListLoadRunnable when a list page comes back with a failed status. It shows that
 * status through the view's action dialog on the handler thread.
 */
package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboListFailRunnable implements Runnable {
	private DetailListLoadRunnable task;
	private ActionData result;

	WeiboListFailRunnable(DetailListLoadRunnable detailListLoadRunnable, ActionData actionData) {
		this.task = detailListLoadRunnable;
		this.result = actionData;
	}

	@Override
	public final void run() {
		this.task.view.showActionDialog(
				WeiboDetailPageView.getActivity(this.task.view), this.result);
	}
}
