/*
 * Applies a stock check response to the order submit view on the handler's thread. It stores the
 * response, then swaps the old fee and extra fee in the total for the new ones and shows the total
 * with two decimals. A failed status shows only the message.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class OrderSubmitUpdater implements Runnable {
	private OrderSubmitFetcher fetcher;
	private StockResponse result;

	OrderSubmitUpdater(OrderSubmitFetcher fetcher, StockResponse result) {
		this.fetcher = fetcher;
		this.result = result;
	}

	public final void run() {
		if (this.result.status.success) {
			WeShopOrderSubmitView.setStockResponse(this.fetcher.outer.view, this.result);
			// The fee changes only for a positive code with a non-empty value, so other codes
			// leave the previous fee in the total.
			if ((this.result.fee.code > 0) && (this.result.fee.detail != null)
					&& (this.result.fee.detail.value != null)
					&& (!this.result.fee.detail.value.equals(""))) {
				// replace the previous fee in the total with the new one
				WeShopOrderSubmitView.subtractFromTotal(this.fetcher.outer.view,
						WeShopOrderSubmitView.getFee(this.fetcher.outer.view));
				// E.g. a total of 110.00 with old fee 10.00 and new fee 12.00 drops to 100.00,
				// then becomes 112.00.
				WeShopOrderSubmitView.setFee(this.fetcher.outer.view,
						Double.parseDouble(this.result.fee.detail.value));
				WeShopOrderSubmitView.addToTotal(this.fetcher.outer.view,
						WeShopOrderSubmitView.getFee(this.fetcher.outer.view));
				WeShopOrderSubmitView.getTotalView(this.fetcher.outer.view).setText(
						WeShopOrderSubmitView.getCurrencySymbol(this.fetcher.outer.view)
								+ String.format("%.2f", new Object[] { Double
										.valueOf(WeShopOrderSubmitView
												.getTotal(this.fetcher.outer.view)) }));

			}
			// The extra fee value is read from the label field; e.g. a total of 50.00 with extra
			// 3.00 replaced by 4.50 becomes 51.50.
			if ((this.result.extra != null) && (this.result.extra.value != null)
					&& (!this.result.extra.value.label.equals(""))) {
				WeShopOrderSubmitView.subtractFromTotal(this.fetcher.outer.view,
						WeShopOrderSubmitView.getExtraFee(this.fetcher.outer.view));
				WeShopOrderSubmitView.setExtraFee(this.fetcher.outer.view,
						Double.parseDouble(this.result.extra.value.label));
				WeShopOrderSubmitView.addToTotal(this.fetcher.outer.view,
						WeShopOrderSubmitView.getExtraFee(this.fetcher.outer.view));
				WeShopOrderSubmitView.getTotalView(this.fetcher.outer.view).setText(
						WeShopOrderSubmitView.getCurrencySymbol(this.fetcher.outer.view)
								+ String.format("%.2f", new Object[] { Double
										.valueOf(WeShopOrderSubmitView
												.getTotal(this.fetcher.outer.view)) }));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.fetcher.outer.view,
					WeShopOrderSubmitView.getActivity(this.fetcher.outer.view),
					this.result.status.message);
		}
		
	}
}
