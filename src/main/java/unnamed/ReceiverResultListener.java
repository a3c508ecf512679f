/*
 * Applies a receiver picked on another screen to the order submit view. For request code 60234
 * with result 10002 or 10003, it shows the receiver panel and fills in name, phone and address. It
 * then stores the receiver id and the receiver on the order info, and hides the no-receiver view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class ReceiverResultListener implements ActivityResultListener {

	final WeShopOrderSubmitView view;

	public ReceiverResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other code pair, or a result without a ReceiverInfo extra, leaves the view
		// unchanged.
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003)) {

			ReceiverInfo receiverInfos = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");
			if (receiverInfos != null) {
				WeShopOrderSubmitView.getReceiverPanel(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverView(view).setVisibility(View.GONE);

				WeShopOrderSubmitView.getReceiverNameView(view).setText(receiverInfos.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneView(view).setText(receiverInfos.mobile);
				WeShopOrderSubmitView.getReceiverAddressView(view).setText(receiverInfos.address);
				WeShopOrderSubmitView.setReceiverId(view,
						receiverInfos.id);
				// Setting the receiver on the order info is what lets SubmitOrderClickListener go
				// ahead with a submission.
				WeShopOrderSubmitView.getOrderInfo(view).receiver = receiverInfos;

				// Only a change of region starts a background OrderSubmitFetcher; another receiver
				// in the same region just updates the shown fields and the id.
				if (WeShopOrderSubmitView.getRegionId(view) != receiverInfos.regionId) {
					WeShopOrderSubmitView.setRegionId(view, receiverInfos.regionId);
					new Thread(new OrderSubmitFetcher(this)).start();
					
				}

			}
		}
	}
}
