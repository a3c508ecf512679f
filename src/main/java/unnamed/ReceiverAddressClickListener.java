/*
 * Opens the receiver address screen while a progress dialog shows. Without a saved receiver it
 * opens the add-address form at once; otherwise it loads the receiver list on a new thread first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
	final WeShopOrderCartView view;

	public ReceiverAddressClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		WeShopOrderCartView.getProgressDialog(this.view).show();
		if (!WeShopOrderCartView.getCartInfo(this.view).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view),
					BaseActivity.class);
			// IsModify false and IsFirst true are passed to the add-address form, whose result
			// comes back under request code 60234.
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem addressItem = new ActionItem();
			addressItem.type = ActionRunner.ADDRESS_ADD;
			intent.putExtra("ActionItem", addressItem);
			WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent,
					60234);
			WeShopOrderCartView.getProgressDialog(this.view).dismiss();
		} else {
			new Thread(new ReceiverInfoLoader(this)).start();
		}
	}
}
