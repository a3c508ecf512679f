/*
 * Runs on a worker thread once a changed count is confirmed. It asks the server about stock for
 * the sku, the pending count and the chosen receiver, then posts the reply to the view's handler
 * for StockResultRunnable to apply.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class CheckStockTask implements Runnable {

	final ConfirmBuyClickListener parent;
	
	CheckStockTask(ConfirmBuyClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		try {
			StockResponse stockResponse = ApiClient.checkStock(
					WeShopOrderSubmitView.getActivity(parent.parent.view),
					WeShopOrderSubmitView.getSku(parent.parent.view).itemId,
					WeShopOrderSubmitView.getBuyCount(parent.parent.view),
					WeShopOrderSubmitView.getReceiverId(parent.parent.view),
					WeShopOrderSubmitView.getSku(parent.parent.view).skuId);
			WeShopOrderSubmitView.getHandler(parent.parent.view).post(
					new StockResultRunnable(this, stockResponse));
		} catch (Exception e) {
			// A failed request is only printed and nothing is posted, so the count-changed flag
			// stays set and the view keeps its old figures.
			e.printStackTrace();
		}
	}
}
