/*
 * Dismisses the shared count dialog without a stock check. The next tap on the count resets the
 * view's buy count from the sku.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class CancelDialogClickListener implements View.OnClickListener {

	private BuyCountClickListener parent;
	
	CancelDialogClickListener(BuyCountClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(parent.view).dismiss();
	}
}
