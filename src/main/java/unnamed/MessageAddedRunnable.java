package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class MessageAddedRunnable implements Runnable{
	private MessageSendRunnable parent;
	private MessageResult result;
	MessageAddedRunnable(MessageSendRunnable sendRunnable, MessageResult messageResult) {
		parent = sendRunnable;
		result = messageResult;
	}
	@Override
	public final void run()
    {
      WeShopMessageHistroyListView.showMessage(parent.owner.view, WeShopMessageHistroyListView.getHostActivity(parent.owner.view), result.status.message);
    }
}
