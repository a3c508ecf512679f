/*
 * Shows a dialog titled option_update whose text is the update_failed string followed by the
 * exception's message, with an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;

/** The update check failed: says so, with the reason. */
final class UpdateErrorRunnable implements Runnable {

	final UpdateCheckTask task;
	final Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// No separator goes between the two texts, and a null exception message shows as "null".
		new AlertDialog.Builder(task.owner.adapter.activity).setTitle(R.string.option_update)
				.setMessage(task.owner.adapter.activity.getString(R.string.update_failed) + error.getMessage())
				.setPositiveButton(R.string.ok, null).show();
	}
}
