/*
 * Opens receiver selection. With no receiver on the order, it starts the address-add screen
 * directly; otherwise a worker thread loads the receiver info first. Both routes show the loading
 * dialog and start an activity for a result under request code 60234, the code
 * ReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class ChooseReceiverClickListener implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	public ChooseReceiverClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView.getLoadingDialog(view).show();
		if (!WeShopOrderSubmitView.getOrderInfo(view).hasReceiver) {
			Intent receiverintent = new Intent(WeShopOrderSubmitView.getActivity(view), 
					BaseActivity.class);
			receiverintent.putExtra("IsModify",
					false);
			receiverintent.putExtra("IsFirst", true);
			ActionItem addressItem = new ActionItem();
			addressItem.type = ActionRunner.ADDRESS_ADD;
			receiverintent.putExtra("ActionItem", addressItem);
			WeShopOrderSubmitView.getActivity(view).startActivityForResult(receiverintent,
					60234);
			// On this route the dialog is closed right away; on the other route LoadReceiverTask
			// closes it.
			WeShopOrderSubmitView.getLoadingDialog(view).dismiss();
		} else {
			new Thread(new LoadReceiverTask(this)).start();
		}

	}
}
