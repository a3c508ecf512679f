package unnamed;

import android.content.DialogInterface;

/** Declining a page's download only closes the question. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(ModulePageDownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
