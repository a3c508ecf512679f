package unnamed;

import android.view.View;

import cn.zhui.client2572937.PhoneGap;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	@SuppressWarnings("synthetic-access")
	IconClickListener(IconLoadTask localPayAgreementTask) {
		this.task = localPayAgreementTask;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	public final void onClick(View paramView) {
		if (this.task.items.size() > 0) {
			ActionRunner.runAction(this.task.gap, (ActionItem) this.task.items.get(0), null);
			this.task.gap.handler.removeCallbacks(PhoneGap.getSplashRunnable(this.task.gap));
			PhoneGap.getIconLayout(this.task.gap).setVisibility(8);
			PhoneGap.getSplashLatch().countDown();
		}
	}
}
