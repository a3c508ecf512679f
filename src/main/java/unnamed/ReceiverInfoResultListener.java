/*
 * Takes the address chosen on the address screens and shows it in the cart. It reacts only to
 * request code 60234 with result 10002 or 10003, shows the name, phone and address, and stores the
 * receiver id and receiver on the cart. It starts a freight calculation on a new thread only when
 * the receiver id differs from the last one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopOrderCartView;

public final class ReceiverInfoResultListener implements ActivityResultListener {
	final WeShopOrderCartView view;
	final OrderCartAdapter adapter;

	public ReceiverInfoResultListener(WeShopOrderCartView view, OrderCartAdapter adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234)
				&& ((resultCode == 10002) || (resultCode == 10003))) {
			ReceiverInfo address = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");
			// A missing ReceiverInfo extra leaves the cart unchanged.
			if (address != null) {
				WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getAddReceiverView(this.view).setVisibility(View.GONE);

				String name = WeShopOrderCartView.getActivity(this.view).getResources()
						.getString(R.string.checkout_receiver);
				// Mobile is preferred over phone; if both are empty, the name line keeps its
				// previous text.
				if (!address.mobile.equals("")) {
					WeShopOrderCartView.getReceiverNameView(this.view).setText(
							name + " " + address.receiverName + "  " + address.mobile);
				} else if (!address.phone.equals("")) {
					WeShopOrderCartView.getReceiverNameView(this.view).setText(
							name + " " + address.receiverName + "  " + address.phone);
				}
				WeShopOrderCartView.getReceiverAddressView(this.view).setText(address.address);
				WeShopOrderCartView.setReceiverId(this.view, address.id);
				WeShopOrderCartView.getCartInfo(this.view).receiver = address;
				// recalculate freight only when the receiver changed
				if (WeShopOrderCartView.getLastReceiverId(this.view) != address.id) {
					WeShopOrderCartView.setLastReceiverId(this.view, address.id);
					new Thread(new FreightCalculateTask(this, address)).start();
				}
			}
		}
	}
}
