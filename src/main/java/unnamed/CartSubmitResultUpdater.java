/*
 * Shows the server's status message for a failed order submission; CartSubmitTask posts it to the
 * view's handler so the message is shown on that handler's thread.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderCartView;

final class CartSubmitResultUpdater implements Runnable {
	private CartSubmitTask task;
	private OrderSubmitResponse result;

	CartSubmitResultUpdater(CartSubmitTask task, OrderSubmitResponse result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopOrderCartView.showMessage(this.task.owner.listener.view, WeShopOrderCartView.getActivity(task.owner.listener.view),
				this.result.status.message);
	}
}
