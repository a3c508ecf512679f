/*
 * OK button of the action load error dialog: it shows the view's progress dialog again and reruns
 * the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.ActionView;

final class ErrorRetryClickListener implements
		android.content.DialogInterface.OnClickListener {

	private ActionErrorDialogTask owner;

	ErrorRetryClickListener(ActionErrorDialogTask owner)
	{
		this.owner=owner;

	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getProgressDialog(owner.owner.view).show();
		new Thread(ActionView.getLoadRunnable(owner.owner.view)).start();
	}

}
