/*
 * Retry button of the load-error alert: runs the list view's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListView;

final class ListErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	private LoadErrorTask task;

	ListErrorRetryListener(LoadErrorTask task) {
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
    new Thread(CListView.getLoadTask(task.loadTask.listView)).start();
	}
}
