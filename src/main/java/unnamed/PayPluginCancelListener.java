package unnamed;

import android.content.DialogInterface;

/** "Cancel" of the missing card plugin dialog: back to the pay channels. */
final class PayPluginCancelListener implements DialogInterface.OnClickListener {

	private PayAsyncTask task;

	PayPluginCancelListener(PayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
