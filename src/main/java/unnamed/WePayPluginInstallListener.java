package unnamed;

import android.content.DialogInterface;

/** "Install" of the missing card plugin dialog: asks the plugin to install itself. */
final class WePayPluginInstallListener implements DialogInterface.OnClickListener {

	private WePayAsyncTask task;

	WePayPluginInstallListener(WePayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PayPluginHelper.installPlugin(task.activity);
	}
}
