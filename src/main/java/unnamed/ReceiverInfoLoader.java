package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderCartView;

/**
 * Fetches the receiver info and opens the address screen (type 210) with it. The result comes back
 * under request code 60234.
 */
final class ReceiverInfoLoader implements Runnable {
	private ReceiverAddressClickListener owner;

	ReceiverInfoLoader(ReceiverAddressClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			
			ReceiverInfoResponse response = ApiClient
					.fetchReceiverInfo((Context) WeShopOrderCartView.getActivity(this.owner.view));
			Intent localIntent = new Intent(
					WeShopOrderCartView.getActivity(this.owner.view), BaseActivity.class);
			ActionItem ai = new ActionItem();
			ai.type = 210;
			localIntent.putExtra("ReceiverInfo", response);
			localIntent.putExtra("ActionItem", ai);
			WeShopOrderCartView.getActivity(this.owner.view).startActivityForResult(
					localIntent, 60234);
			WeShopOrderCartView.getProgressDialog(this.owner.view).dismiss();
		} catch (Exception localException) {
			localException.printStackTrace();
			// Dismissed here too, so a failed fetch does not leave the dialog showing.
			WeShopOrderCartView.getProgressDialog(this.owner.view).dismiss();
		}
	}
}
