/*
 * Dialog button listener for the load-error alert: any click finishes the activity that hosts the
 * list view whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListView;

final class ErrorExitClickListener implements android.content.DialogInterface.OnClickListener {
	private LoadErrorTask task;
	
	ErrorExitClickListener(LoadErrorTask task) {
		super();
		this.task = task;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(this.task.loadTask.listView).finish();
	}
}
