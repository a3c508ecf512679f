/*
 * Receives each value from the count range in the dialog. It stores the value as the view's buy
 * count and shows a short toast when it exceeds the sku's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class RangeChangeListener implements RangeChangeCallback {
	private BuyCountClickListener parent;
	
	RangeChangeListener(BuyCountClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onValueChanged(int count) {
		// The comparison runs before the store below. Once set, the flag stays true even if the
		// value returns to where it started, until StockResultRunnable clears it.
		if(count!=WeShopOrderSubmitView.getBuyCount(parent.view))
		{
			WeShopOrderSubmitView.setCountChanged(parent.view, true);
		}
		WeShopOrderSubmitView.setBuyCount(parent.view, count);
		// An over-stock value is still stored; only the toast warns.
		if (count > WeShopOrderSubmitView.getSku(parent.view).stock) {
			Toast.makeText(WeShopOrderSubmitView.getActivity(parent.view), "库存不足", Toast.LENGTH_SHORT).show();
		}
		
	}
}
