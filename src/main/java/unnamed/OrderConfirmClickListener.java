/*
 * On a click, hands the action item fixed at construction to ActionRunner.execute together with
 * the detail page's activity. The item is used as passed and is not looked up again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

public final class OrderConfirmClickListener implements View.OnClickListener {

	private WeShopOrderDetailPage page;
	private ActionItem item;

	public OrderConfirmClickListener(
			WeShopOrderDetailPage weShopOrderDetailPage, ActionItem actionItem) {
		this.page = weShopOrderDetailPage;
		this.item = actionItem;
	}

	@Override
	public void onClick(View v) {
		ActionRunner.execute(WeShopOrderDetailPage.getActivity(page),
				this.item, null);
	}
}
