package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopOrderSubmitView;

/**
 * Fetches the user's receivers off the UI thread and opens the receiver list screen (type 210) for
 * a result.
 */
final class LoadReceiverTask implements Runnable {
	private CheckoutClickListener parent;
	
	LoadReceiverTask(CheckoutClickListener pCheckoutClickListener) {
		parent = pCheckoutClickListener;
	}
	
	@Override
	public void run() {
		// 收货中心
		try {
			ReceiverInfoResponse receiverTimeLineResponse = ApiClient
					.fetchReceiverInfo((Context) WeShopOrderSubmitView.getActivity(parent.view));
			Intent receiverintent = new Intent(WeShopOrderSubmitView.getActivity(parent.view), 
					BaseActivity.class);
			ActionItem promissionItem3 = new ActionItem();
			promissionItem3.type = 210;
			receiverintent.putExtra("ReceiverInfo",
					receiverTimeLineResponse);
			receiverintent.putExtra("ActionItem", promissionItem3);
			// Uses request code 60234, the code ReceiverResultListener accepts.
			WeShopOrderSubmitView.getActivity(parent.view).startActivityForResult(receiverintent,
					60234);
			WeShopOrderSubmitView.getLoadingDialog(parent.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure, the dialog closes and no screen opens.
			WeShopOrderSubmitView.getLoadingDialog(parent.view).dismiss();
		}
	}
}
