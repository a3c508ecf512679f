/*
 * Applies a stock-check reply on the handler's thread. On success it stores the reply and sets
 * discount and freight from their amount strings, falling back to 0.0. If the count was changed,
 * it also recomputes and shows the total and commits the new count to the sku and the count view.
 * On failure it shows the server's message and changes nothing.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class StockResultRunnable implements Runnable {
	private CheckStockTask task;
	private StockResponse result;
	
	StockResultRunnable(CheckStockTask task, 
			StockResponse result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {
		if (result.status.success) {
			WeShopOrderSubmitView.setStockResponse(task.parent.parent.view, result);
			// A discount applies only when at least one is counted and its amount string is
			// present and non-empty; for example, a count of 0 always gives 0.0.
			if (result.discount.count > 0
					&& result.discount.detail != null
					&& result.discount.detail.amount != null
					&& !result.discount.detail.amount
							.equals("")) {
				WeShopOrderSubmitView.setDiscount(task.parent.parent.view,
						Double.parseDouble(
								result.discount.detail.amount));
			} else {
				WeShopOrderSubmitView.setDiscount(task.parent.parent.view, 0.0);
			}
			// Freight needs a freight part with a detail holding a non-empty amount; otherwise it
			// is 0.0.
			if (result.freight != null
					&& result.freight.detail != null
					&& !result.freight.detail.amount
							.equals("")) {
				WeShopOrderSubmitView.setFreight(task.parent.parent.view, Double
						.parseDouble(
								result.freight.detail.amount
									));
			} else {
				WeShopOrderSubmitView.setFreight(task.parent.parent.view, 0.0);
			}
			// Clearing the flag here means a later confirm with no new range change skips the
			// stock check.
			if (WeShopOrderSubmitView.isCountChanged(task.parent.parent.view)) {
				WeShopOrderSubmitView.setCountChanged(task.parent.parent.view, false);
				// Total = unit price × count − discount + freight. For example, price "12.50",
				// count 3, discount 5.0 and freight 8.0 give 37.5 − 5.0 + 8.0 = 40.5, shown as the
				// currency symbol plus "40.50".
				WeShopOrderSubmitView.setTotal(task.parent.parent.view,
						Double.parseDouble(
								WeShopOrderSubmitView.getSku(task.parent.parent.view).price.amount)
								* WeShopOrderSubmitView.getBuyCount(task.parent.parent.view)
								- WeShopOrderSubmitView.getDiscount(task.parent.parent.view)
								+ WeShopOrderSubmitView.getFreight(task.parent.parent.view));

				WeShopOrderSubmitView.getTotalView(task.parent.parent.view).setText(
						WeShopOrderSubmitView.getCurrencySymbol(task.parent.parent.view)
								+ String.format("%.2f",
										WeShopOrderSubmitView.getTotal(task.parent.parent.view)));
				// The sku's buyCount takes the new value only here. BuyCountClickListener starts
				// the next dialog from it, and SubmitOrderTask submits it.
				WeShopOrderSubmitView.getSku(task.parent.parent.view).buyCount = WeShopOrderSubmitView.getBuyCount(task.parent.parent.view);
				WeShopOrderSubmitView.getCountView(task.parent.parent.view).setText(WeShopOrderSubmitView.getBuyCount(task.parent.parent.view) + "");
			}
		} else {
			WeShopOrderSubmitView.showMessage(task.parent.parent.view,
					WeShopOrderSubmitView.getActivity(task.parent.parent.view), result.status.message);
		}
	}
}
