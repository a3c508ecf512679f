/*
 * Shows the server's message when removing a favorite fails, posted to the page's handler by
 * FavoriteRunnable.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopDetailPageView;

final class FavoriteRemoveErrorRunnable
		implements Runnable {
	private FavoriteRunnable task;
	private FavoriteResult result;

	FavoriteRemoveErrorRunnable(FavoriteRunnable task, FavoriteResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// showMessage gets the page, its activity and the status message.
		WeShopDetailPageView.showMessage(this.task.owner.view, WeShopDetailPageView.getActivity(this.task.owner.view), this.result.status.message);
	}
}
