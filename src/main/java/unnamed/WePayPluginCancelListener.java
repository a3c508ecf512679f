package unnamed;

import android.content.DialogInterface;

/** "Cancel" of the missing card plugin dialog: back to the pay channels. */
final class WePayPluginCancelListener implements DialogInterface.OnClickListener {

	private WePayAsyncTask task;

	WePayPluginCancelListener(WePayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
