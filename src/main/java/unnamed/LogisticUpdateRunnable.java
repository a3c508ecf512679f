package unnamed;

import cn.zhui.client2572937.view.WeShopLogisticView;

final class LogisticUpdateRunnable implements Runnable{
	private LogisticParseRunnable parent;
	LogisticUpdateRunnable(LogisticParseRunnable parseRunnable) {
		parent = parseRunnable;
	}
	@Override
	public final void run()
	{
	  WeShopLogisticView.showMessage(parent.parent.parent.logisticView, WeShopLogisticView.getHostActivity(parent.parent.parent.logisticView), parent.result.status.message);
	}
}
