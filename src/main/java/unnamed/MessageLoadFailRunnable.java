/*
 * Shows the status message of the history the view holds when this runs, read through getHistory
 * rather than passed in, on the view's host activity.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

final class MessageLoadFailRunnable implements Runnable{
	private MessageLoadRunnable parent;
	MessageLoadFailRunnable(MessageLoadRunnable loadRunnable) {
		parent = loadRunnable;
    }
    @Override
    public final void run()
    {
      WeShopMessageHistroyListView.showMessage(parent.view, WeShopMessageHistroyListView.getHostActivity(parent.view), 
    		  WeShopMessageHistroyListView.getHistory(parent.view).status.message);
    }
}
