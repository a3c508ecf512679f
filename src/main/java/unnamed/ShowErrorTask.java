/*
 * Posted from OrderDetailLoadTask to report a failure. It shows the exception's message on the
 * task's page, using the page's activity.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

final class ShowErrorTask implements Runnable {
	private OrderDetailLoadTask owner;
	private Exception error;
	
	ShowErrorTask(OrderDetailLoadTask task, Exception exception) {
		owner = task;
		error = exception;
	}
	
	@Override
	public void run() {
		WeShopOrderDetailPage.showMessage(owner.page, 
				WeShopOrderDetailPage.getActivity(owner.page), error.getMessage());
	}
}
