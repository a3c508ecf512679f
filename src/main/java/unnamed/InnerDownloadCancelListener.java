/*
 * Cancel button of a download confirmation dialog. The listener argument is not kept, and a click
 * only cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Download declined: the dialog closes. */
public final class InnerDownloadCancelListener implements DialogInterface.OnClickListener {

	public InnerDownloadCancelListener(InnerDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
