/*
 * Loads the order detail for the activity's orderId on a background thread, stores the response on
 * the page, and reloads the page on success.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
	final WeShopOrderDetailPage page;

	public OrderDetailLoadTask(WeShopOrderDetailPage page) {
		this.page = page;
	}

	public final void run() {
		try {
			WeShopOrderDetailPage.setDetailResponse(this.page, ApiClient.fetchOrderDetail(
					WeShopOrderDetailPage.getActivity(this.page),
					WeShopOrderDetailPage.getActivity(this.page).info.orderId));
			// Both a failed status and an exception are posted to the handler, so the message
			// appears on the handler's thread.
			if (!WeShopOrderDetailPage.getDetailResponse(this.page).status.success) {
				WeShopOrderDetailPage.getHandler(this.page).post(
						new OrderDetailFailTask(this));
			} else {
				page.reload();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.getHandler(this.page).post(
					new ShowErrorTask(this, e));
		}
	}
}
