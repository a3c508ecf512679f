/*
 * The chrome client argument is not kept; whichever button is pressed, a click only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page script's alert dialog. */
public final class JsAlertOkListener implements DialogInterface.OnClickListener {

	public JsAlertOkListener(InnerWebChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
