/*
 * Runs on the UI thread after an action load throws. It shows the exception message in a dialog
 * whose OK button retries the load and whose Cancel button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

final class ActionErrorDialogTask implements Runnable{
	final ActionLoadTask owner;
	private Exception exception;
	ActionErrorDialogTask(ActionLoadTask owner, Exception exception)
	{
		this.owner=owner;
		this.exception=exception;
	}

	@Override
	public final void run() {
		try{
		new AlertDialog.Builder(ActionView.getActivity(owner.view)).setIcon(
				R.drawable.icon).setTitle(
				R.string.empty).setMessage(
				exception.getMessage()).setPositiveButton(
				R.string.ok, new ErrorRetryClickListener(this))
				.setNegativeButton(R.string.cancel,
						new ErrorFinishClickListener(this)).show();

		// From here on, ActivityResultHandler passes results straight to the view instead of
		// storing them.
		ActionView.setReady(owner.view, true);

		}catch(Exception e){

		}
	}

}
