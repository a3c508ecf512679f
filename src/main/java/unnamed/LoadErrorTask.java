/*
 * Shows an alert for an exception from a list load. Its text is the exception message, with a
 * retry button that restarts the load and an exit button that finishes the activity. Any exception
 * while building or showing the dialog is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListView;

final class LoadErrorTask implements Runnable {
	final ListLoadTask loadTask;
	private Exception error;

	LoadErrorTask(ListLoadTask listLoadTask, Exception e) {
		super();
		this.loadTask = listLoadTask;
		this.error = e;
	}

	public final void run() {
		try {
      new AlertDialog.Builder(CListView.getActivity(this.loadTask.listView)).setIcon(R.drawable.ic_dialog_alert)
      .setTitle(R.string.error_alert_dialog_title)
      .setMessage(this.error.getMessage()).setPositiveButton(R.string.error_alert_dialog_retry, new ListErrorRetryListener(this))
      .setNegativeButton(R.string.error_alert_dialog_exit, new ErrorExitClickListener(this)).show();
    }
    catch (Exception ee) {}
	}
}
