/*
 * Posted to the UI thread when a share request throws; it shows the exception's message through
 * ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2572937.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask task;
	private Exception error;

	ShareErrorRunnable(ShareTask shareTask, Exception e) {
		this.task = shareTask;
		this.error = e;
	}

	@Override
	public final void run() {
		ShareActivity.showMessage(this.task.parent.activity, this.task.parent.activity, this.error.getMessage());
	}
}
