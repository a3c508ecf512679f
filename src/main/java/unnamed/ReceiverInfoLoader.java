/*
 * Fetches the receiver info on a background thread and opens the address book screen with it,
 * using request code 60234 so ReceiverInfoResultListener can read the chosen address; the progress
 * dialog is dismissed afterwards.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderCartView;

final class ReceiverInfoLoader implements Runnable {
	private ReceiverAddressClickListener owner;

	ReceiverInfoLoader(ReceiverAddressClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			
			ReceiverInfoResponse response = ApiClient
					.fetchReceiverInfo(WeShopOrderCartView.getActivity(this.owner.view));
			Intent intent = new Intent(
					WeShopOrderCartView.getActivity(this.owner.view), BaseActivity.class);
			ActionItem addressItem = new ActionItem();
			addressItem.type = ActionRunner.ADDRESS_BOOK;
			intent.putExtra("ReceiverInfo", response);
			intent.putExtra("ActionItem", addressItem);
			WeShopOrderCartView.getActivity(this.owner.view).startActivityForResult(
					intent, 60234);
			WeShopOrderCartView.getProgressDialog(this.owner.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderCartView.getProgressDialog(this.owner.view).dismiss();
		}
	}
}
