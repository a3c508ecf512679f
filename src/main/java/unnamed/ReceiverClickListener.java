/*
 * On a click, runs the order's receiverAction through ActionRunner. The action is read from the
 * order info at click time, so a replaced action is picked up.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class ReceiverClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	
	public ReceiverClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		ActionRunner.execute(WeShopOrderSubmitView.getActivity(view),
				WeShopOrderSubmitView.getOrderInfo(view).receiverAction,
				null);
	}
}
