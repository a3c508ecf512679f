package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

/**
 * On a click, passes the action item fixed at construction to ActionRunner.execute with the detail
 * page's activity. The body is the same as OrderConfirmClickListener's.
 */
public final class OrderPayClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
	private ActionItem item;

	public OrderPayClickListener(WeShopOrderDetailPage weShopOrderDetailPage,
			ActionItem actionItem) {
		this.page = weShopOrderDetailPage;
		this.item = actionItem;
	}

	@Override
	public void onClick(View v) {
		ActionRunner.execute(WeShopOrderDetailPage.getActivity(page),
				this.item, null);
	}
}
