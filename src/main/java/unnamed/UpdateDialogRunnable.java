/*
 * Shows an update dialog titled option_update with the given message; its download button opens
 * the server address joined with url through an ACTION_VIEW intent, and cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2572937.OptionListActivity;
import cn.zhui.client2572937.R;

/** Offers the newer version: the download opens its address (a path on the server) in the browser. */
final class UpdateDialogRunnable implements Runnable {

	final UpdateCheckTask task;
	final String message;
	final String url;

	UpdateDialogRunnable(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// Declared final so the anonymous button listener below can use it.
		final OptionListActivity activity = task.owner.adapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.option_update).setMessage(message)
				.setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Given "", getBaseUrl returns the server_url string, so url is appended
						// to it unchanged rather than read as a full address.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlBuilder.getBaseUrl(activity, "") + url)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
