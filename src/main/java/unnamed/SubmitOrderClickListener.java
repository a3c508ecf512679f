/*
 * Submits only when the order info has a receiver: it shows the loading dialog and runs
 * SubmitOrderTask on a new thread, which closes the dialog again. Without a receiver it shows a
 * prompt for the receiver address and sends nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	public SubmitOrderClickListener(WeShopOrderSubmitView pWeShopOrderSubmitView) {
		this.view = pWeShopOrderSubmitView;
	}

	@Override
	public void onClick(View v) {

		if (WeShopOrderSubmitView.getOrderInfo(view).receiver != null) {
			WeShopOrderSubmitView.getLoadingDialog(view).show();
			new Thread(new SubmitOrderTask(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(view,
					WeShopOrderSubmitView.getActivity(view), "请填写收货地址！");
		}

	}
}
