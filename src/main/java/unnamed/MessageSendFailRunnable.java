/*
 * Shows the rejected send's status message on the chat view's host activity. The view is reached
 * through the send runnable's owner listener.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class MessageSendFailRunnable implements Runnable{
	private MessageSendRunnable parent;
	private MessageResult result;
	MessageSendFailRunnable(MessageSendRunnable sendRunnable, MessageResult messageResult) {
		parent = sendRunnable;
		result = messageResult;
	}
	@Override
	public final void run()
    {
      WeShopMessageHistroyListView.showMessage(parent.owner.view, WeShopMessageHistroyListView.getHostActivity(parent.owner.view), result.status.message);
    }
}
