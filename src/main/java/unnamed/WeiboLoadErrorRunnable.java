/*
 * Posted when loading the detail throws. It shows the exception's message in an alert whose Retry
 * and Cancel buttons reach the view through loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeiboDetailPageView;

final class WeiboLoadErrorRunnable implements Runnable {
	final WeiboLoadRunnable loader;
	private Exception error;

	WeiboLoadErrorRunnable(WeiboLoadRunnable loadRunnable, Exception exception) {
		this.loader = loadRunnable;
		this.error = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.view))
					.setIcon(R.drawable.msg_error)
					.setTitle(R.string.alert_dialog)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new LoadErrorRetryListener(this))
					.setNegativeButton(R.string.cancel,
							new LoadErrorCancelListener(this)).show();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
