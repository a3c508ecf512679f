/*
 * MessageLoadRunnable posts this to the UI handler when loading a page throws; it shows the
 * exception's message through the history view with its host activity.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class MessageLoadErrorRunnable implements Runnable{

	private MessageLoadRunnable parent;
	private Exception error;
	MessageLoadErrorRunnable(MessageLoadRunnable loadRunnable, Exception e) {
		parent = loadRunnable;
		error = e;
    }
	
	@Override
	public final void run()
    {
      WeShopMessageHistroyListView.showMessage(parent.view, WeShopMessageHistroyListView.getHostActivity(parent.view), error.getMessage());
    }
}
