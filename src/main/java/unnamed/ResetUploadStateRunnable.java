/*
 * Posted to the UI thread when an upload throws. It zeroes the entry's progress and sets
 * errorState to 1, so PicAdapter shows the state icon, then refreshes the grid.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopEvaluationView;

final class ResetUploadStateRunnable implements Runnable {
	private PicUploadTask task;

	ResetUploadStateRunnable(PicUploadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getPicAdapter(task.view).getEntry(task.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(task.view).getEntry(task.position).errorState = 1;
		WeShopEvaluationView.getPicAdapter(task.view).notifyDataSetChanged();
	}
}
