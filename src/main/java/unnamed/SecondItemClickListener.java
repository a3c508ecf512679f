/*
 * Runs the order detail's second action through ActionRunner after clearing its needConfirm flag.
 * The detail must hold at least two actions, and the cleared flag stays on that shared action
 * object.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

public final class SecondItemClickListener implements View.OnClickListener {

	private WeShopOrderDetailPage page;
	
	public SecondItemClickListener(WeShopOrderDetailPage detail) {
		page = detail;
	}
	@Override
	public void onClick(View v) {
		WeShopOrderDetailPage.getOrderDetail(page).actions.get(1).needConfirm =false;
		ActionRunner.execute(WeShopOrderDetailPage.getActivity(page),
				WeShopOrderDetailPage.getOrderDetail(page).actions.get(1), null);
		
	}

}
