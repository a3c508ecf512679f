/*
 * Starts a fresh thread running the page's load task when the result code is 60235, so the order
 * detail is fetched again.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

final class OrderDetailReloadTask implements Runnable {
	private OrderDetailResultListener listener;
	private int resultCode;

	OrderDetailReloadTask(OrderDetailResultListener listener, int i) {
		this.listener = listener;
		this.resultCode = i;
	}

	public final void run() {
		if (this.resultCode == 60235)
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
	}
}
