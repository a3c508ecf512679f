/*
 * Its constructor ignores the listener passed in, so a tap does nothing but cancel the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Download declined: the dialog closes. */
public final class ContentDownloadCancelListener implements DialogInterface.OnClickListener {

	public ContentDownloadCancelListener(ContentDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
