/*
 * Posted to the view's handler when the server rejects a submission, it shows the response's
 * result message on the submit view. The dialog is closed earlier by SubmitOrderTask.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderSubmitView;

final class SubmitOrderResultRunnable implements Runnable {
	private SubmitOrderTask task;
	private SubmitOrderResponse response;
	
	SubmitOrderResultRunnable(SubmitOrderTask pItem, 
			SubmitOrderResponse pSubmitOrderResponse) {
		task = pItem;
		response = pSubmitOrderResponse;
	}
	
	@Override
	public void run() {
		WeShopOrderSubmitView.showMessage(task.listener.view, 
				WeShopOrderSubmitView.getActivity(task.listener.view), response.result.message);
	}
}
