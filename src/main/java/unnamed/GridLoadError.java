/*
 * Runs on the grid view's handler after GridLoader throws. It builds an error dialog showing the
 * exception message, with a retry button that reruns the load and an exit button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListGridView;

final class GridLoadError implements Runnable {

	/**
	 * Package-visible so the retry and exit listeners can reach the grid view through
	 * owner.gridView.
	 */
	final GridLoader owner;
	private Exception error;

	GridLoadError(GridLoader owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.gridView)).setIcon(R.drawable.msg_error)
					.setTitle(R.string.empty).setMessage(error.getMessage())
					.setPositiveButton(R.string.retry, new GridErrorRetryListener(this))
					.setNegativeButton(R.string.exit, new ErrorDialogExitListener(this))
					.show();
			return;
		} catch (Exception e) {
		}
	}
}
