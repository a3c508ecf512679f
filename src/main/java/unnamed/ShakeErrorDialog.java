package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {

	private CShakeView view;

	public ShakeErrorDialog(CShakeView view) {
		this.view = view;
	}

	/**
	 * Error dialog with only a negative button. Its message is a fixed resource, not exception
	 * text.
	 */
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(
					2130837655).setTitle(2131165223)
					.setMessage(2131165402).setNegativeButton(
							2131165224, new ShakeErrorExitListener(this)).show();
			return;
		} catch (Exception localException) {
			// Failures while building or showing the dialog are only logged.
			localException.printStackTrace();
		}
	}
}
