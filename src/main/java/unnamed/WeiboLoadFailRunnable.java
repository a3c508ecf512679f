/*
 * Posted by WeiboLoadRunnable when the detail result has a failed status. It shows that status
 * through the view's action dialog on the handler thread.
 */
package unnamed;

import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboLoadFailRunnable implements Runnable {
	private WeiboLoadRunnable loader;
	private ActionData result;

	WeiboLoadFailRunnable(WeiboLoadRunnable loadRunnable, ActionData actionData) {
		this.loader = loadRunnable;
		this.result = actionData;
	}

	@Override
	public final void run() {
		loader.view.showActionDialog(
				WeiboDetailPageView.getActivity(this.loader.view), this.result);
	}

}
