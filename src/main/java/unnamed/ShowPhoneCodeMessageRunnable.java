/*
 * Runs on the login view's handler and shows the message of a failed code request through
 * WeShopLoginView.showMessage.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopLoginView;

final class ShowPhoneCodeMessageRunnable implements Runnable {
	private SendPhoneCodeRunnable runnable;
	private ActionData result;

	ShowPhoneCodeMessageRunnable(SendPhoneCodeRunnable runnable,
			ActionData result) {
		this.runnable = runnable;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(runnable.listener.view,
				WeShopLoginView.getActivity(runnable.listener.view), result.message);
	}
}
