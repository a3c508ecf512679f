/*
 * Shows the status message of the stored order detail response; OrderDetailLoadTask posts it to
 * the page's handler when loading fails.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

final class OrderDetailFailTask implements Runnable {
	private OrderDetailLoadTask task;

	OrderDetailFailTask(OrderDetailLoadTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), 
				WeShopOrderDetailPage.getDetailResponse(this.task.page).status
				.message);
	}
}
