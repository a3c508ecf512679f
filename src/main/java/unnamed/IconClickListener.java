/*
 * Runs the first action item of the icon task when the loaded ad image is tapped. It then cancels
 * the scheduled close-ad callback, hides the ad layout and counts down the close latch. An empty
 * item list makes taps do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.PhoneGap;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	@SuppressWarnings("synthetic-access")
	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	public final void onClick(View v) {
		if (this.task.items.size() > 0) {
			ActionRunner.execute(this.task.gap, (ActionItem) this.task.items.get(0), null);
			this.task.gap.handler.removeCallbacks(PhoneGap.getCloseAdvRunnable(this.task.gap));
			PhoneGap.getAdvLayout(this.task.gap).setVisibility(View.GONE);
			PhoneGap.getCloseLatch().countDown();
		}
	}
}
