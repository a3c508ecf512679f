package unnamed;

import android.content.DialogInterface;

/** "Install" of the missing card plugin dialog: asks the plugin to install itself. */
final class PayPluginInstallListener implements DialogInterface.OnClickListener {

	private PayAsyncTask task;

	PayPluginInstallListener(PayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PayPluginHelper.installPlugin(task.activity);
	}
}
