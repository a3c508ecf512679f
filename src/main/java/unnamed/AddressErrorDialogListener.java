/*
 * Handles a tap on the address book's load-error dialog by finding the Activity behind the
 * dialog's context and finishing it; the owner it is built with is not kept.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/** The "Exit" button of the address book's load error: leaves the address book. */
final class AddressErrorDialogListener implements DialogInterface.OnClickListener {

	AddressErrorDialogListener(AddressLoader owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		Context context = ((Dialog) dialog).getContext();
		// A dialog's context can be a wrapper around the activity, so wrappers are peeled off
		// until an Activity or a non-wrapper context is reached.
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
