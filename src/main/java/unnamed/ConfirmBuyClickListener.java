/*
 * Closes the count dialog. Only when the count changed and a receiver with a positive id is chosen
 * does it start a stock check on a worker thread; otherwise the new count is not sent anywhere.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class ConfirmBuyClickListener implements View.OnClickListener {

	final BuyCountClickListener parent;
	
	ConfirmBuyClickListener(BuyCountClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(parent.view).dismiss();
		if (WeShopOrderSubmitView.isCountChanged(parent.view)) {
			if (WeShopOrderSubmitView.getReceiverId(parent.view) != 0
					&& WeShopOrderSubmitView.getReceiverId(parent.view) > 0) {
				new Thread(new CheckStockTask(this)).start();
			}
		}
	}
	
}
