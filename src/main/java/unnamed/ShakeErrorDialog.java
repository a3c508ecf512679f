/*
 * Shows a fixed shake-load-failed error dialog on the shake view's activity. Its single exit
 * button is handled by ShakeErrorExitListener, and any failure while building the dialog is
 * printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {

	private CShakeView view;

	public ShakeErrorDialog(CShakeView view) {
		this.view = view;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(
					R.drawable.msg_error).setTitle(R.string.empty)
					.setMessage(R.string.shake_load_failed).setNegativeButton(
							R.string.exit, new ShakeErrorExitListener(this)).show();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
