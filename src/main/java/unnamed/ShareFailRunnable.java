/*
 * Shows the failure message from ShareActivity's stored API result, passing the share task's
 * parent activity as both context arguments.
 */
package unnamed;

import cn.zhui.client2572937.ShareActivity;

final class ShareFailRunnable implements Runnable {
	private ShareTask task;

	ShareFailRunnable(ShareTask shareTask) {
		this.task = shareTask;
	}

	@Override
	public final void run() {
		ShareActivity.showMessage(this.task.parent.activity, this.task.parent.activity, ShareActivity.getApiResult(this.task.parent.activity).data.message);
	}
}
