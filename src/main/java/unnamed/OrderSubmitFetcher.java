package unnamed;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

/**
 * Fetches stock and fees for the current item, count, receiver and spec off the UI thread.
 */
final class OrderSubmitFetcher implements Runnable {
	final ReceiverResultListener outer;

	OrderSubmitFetcher(ReceiverResultListener listener) {
		this.outer = listener;
	}

	public final void run() {
		try {
		     StockResponse response = ApiClient.checkStock(WeShopOrderSubmitView.getActivity(this.outer.view),
					WeShopOrderSubmitView.getOrderInfo(this.outer.view).itemId, 
					WeShopOrderSubmitView.getBuyCount(this.outer.view), 
					WeShopOrderSubmitView.getReceiverId(this.outer.view),
					WeShopOrderSubmitView.getOrderInfo(this.outer.view).specId);
			// The result touches views, so it is posted to the handler. On any exception the view
			// stays as it was and the error is shown.
			WeShopOrderSubmitView.getHandler(this.outer.view).post(
					new OrderSubmitUpdater(this, response));
		} catch (Exception e) {
			e.printStackTrace();
			ActionRunner.showError(WeShopOrderSubmitView.getActivity(this.outer.view), e.getMessage(), null);
		}
	}
}
