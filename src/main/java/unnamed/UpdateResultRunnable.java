/*
 * Shows the message from the update answer's StatusInfo header in a dialog titled option_update,
 * with an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2572937.R;

/** No newer version (or a refusal): shows the server's message. */
final class UpdateResultRunnable implements Runnable {

	final UpdateCheckTask task;
	final UpdateResponse response;

	UpdateResultRunnable(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// Only header.message is used; the version and download address are left out.
		new AlertDialog.Builder(task.owner.adapter.activity).setTitle(R.string.option_update).setMessage(response.header.message)
				.setPositiveButton(R.string.ok, null).show();
	}
}
