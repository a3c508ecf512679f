/*
 * Runs on the UI thread after a detail load throws. It shows an error dialog with the exception's
 * message. The retry button restarts the load and the exit button finishes the activity. Any
 * failure while building the dialog is printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CommodityDetailPageView;

final class CommodityDetailError implements Runnable {

	/**
	 * Package-visible so both dialog listeners can reach the page view through owner.view.
	 */
	final CommodityDetailLoadTask owner;
	private Exception error;

	CommodityDetailError(CommodityDetailLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view))
					.setIcon(R.drawable.msg_error)
					.setTitle(R.string.empty)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new CommodityErrorRetryListener(this))
					.setNegativeButton(R.string.exit,
							new CommodityErrorExitListener(this)).show();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
