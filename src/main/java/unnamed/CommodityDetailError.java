package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.view.CommodityDetailPageView;

/**
 * Shown after an exception while loading detail. Retry reruns the load task and exit finishes the
 * activity.
 */
final class CommodityDetailError implements Runnable {

	final CommodityDetailLoadTask owner;
	private Exception error;

	CommodityDetailError(CommodityDetailLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view))
					.setIcon(2130837655)
					.setTitle(2131165223)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165222,
							new CommodityErrorRetryListener(this))
					.setNegativeButton(2131165224,
							new CommodityErrorExitListener(this)).show();
			return;
		} catch (Exception localException) {
			// Failures while building the dialog are only logged.
			localException.printStackTrace();
		}
	}
}
