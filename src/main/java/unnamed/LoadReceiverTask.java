/*
 * Worker-thread half of choosing a receiver when the order already has one. It fetches the
 * receiver info and opens the address book screen with it, for a result under request code 60234.
 * It then closes the loading dialog shown by ChooseReceiverClickListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class LoadReceiverTask implements Runnable {
	private ChooseReceiverClickListener parent;
	
	LoadReceiverTask(ChooseReceiverClickListener listener) {
		parent = listener;
	}
	
	@Override
	public void run() {
		// 收货中心
		try {
			ReceiverInfoResponse receiverInfo = ApiClient
					.fetchReceiverInfo(WeShopOrderSubmitView.getActivity(parent.view));
			Intent receiverintent = new Intent(WeShopOrderSubmitView.getActivity(parent.view), 
					BaseActivity.class);
			ActionItem addressItem = new ActionItem();
			addressItem.type = ActionRunner.ADDRESS_BOOK;
			receiverintent.putExtra("ReceiverInfo",
					receiverInfo);
			receiverintent.putExtra("ActionItem", addressItem);
			WeShopOrderSubmitView.getActivity(parent.view).startActivityForResult(receiverintent,
					60234);
			WeShopOrderSubmitView.getLoadingDialog(parent.view).dismiss();
		} catch (Exception e) {
			// On failure no screen opens, but the dialog is still closed so it does not stay up.
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(parent.view).dismiss();
		}
	}
}
