/*
 * Shows the status message of the parse runnable's result on the host activity of the logistics
 * view, reached through three parent links.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopLogisticView;

final class LogisticFailRunnable implements Runnable{
	private LogisticParseRunnable parent;
	LogisticFailRunnable(LogisticParseRunnable parseRunnable) {
		parent = parseRunnable;
	}
	@Override
	public final void run()
	{
	  WeShopLogisticView.showMessage(parent.parent.parent.logisticView, WeShopLogisticView.getHostActivity(parent.parent.parent.logisticView), parent.result.status.message);
	}
}
